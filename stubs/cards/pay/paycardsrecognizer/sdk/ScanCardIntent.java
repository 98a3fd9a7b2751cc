/*
 * Stand-in for PayCards' card recognizer SDK (cards.pay:paycardsrecognizer, not served): the intent that opens
 * the scanner. The recognizer and its camera screen can't be had here, so the scanner screen ends cancelled at
 * once and the caller's form stays to be filled in by hand.
 */
package cards.pay.paycardsrecognizer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ScanCardIntent {

    public static final String RESULT_PAYCARDS_CARD = "RESULT_PAYCARDS_CARD";

    private ScanCardIntent() {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Intent build() {
            return new Intent(context, ScanActivity.class);
        }
    }

    /** The scanner screen: with no recognizer it returns no card. */
    public static final class ScanActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
