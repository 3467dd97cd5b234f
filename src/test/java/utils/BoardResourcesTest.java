/*
 * Checks BoardResources' mappings from indexes and view ids to resources. Most checks compare
 * resource entry names rather than raw ids, so expectations read as file names. It covers court
 * patterns and lines, the line-type icons and line colours, and which views map to object types
 * and layouts.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.ralsarex.coachboardbasket.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String name(int res) {
        return app.getResources().getResourceEntryName(res);
    }

    @Test
    public void courtFollowsModeAndBoardColour() {
        assertEquals("board_pattern_8", name(BoardResources.boardPattern(8)));
        // The same helper maps two arguments to three kinds of result: mode 1 with colour 1 gives
        // a dark variant, mode 5 with colour 8 a light one, and mode 4 with colour 3 the empty
        // court lines.
        assertEquals("court_lines_1_dark", name(BoardResources.boardLines(1, 1)));
        assertEquals("court_lines_5_light", name(BoardResources.boardLines(5, 8)));
        assertEquals("court_lines_empty", name(BoardResources.boardLines(4, 3)));
    }

    @Test
    public void lineIconsAndColoursMatchThePickerItems() {
        for (int style = 0; style < 2; style++) {
            for (int variant = 0; variant < 2; variant++) {
                // Shape 3 is left out, so 16 combinations are checked: styles 0 and 1, variants 0
                // and 1, and shapes 0, 1, 2 and 4.
                for (int shape : new int[]{0, 1, 2, 4}) {
                    assertEquals("line_type_" + style + "_" + variant + "_" + shape,
                            name(BoardResources.lineTypeIcon(style, variant, shape)));
                }
            }
        }
        // the colours MainActivity.onLineColorSelected gives indexes 0, 1 and 2
        assertEquals(ContextCompat.getColor(app, 2131100469), BoardResources.lineColor(app, 0));
        assertEquals(ContextCompat.getColor(app, 2131099694), BoardResources.lineColor(app, 1));
        assertEquals(ContextCompat.getColor(app, 2131100513), BoardResources.lineColor(app, 2));
    }

    @Test
    public void menuItemsAndTheBallAddTheirObjects() {
        assertEquals(Integer.valueOf(1), BoardResources.objectType(R.id.defaultBall));
        assertEquals(Integer.valueOf(99), BoardResources.objectType(R.id.ivObjectNote));
        // The hurdle view's type is fed back into objectLayout, checking that the two lookups
        // agree for the same object.
        assertEquals("object_hurdle", name(BoardResources.objectLayout(BoardResources.objectType(R.id.ivObjectHurdle))));
        // A view that adds no object, such as the save button, maps to null rather than a type.
        assertNull(BoardResources.objectType(R.id.iv_save));
    }
}
