/*
 * Declares the one injection method a Dagger component implements to fill a
 * PaymentMethodChangedPromptActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.PaymentMethodChangedPromptActivity;

public interface PaymentMethodChangedPromptInjector {
    void injectPaymentMethodChangedPromptActivity(PaymentMethodChangedPromptActivity activity);
}
