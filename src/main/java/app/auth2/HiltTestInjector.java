/*
 * Declares the one inject method a Dagger component implements to fill a HiltTestActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.HiltTestActivity;

public interface HiltTestInjector {
    void inject(HiltTestActivity activity);
}
