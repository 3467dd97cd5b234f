package utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageExporterTest {

    @Before
    public void forgetOtherTestsCacheDirs() throws Exception {
        // FileProvider keeps each authority's roots in a static map, and every test has its own dirs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void savedBitmapIsAPngReadableThroughItsContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        Uri uri = ImageExporter.saveBitmap(bitmap, app);

        assertEquals("content", uri.getScheme());
        assertEquals("image/png", app.getContentResolver().getType(uri));
        Bitmap read = readPng(app, uri);
        assertEquals(4, read.getWidth());
        assertEquals(Color.RED, read.getPixel(1, 1));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        assertEquals(3, readPng(app, ImageExporter.saveBytes(jpeg.toByteArray(), app)).getHeight());
    }

    private static Bitmap readPng(Application app, Uri uri) throws Exception {
        byte[] bytes;
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        assertEquals("\u0089PNG", new String(bytes, 0, 4, "ISO-8859-1"));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
