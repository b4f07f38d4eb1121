package listener;

import com.quatenix.modulebase.view.RatingBarView;

/** Told by RatingBarView when a tap on one of its stars sets a new rating (1 for the first star). */
public interface OnRatingChangeListener {

    void onRatingChanged(RatingBarView view, int rating);
}
