/*
 * Declares the one inject method a Dagger component implements to fill a
 * ManualEvseIdInputActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.ManualEvseIdInputActivity;

public interface ManualEvseIdInputInjector {
    void inject(ManualEvseIdInputActivity activity);
}
