/*
 * Declares the one inject method a Dagger component implements to fill a DashboardActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.DashboardActivity;

public interface DashboardInjector {
    void inject(DashboardActivity activity);
}
