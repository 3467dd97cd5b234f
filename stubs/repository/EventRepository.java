package repository;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside event-logging service: keeps the logged event names in memory and
 * writes them to the Android log. Nothing is sent anywhere.
 */
public class EventRepository implements Repository {
    private final List<String> events = new ArrayList<>();

    public EventRepository(Activity activity) {
    }

    @Override
    public void logEvent(String name, Bundle params) {
        events.add(name);
        Log.i("EventRepository", name);
    }
}
