// Stand-in for play-services-wallet's TaskResultContracts (no registry serves the library). GetPaymentDataResult
// answers a finished task at once with its result or failure status; no payment sheet exists here, so an
// unfinished task comes back canceled.
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            return new Intent();
        }

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context, Task<PaymentData> input) {
            if (!input.isComplete()) {
                return new SynchronousResult<>(new ApiTaskResult<>(null, Status.RESULT_CANCELED));
            }
            if (input.isSuccessful()) {
                return new SynchronousResult<>(new ApiTaskResult<>(input.getResult(), Status.RESULT_SUCCESS));
            }
            Exception e = input.getException();
            Status status = e instanceof ApiException
                    ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                    : Status.RESULT_INTERNAL_ERROR;
            return new SynchronousResult<>(new ApiTaskResult<>(null, status));
        }

        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            return new ApiTaskResult<>(null, Status.RESULT_CANCELED);
        }
    }
}
