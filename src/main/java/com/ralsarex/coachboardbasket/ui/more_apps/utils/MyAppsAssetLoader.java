/*
 * Reads the more_apps.json asset fully into memory and parses it as a JSON array of objects with
 * name and packageName strings. The entries are returned as MyApp items in array order.
 */
package com.ralsarex.coachboardbasket.ui.more_apps.utils;

import android.content.Context;

import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "more apps" list from the JSON asset that ships with the app.
 */
public class MyAppsAssetLoader {
    static final String ASSET = "more_apps.json";
    private final Context context;

    public MyAppsAssetLoader(Context context) {
        this.context = context;
    }

    public List<MyApp> loadApps() {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies until read reports no more bytes; the 4096-byte buffer only sets the chunk
            // size.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<MyApp> apps = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                // A missing name or packageName makes getString throw, which fails the whole list.
                apps.add(new MyApp(app.getString("name"), app.getString("packageName")));
            }
            return apps;
        } catch (IOException | JSONException e) {
            // Read and parse errors are rethrown unchecked with the asset name, so callers never
            // get a partial list.
            throw new IllegalStateException("Cannot read " + ASSET, e);
        }
    }
}
