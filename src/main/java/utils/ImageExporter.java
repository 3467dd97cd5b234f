package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the image to share as a PNG in the cache's "images" folder (the file of the previous
 * share is replaced) and returns a FileProvider content Uri for it, or null when it fails.
 */
public class ImageExporter {

    public static Uri saveBitmap(Bitmap bitmap, Context context) {
        File folder = new File(context.getCacheDir(), "images");
        File file = new File(folder, "board.png");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The bytes are an encoded image; they are decoded and written again as PNG.
     */
    public static Uri saveBytes(byte[] bytes, Context context) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : saveBitmap(bitmap, context);
    }
}
