/*
 * Declares the one inject method a Dagger component implements to fill a MigrationSplashActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.MigrationSplashActivity;

public interface MigrationSplashInjector {
    void inject(MigrationSplashActivity activity);
}
