// Stand-in for play-services-wallet's PayButton (no registry serves the library): a plain View.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PayButton extends View {

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
