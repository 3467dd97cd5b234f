/*
 * Maps each board id to a PNG file in a boards folder inside the app's private files directory,
 * and writes or deletes that file. save and remove both go through file, so they always use the
 * same path.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The picture of each saved play, one PNG file per board id.
 */
public final class BoardStorage {
    private BoardStorage() {
    }

    public static File file(Context context, int boardId) {
        File dir = new File(context.getFilesDir(), "boards");
        // Creates the folder if it is missing, so callers never need to create it first.
        dir.mkdirs();
        return new File(dir, boardId + ".png");
    }

    public static void save(Context context, int boardId, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(file(context, boardId))) {
            // The quality value has no effect for PNG, which is lossless; try-with-resources
            // closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void remove(Context context, int boardId) {
        // Deleting a missing file just returns false, so removing a board that has no picture has
        // no effect.
        file(context, boardId).delete();
    }
}
