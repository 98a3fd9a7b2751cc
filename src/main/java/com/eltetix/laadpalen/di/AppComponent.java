package com.eltetix.laadpalen.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.eltetix.laadpalen.controller.UserPreferenceController;

import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import dagger.hilt.EntryPoints;
import domain.search.repository.SearchedRepository;
import navigation.AppNavigation;

/**
 * What the legacy services, the legacy start sheet and the older search screens take from the app's singleton component,
 * which implements this; found through the application as Hilt's entry points are (EntryPoints).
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

    /** As the older screens find the component. */
    final class Builder {

        private Builder() {
        }

        public static AppComponent from(Context context) {
            return Companion.Builder.get(context);
        }
    }

    final class Companion {

        private Companion() {
        }

        public static final class Builder {

            private Builder() {
            }

            public static AppComponent get(Context context) {
                return EntryPoints.get(context.getApplicationContext(), AppComponent.class);
            }
        }
    }
}
