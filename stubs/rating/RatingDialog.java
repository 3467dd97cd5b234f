/*
 * Builder gathers the texts, threshold, bar colour and listener, and build hands them to
 * RatingDialog, which keeps a session count and a rated flag in the private preferences file
 * rating_dialog. The count starts at 1 and goes back to 1 whenever the stars are asked for, so
 * with session(3) the third, sixth and later shows ask. This goes on until the positive button is
 * pressed, at any rating.
 */
package rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the rating-dialog library (not served by a registry). Every show() counts a
 * session; on the chosen one it asks for stars. A rating at or above the threshold opens the
 * store page, a lower one asks for feedback for the listener; once rated it never asks again.
 */
public class RatingDialog {
    private static final String PREFS = "rating_dialog";
    private final Builder builder;
    private final SharedPreferences prefs;

    private RatingDialog(Builder builder) {
        this.builder = builder;
        prefs = builder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        int count = prefs.getInt("session_count", 1);
        if (prefs.getBoolean("rated", false)) {
            return;
        }
        if (count < builder.session) {
            prefs.edit().putInt("session_count", count + 1).apply();
            return;
        }
        prefs.edit().putInt("session_count", 1).apply();
        RatingBar bar = new RatingBar(builder.context);
        bar.setNumStars(5);
        bar.setStepSize(1f);
        bar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(builder.context, builder.barColor)));
        LinearLayout frame = new LinearLayout(builder.context);
        frame.addView(bar);
        new AlertDialog.Builder(builder.context).setTitle(builder.title).setView(frame)
                .setPositiveButton(builder.positive, (d, w) -> rated(bar.getRating()))
                .setNegativeButton(builder.negative, null)
                .show();
    }

    private void rated(float rating) {
        prefs.edit().putBoolean("rated", true).apply();
        if (rating >= builder.threshold) {
            try {
                builder.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + builder.context.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        EditText text = new EditText(builder.context);
        text.setHint(builder.feedbackHint);
        new AlertDialog.Builder(builder.context).setTitle(builder.feedbackTitle).setView(text)
                .setPositiveButton(builder.submit, (d, w) -> builder.listener.onFeedback(text.getText().toString()))
                .setNegativeButton(builder.cancel, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private int session = 1;
        private float threshold;
        private String title;
        private String feedbackTitle;
        private String feedbackHint;
        private String submit;
        private String cancel;
        private String positive;
        private String negative;
        private int barColor;
        private FeedbackListener listener;

        public interface FeedbackListener {
            void onFeedback(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(int session) { this.session = session; return this; }

        public Builder threshold(float threshold) { this.threshold = threshold; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder feedbackTitle(String feedbackTitle) { this.feedbackTitle = feedbackTitle; return this; }

        public Builder feedbackHint(String feedbackHint) { this.feedbackHint = feedbackHint; return this; }

        public Builder submitText(String submit) { this.submit = submit; return this; }

        public Builder cancelText(String cancel) { this.cancel = cancel; return this; }

        public Builder positiveText(String positive) { this.positive = positive; return this; }

        public Builder negativeText(String negative) { this.negative = negative; return this; }

        public Builder ratingBarColor(int colorRes) { this.barColor = colorRes; return this; }

        public Builder feedbackListener(FeedbackListener listener) { this.listener = listener; return this; }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
