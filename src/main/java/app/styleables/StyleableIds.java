package app.styleables;

import com.ralsarex.coachboardbasket.R;

public final class StyleableIds {
    public static final int[] lineOptionsAttrs = R.styleable.LineOptionsView;
}
