/*
 * Declares the one injection method a Dagger component implements to fill a
 * TermsAndConditionsActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity;

public interface TermsAndConditionsInjector {
    void injectTermsAndConditionsActivity(TermsAndConditionsActivity activity);
}
