package utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ralsarex.coachboardbasket.R;

/**
 * Resources of the board screen: court patterns and lines for a board colour (1-8) and mode
 * (1-5), the line option icons and colours, and the board objects with their menu items.
 */
public class BoardResources {
    private static final int NOTE = 99;
    private static final int[] PATTERNS = {R.drawable.board_pattern_1, R.drawable.board_pattern_2,
            R.drawable.board_pattern_3, R.drawable.board_pattern_4, R.drawable.board_pattern_5,
            R.drawable.board_pattern_6, R.drawable.board_pattern_7, R.drawable.board_pattern_8};
    /** Per mode 1-4: lines for the light board (colour 1), then for the dark ones. */
    private static final int[][] LINES = {
            {R.drawable.court_lines_1_dark, R.drawable.court_lines_1_light},
            {R.drawable.court_lines_2_dark, R.drawable.court_lines_2_light},
            {R.drawable.court_lines_3_dark, R.drawable.court_lines_3_light},
            {R.drawable.court_lines_5_dark, R.drawable.court_lines_5_light}};
    private static final int[] LINE_COLORS = {R.color.line_red, R.color.line_blue, R.color.line_yellow,
            android.R.color.black};
    private static final int[] LINE_COLOR_ICONS = {R.drawable.line_color_0, R.drawable.line_color_1,
            R.drawable.line_color_2, R.drawable.line_color_3};
    private static final int[] THICKNESS_ICONS = {R.drawable.line_thickness_0, R.drawable.line_thickness_1,
            R.drawable.line_thickness_2};
    /** Style (free-hand 0, straight 1) x variant (solid 0, dashed 1) x ending (0, 1, 2, 4). */
    private static final int[] LINE_TYPE_ICONS = {
            R.drawable.line_type_0_0_0, R.drawable.line_type_0_0_1, R.drawable.line_type_0_0_2, R.drawable.line_type_0_0_4,
            R.drawable.line_type_0_1_0, R.drawable.line_type_0_1_1, R.drawable.line_type_0_1_2, R.drawable.line_type_0_1_4,
            R.drawable.line_type_1_0_0, R.drawable.line_type_1_0_1, R.drawable.line_type_1_0_2, R.drawable.line_type_1_0_4,
            R.drawable.line_type_1_1_0, R.drawable.line_type_1_1_1, R.drawable.line_type_1_1_2, R.drawable.line_type_1_1_4};
    /** Object types 1-6: ball, cone, disc, hoop, dummy, hurdle; their menu items, then the note. */
    private static final int[] OBJECT_LAYOUTS = {R.layout.object_ball, R.layout.object_cone, R.layout.object_disc,
            R.layout.object_hoop, R.layout.object_dummy, R.layout.object_hurdle};
    private static final int[] OBJECT_VIEWS = {R.id.defaultBall, R.id.ivObjectCone, R.id.ivObjectDisc,
            R.id.ivObjectHoop, R.id.ivObjectDummy, R.id.ivObjectHurdle, R.id.ivObjectNote};

    public static int boardPattern(int boardColor) {
        return PATTERNS[boardColor - 1];
    }

    /**
     * Mode 4 is the empty court, as the settings number it. The white board (colour 1) gets dark lines, the others light ones.
     */
    public static int boardLines(int boardMode, int boardColor) {
        if (boardMode == 4) {
            return R.drawable.court_lines_empty;
        }
        return LINES[boardMode == 5 ? 3 : boardMode - 1][boardColor == 1 ? 0 : 1];
    }

    /**
     * Colour index 0 red, 1 blue, 2 yellow, 3 black, as MainActivity.onLineColorSelected sets them.
     */
    public static int lineColor(Context context, int index) {
        return ContextCompat.getColor(context, LINE_COLORS[index]);
    }

    public static int lineColorIcon(int index) {
        return LINE_COLOR_ICONS[index];
    }

    public static int lineThicknessIcon(int thickness) {
        return THICKNESS_ICONS[thickness];
    }

    public static int lineTypeIcon(int style, int variant, int shape) {
        return LINE_TYPE_ICONS[style * 8 + variant * 4 + (shape == 4 ? 3 : shape)];
    }

    /**
     * Thickness 0, 1 and 2 draw one, two and three times the base width.
     */
    public static float getStrokeWidth(int baseWidth, int thickness) {
        return baseWidth * (thickness + 1);
    }

    /**
     * The object type a menu item (or the ball on the court) adds, or null for any other view.
     */
    public static Integer objectType(int viewId) {
        for (int i = 0; i < OBJECT_VIEWS.length; i++) {
            if (OBJECT_VIEWS[i] == viewId) {
                return i < OBJECT_LAYOUTS.length ? i + 1 : NOTE;
            }
        }
        return null;
    }

    public static int objectLayout(int objectType) {
        return OBJECT_LAYOUTS[objectType - 1];
    }
}
