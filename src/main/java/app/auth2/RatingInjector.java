/*
 * Declares the one injection method a Dagger component implements to fill a RatingActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.RatingActivity;

public interface RatingInjector {
    void injectRatingActivity(RatingActivity activity);
}
