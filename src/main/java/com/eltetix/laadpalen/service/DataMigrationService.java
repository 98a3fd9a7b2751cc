/*
 * Migrates stored user data on the IntentService worker thread, from the schema number saved in
 * config up to DATA_SCHEMA_NUMBER. Each version below the target is handled in turn. Version 0
 * re-fetches place details for the saved home and work addresses and writes them back through the
 * user preference controller, using blocking calls. Any failure is logged, and the method returns
 * without saving the new number, so the next run repeats the migration. Dependencies come from
 * AppComponent through Kotlin Lazy wrappers, resolved the first time each getter is called.
 */
package com.eltetix.laadpalen.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.drarorio.domain.model.search.SearchedEntity;
import app.analytics.AnalyticsEvent2;
import app.analytics2.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.config.AppConfig;
import com.eltetix.laadpalen.controller.UserPreferenceController;
import com.eltetix.laadpalen.di.AppComponent;
import app.logging.AppLogger;

import domain.search.repository.SearchedRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.util.Locale;

public final class DataMigrationService extends IntentService {

    public static final Companion Companion = new Companion(null);
    /**
     * Target schema version. The loop handles each stored version from the saved one up to this
     * value minus one. For example, saved 0 with target 1 gives one pass with version 0, then 1 is
     * written.
     */
    public static final long DATA_SCHEMA_NUMBER = 1;
    /**
     * Lazy delegates defer the AppComponent lookups until the service is running, instead of doing
     * them when the service object is constructed.
     */
    private final Lazy userPreferenceControllerDelegate = LazyKt.lazy(new UserPreferenceControllerInitializer());
    private final Lazy searchedRepositoryDelegate = LazyKt.lazy(new SearchedRepositoryInitializer());
    private final Lazy nuonAnalyticsDelegate = LazyKt.lazy(new NuonAnalyticsInitializer());
    private final Lazy configDelegate = LazyKt.lazy(new ConfigInitializer());

    public DataMigrationService() {
        super(DataMigrationService.class.getSimpleName());
    }

    /**
     * Blocks the worker thread while the place is looked up by its reference in the device's
     * language. A null response becomes an IllegalStateException, which is caught in
     * onHandleIntent.
     */
    private SearchedEntity getUpdatedPlaceDetails(SearchedEntity homeEntity) {
        SearchedEntity googleResponse = getSearchedRepository().getPlaceDetails(homeEntity.getReference(),
            Locale.getDefault().getLanguage())
            .blockingGet();

        if (googleResponse != null) {
            return googleResponse;
        } else {
            throw new IllegalStateException("Migration: Invalid Google Place");
        }
    }

    private void updateUserHomeAddress(SearchedEntity homeEntity) throws IOException {
        // A non-null result is the error the update failed with.
        Throwable error = getUserPreferenceController().updateHomeAddress(homeEntity).blockingGet();

        // The error itself is dropped. Only the fact of failure is passed on, as an IOException
        // caught by onHandleIntent.
        if (error != null) {
            throw new IOException();
        }
    }

    private void updateUserWorkAddress(SearchedEntity workEntity) throws IOException {
        // A non-null result is the error the update failed with.
        Throwable error = getUserPreferenceController().updateWorkAddress(workEntity).blockingGet();

        if (error != null) {
            throw new IOException();
        }
    }

    /**
     * Perform work based on migration version, compared to
     * appSchemaVersion number.
     * <p>
     * @param intent Information about the {@code Intent}.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        long appSchemaVersion;

        AppLogger.INSTANCE.log("Migration starts.");

        // Tracked on every run, including runs where no migration step is needed.
        getNuonAnalytics().trackEvent(AnalyticsEvent2.USER_PLACE_MIGRATION, null);

        // A saved value at or above the target skips the loop and goes straight to writing the
        // target.
        appSchemaVersion = getConfig().getLong(AppConfig.ConfigKey.APP_SCHEMA_NUMBER);

        while (appSchemaVersion < DATA_SCHEMA_NUMBER) {
            AppLogger.INSTANCE.log("Migration " + appSchemaVersion + ".");

            // Only version 0 has work. Any other version below the target is simply incremented
            // past.
            if (appSchemaVersion == 0) {

                try {
                    // Update the place's item address.
                    SearchedEntity homeEntity = getUserPreferenceController().getHomeAddress();
                    // An address that was never saved is skipped, not treated as an error.
                    if (homeEntity != null) {
                        updateUserHomeAddress(getUpdatedPlaceDetails(homeEntity));
                    }

                    SearchedEntity workEntity = getUserPreferenceController().getWorkAddress();
                    if (workEntity != null) {
                        updateUserWorkAddress(getUpdatedPlaceDetails(workEntity));
                    }
                } catch (Exception e) {
                    // On failure the stack trace goes to standard error, and the error is reported
                    // to analytics with the splash screen as context.
                    e.printStackTrace();

                    getNuonAnalytics().logError("Migration " + appSchemaVersion + " went wrong!", e, AnalyticsScreen.SPLASH);
                    AppLogger.INSTANCE.log("Migration " + appSchemaVersion + " went wrong!");

                    // Returning here leaves the saved schema number unchanged. The next run
                    // therefore starts from the same version, and a home address already updated
                    // before a work address failure is fetched and written again.
                    return;
                }
            }

            appSchemaVersion++;
        }

        // Reached only when every step in the loop finished without throwing.
        getConfig().putLong(AppConfig.ConfigKey.APP_SCHEMA_NUMBER, DATA_SCHEMA_NUMBER);
        AppLogger.INSTANCE.log("All migrations went fine!");
    }

    /**
     * Each getter casts the Lazy value, which is created on first access and reused afterwards.
     */
    private AnalyticsTracker getNuonAnalytics() {
        return (AnalyticsTracker)this.nuonAnalyticsDelegate.getValue();
    }

    private SearchedRepository getSearchedRepository() {
        return (SearchedRepository)this.searchedRepositoryDelegate.getValue();
    }

    private com.eltetix.laadpalen.controller.UserPreferenceController getUserPreferenceController() {
        return (com.eltetix.laadpalen.controller.UserPreferenceController)this.userPreferenceControllerDelegate.getValue();
    }

    private AppConfig getConfig() {
        return (AppConfig)this.configDelegate.getValue();
    }

    /**
     * Companion holder with no members. The constructor taking a DefaultConstructorMarker just
     * delegates to the private one.
     */
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Resolves the user preference controller from AppComponent, passing the service itself as the
     * context. super(0) declares a lambda of zero arguments, as Function0 requires.
     */
    final class UserPreferenceControllerInitializer extends Lambda<UserPreferenceController> implements Function0<UserPreferenceController> {

        public final UserPreferenceController invoke() {
            Context context = DataMigrationService.this;

            return AppComponent.Companion.Builder.get(context).getUserPreferenceController();
        }

        UserPreferenceControllerInitializer() {
            super(0);
        }
    }

    final class SearchedRepositoryInitializer extends Lambda<SearchedRepository> implements Function0<SearchedRepository> {

        public final SearchedRepository invoke() {
            Context context = DataMigrationService.this;

            return AppComponent.Companion.Builder.get(context).getSearchedRepository();
        }

        SearchedRepositoryInitializer() {
            super(0);
        }
    }

    /**
     * Supplies the tracker used for both the migration event and the error log.
     */
    final class NuonAnalyticsInitializer extends Lambda<AnalyticsTracker> implements Function0<AnalyticsTracker> {

        public final AnalyticsTracker invoke() {
            Context context = DataMigrationService.this;

            return AppComponent.Companion.Builder.get(context).getNuonAnalytics();
        }

        NuonAnalyticsInitializer() {
            super(0);
        }
    }

    final class ConfigInitializer extends Lambda<AppConfig> implements Function0<AppConfig> {

        public final AppConfig invoke() {
            Context context = DataMigrationService.this;

            return AppComponent.Companion.Builder.get(context).getConfig();
        }

        ConfigInitializer() {
            super(0);
        }
    }
}
