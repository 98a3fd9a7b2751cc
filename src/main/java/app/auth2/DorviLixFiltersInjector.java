/*
 * Declares the one inject method a Dagger component implements to fill a DorviLixFiltersActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.DorviLixFiltersActivity;

public interface DorviLixFiltersInjector {
    void inject(DorviLixFiltersActivity activity);
}
