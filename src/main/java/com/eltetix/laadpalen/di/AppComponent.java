package com.eltetix.laadpalen.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.controller.PaymentController;
import com.eltetix.laadpalen.controller.UserPreferenceController;
import com.eltetix.laadpalen.ui.activity.ChargeCardRegisterActivity;
import com.eltetix.laadpalen.ui.activity.WebviewChargeCardRegisterActivity;

import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import dagger.hilt.EntryPoints;
import domain.search.repository.SearchedRepository;
import navigation.AppNavigation;

/**
 * What the legacy services, the legacy start sheet, the older search screens and the legacy card screens take from the app's singleton
 * component, which implements this; found through the application as Hilt's entry points are (EntryPoints):
 * {@code AppComponent.Companion.Builder.get(context)}, {@code .builder(context)} or {@code AppComponent.Holder.INSTANCE.from(context)}.
 */
public interface AppComponent {

    UserPreferenceController getUserPreferenceController();

    SearchedRepository getSearchedRepository();

    AnalyticsTracker getNuonAnalytics();

    AppConfig getConfig();

    /** Each followed charging group with a window is followed for one more window of its length. */
    void extendFollow();

    AppNavigation getAppNavigation();

    /** Builds the view models the app's view model components build. */
    ViewModelProvider.Factory getViewModelFactory();

    void inject(WebviewChargeCardRegisterActivity activity);

    void inject(ChargeCardRegisterActivity activity);

    PaymentController paymentController();

    final class Builder {

        private Builder() {
        }

        public static AppComponent from(Context context) {
            return Companion.Builder.get(context);
        }
    }

    final class Companion {
        public static final Builder Builder = new Builder();

        private Companion() {
        }

        public static final class Builder {

            private Builder() {
            }

            public static AppComponent get(Context context) {
                return EntryPoints.get(context.getApplicationContext(), AppComponent.class);
            }

            public AppComponent builder(Context context) {
                return get(context);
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
