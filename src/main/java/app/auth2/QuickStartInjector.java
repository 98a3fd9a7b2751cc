/*
 * Declares the one injection method a Dagger component implements to fill a QuickStartActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.QuickStartActivity;

public interface QuickStartInjector {
    void injectQuickStartActivity(QuickStartActivity activity);
}
