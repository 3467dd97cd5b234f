package utils;

import android.view.View;

public class ViewIds {
    /**
     * A view id that no other generated id and no resource id takes.
     */
    public static int generate() {
        return View.generateViewId();
    }
}
