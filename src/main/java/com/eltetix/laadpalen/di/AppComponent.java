package com.eltetix.laadpalen.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.controller.PaymentController;
import com.eltetix.laadpalen.ui.activity.ChargeCardRegisterActivity;
import com.eltetix.laadpalen.ui.activity.WebviewChargeCardRegisterActivity;

import dagger.hilt.EntryPoints;

/**
 * The legacy screens' component: the app's Hilt singleton component fills what they inject
 * ({@code AppComponent.Companion.Builder.builder(context)} or {@code AppComponent.Holder.INSTANCE.from(context)} gives it).
 */
public interface AppComponent {
    void inject(WebviewChargeCardRegisterActivity activity);

    void inject(ChargeCardRegisterActivity activity);

    PaymentController paymentController();

    ViewModelProvider.Factory getViewModelFactory();

    final class Companion {
        public static final Builder Builder = new Builder();

        public static final class Builder {
            public AppComponent builder(Context context) {
                return EntryPoints.get(context.getApplicationContext(), AppComponent.class);
            }
        }
    }

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public AppComponent from(Context context) {
            return EntryPoints.get(context.getApplicationContext(), AppComponent.class);
        }
    }
}
