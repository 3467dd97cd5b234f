/*
 * Builds a white-text bubble, adds it to the anchor's root view and fades it in; once laid out, it
 * is centred on the anchor, kept within the root's width and placed above or below the anchor; it
 * is removed on a click when click-to-hide is on, or after the auto-hide delay, and the hide
 * listener hears of it only if the bubble was still attached.
 */
package tooltip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the view-tooltip library (not served by a registry): a text bubble placed above or
 * below a view in its window, hidden by a click or after a delay, which then tells its listener.
 */
public class HintTooltip {
    public enum Position { TOP, BOTTOM }

    public interface OnHideListener {
        void onHidden(View view);
    }

    public static class FadeAnimation {
        final long duration;

        public FadeAnimation(long duration) {
            this.duration = duration;
        }
    }

    private final View anchor;
    private final TextView bubble;
    private Position position = Position.TOP;
    private boolean clickToHide;
    private long hideDelay = -1;
    private long fadeDuration;
    private OnHideListener onHide;

    private HintTooltip(View anchor) {
        this.anchor = anchor;
        bubble = new TextView(anchor.getContext());
        int padding = Math.round(8 * anchor.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setMaxWidth(padding * 35);
        bubble.setTextColor(0xFFFFFFFF);
    }

    public static HintTooltip on(View view) {
        return new HintTooltip(view);
    }

    public HintTooltip color(int color) {
        bubble.setBackgroundColor(color);
        return this;
    }

    public HintTooltip textGravity(int gravity) {
        bubble.setGravity(gravity);
        return this;
    }

    public HintTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public HintTooltip textSize(int unit, float size) {
        bubble.setTextSize(unit, size);
        return this;
    }

    public HintTooltip text(String text) {
        bubble.setText(text);
        return this;
    }

    public HintTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public HintTooltip autoHide(boolean autoHide, long delay) {
        hideDelay = autoHide ? delay : -1;
        return this;
    }

    public HintTooltip animation(FadeAnimation animation) {
        fadeDuration = animation.duration;
        return this;
    }

    public HintTooltip onHide(OnHideListener listener) {
        onHide = listener;
        return this;
    }

    public void show() {
        ViewGroup root = (ViewGroup) anchor.getRootView();
        root.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // placed once laid out, when the anchor's place and the bubble's size are known
        bubble.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> place(root));
        bubble.setAlpha(0f);
        bubble.animate().alpha(1f).setDuration(fadeDuration);
        if (clickToHide) {
            bubble.setOnClickListener(v -> hide());
        }
        if (hideDelay >= 0) {
            bubble.postDelayed(this::hide, hideDelay);
        }
    }

    private void place(View root) {
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        root.getLocationInWindow(rootAt);
        float x = anchorAt[0] - rootAt[0] + (anchor.getWidth() - bubble.getWidth()) / 2f;
        bubble.setX(Math.max(0, Math.min(root.getWidth() - bubble.getWidth(), x)));
        bubble.setY(anchorAt[1] - rootAt[1] + (position == Position.TOP ? -bubble.getHeight() : anchor.getHeight()));
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) bubble.getParent();
        if (parent != null) {
            parent.removeView(bubble);
            if (onHide != null) {
                onHide.onHidden(bubble);
            }
        }
    }
}
