/*
 * Declares the one inject method a Dagger component implements to fill a
 * ForgotPasswordWebActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.ForgotPasswordWebActivity;

public interface ForgotPasswordWebInjector {
    void inject(ForgotPasswordWebActivity activity);
}
