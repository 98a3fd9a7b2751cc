/*
 * Declares the one inject method a Dagger component implements to fill a
 * PaymentMethodChoiceActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.PaymentMethodChoiceActivity;

public interface PaymentMethodChoiceInjector {
    void inject(PaymentMethodChoiceActivity activity);
}
