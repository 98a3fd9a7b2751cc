// Stand-in for play-services-wallet's PaymentsClient (no registry serves the library). Billing is not available
// here: isReadyToPay answers false and loadPaymentData fails as canceled, so nothing is ever paid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
    }
}
