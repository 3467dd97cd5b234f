package repository;

import android.os.Bundle;

/**
 * Where the app logs its events; params may be null.
 */
public interface Repository {
    void logEvent(String name, Bundle params);
}
