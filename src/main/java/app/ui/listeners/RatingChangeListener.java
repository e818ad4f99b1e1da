/*
 * Retargets MainActivity's rating action text each time the rating bar changes. Low ratings turn
 * it into a feedback button, and higher ratings into a submit button handled by MainRateClick.
 */
package app.ui.listeners;

import android.widget.RatingBar;
import android.widget.TextView;

import com.daltezo.modsforminecraft.MCPE.Activity.MainActivity;

import java.util.Objects;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final TextView ratingText;

    public RatingChangeListener(MainActivity mainActivity, TextView textView) {
        this.activity = mainActivity;
        this.ratingText = textView;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        MainActivity mainActivity = this.activity;
        TextView textView = this.ratingText;
        Objects.requireNonNull(mainActivity);
        // Ratings of 3.0 or less select Feedback, and 3.5 or more select Submit. Each call
        // replaces the previous click listener, so only the latest rating decides, and fromUser is
        // not consulted.
        if (rating <= 3.0f) {
            textView.setText("Feedback");
            textView.setOnClickListener(new MainFeedbackClickListener(mainActivity));
            return;
        }
        textView.setText("Submit");
        textView.setOnClickListener(new MainRateClick(mainActivity));
    }
}
