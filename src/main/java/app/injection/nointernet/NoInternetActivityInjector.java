/*
 * Component entry point that injects the members of a given NoInternetActivity.
 */
package app.injection.nointernet;

import com.eltetix.laadpalen.nointernet.NoInternetActivity;

public interface NoInternetActivityInjector {
    void injectNoInternetActivity(NoInternetActivity noInternetActivity);
}
