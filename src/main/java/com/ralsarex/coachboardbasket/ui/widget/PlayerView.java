package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.orhanobut.hawk.Hawk;
import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

/**
 * A player on the court or the bench: a token in the team's shape and colour with the player's
 * number, and the name below it. The style (0-4) chooses what shows, the size (percent of normal,
 * 0 for normal) the token's size; both start as the settings stored them.
 */
public class PlayerView extends LinearLayout {
    /** Team colours 1-8. */
    private static final int[] TEAM_COLORS = {0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D,
            0xFF7B1FA2, 0xFFF57C00, 0xFF212121, 0xFFFFFFFF};
    private final TextView token;
    private final TextView label;
    private final GradientDrawable tokenShape = new GradientDrawable();
    private PlayerOnBoard player;
    private Player data;
    private int index;
    private int style;
    private int color = TEAM_COLORS[0];

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        token = new TextView(context);
        token.setGravity(Gravity.CENTER);
        token.setBackground(tokenShape);
        label = new TextView(context);
        label.setTextSize(10f);
        label.setTextColor(Color.WHITE);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setMaxEms(6);
        addView(token);
        addView(label);
        setPlayerSize(Hawk.get("PARAMETER_PLAYER_SIZE", 0));
        setPlayerStyle(Hawk.get("PARAMETER_PLAYER_STYLE", 0));
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PlayerOnBoard getPlayer() {
        return player;
    }

    public void setPlayer(PlayerOnBoard player) {
        this.player = player;
    }

    /**
     * A null player (an empty slot) shows a blank token.
     */
    public void bind(Player player, int shape, int color) {
        data = player;
        setColors(shape, color);
    }

    /**
     * Shape 1 is round, any other square; the colour picks one of the eight team colours.
     */
    public void setColors(int shape, int color) {
        tokenShape.setShape(shape == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        this.color = TEAM_COLORS[Math.floorMod(color - 1, TEAM_COLORS.length)];
        update();
    }

    /**
     * 0 number and name, 1 number, 2 name, 3 the token alone, 4 number and name on an outlined token.
     */
    public void setPlayerStyle(int style) {
        this.style = style;
        update();
    }

    public void setPlayerSize(int size) {
        int px = Math.round(getResources().getDimension(R.dimen.player_size) * (size == 0 ? 100 : size) / 100f);
        token.setLayoutParams(new LayoutParams(px, px));
        token.setTextSize(TypedValue.COMPLEX_UNIT_PX, px / 2.5f);
    }

    /**
     * Names are dark on the white board (colour 1) and white on the others.
     */
    public void setPlayerNameColor(int boardColor) {
        label.setTextColor(boardColor == 1 ? Color.BLACK : Color.WHITE);
    }

    private void update() {
        boolean outline = style == 4;
        tokenShape.setColor(outline ? Color.TRANSPARENT : color);
        tokenShape.setStroke(outline ? Math.round(3 * getResources().getDisplayMetrics().density) : 0, color);
        token.setTextColor(outline ? color : ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
        token.setText(data != null && style != 2 && style != 3 ? String.valueOf(data.getNumber()) : "");
        label.setText(data != null && style != 1 && style != 3 ? data.getName() : "");
    }
}
