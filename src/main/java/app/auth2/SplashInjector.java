/*
 * Declares the one inject method a Dagger component implements to fill a SplashActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.SplashActivity;

public interface SplashInjector {
    void inject(SplashActivity activity);
}
