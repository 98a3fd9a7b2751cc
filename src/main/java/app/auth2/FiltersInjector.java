/*
 * Declares the one inject method a Dagger component implements to fill a FiltersActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.FiltersActivity;

public interface FiltersInjector {
    void inject(FiltersActivity activity);
}
