package com.drarorio.app

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.client.ChargingApi
import api.client.UserConfig
import app.analytics.AnalyticsTracker
import app.analytics2.FirebaseAnalyticsTracker
import app.auth.AuthenticationManager
import app.auth.postlogin.PostLoginHelper
import app.auth.repository.AuthRepository
import app.auth.repository.AuthRepositoryImpl
import app.auth2.AuthViewModel
import app.data.search.ChargingPointSearchRepository
import app.network.api.ChargingPointApi
import app.network.api.LocationApi
import app.auth2.SplashFieldInjector
import app.auth2.SplashInjector
import app.auth2.TermsAndConditionsFieldInjector
import app.auth2.TermsAndConditionsInjector
import app.auth3.AuthCodeExchanger
import app.auth3.GetAuthConfigUseCase
import app.charging.ActiveSessionsViewModel
import app.charging.ChargingSessionController
import app.charging.DeviceRegistrar
import app.charging.LocalPaymentMethodManager
import app.charging.VersionChecker
import app.charging2.FavoritesRepository
import app.charging2.LocalChargingPointsRepository
import app.favorites.sync.FavoriteSync
import app.favorites.sync.FavoriteSyncRepository
import com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionViewModel
import com.norratia.feature.favorites.favorite.FavoriteViewModel
import com.norratia.component.charging_indicator.ChargingIndicatorViewModel
import app.polling.PollerFlowHolder
import com.norratia.incharge.core.network.retrofit.InchargeNetworkService
import favorites.AddChargingGroupToFavoriteUseCase
import favorites.FavoriteWithMonitoredStationsUseCase
import favorites.IsFavoriteUseCase
import favorites.RemoveChargingGroupFromFavoriteUseCase
import kotlinx.serialization.json.Json
import mapevents.MapEventManager
import monitored.IsMonitoredUseCase
import monitoring.ChargingGroupMonitor
import monitoring.ChargingGroupMonitorApi
import monitoring.RemoveChargingGroupFromMonitoredUseCase
import monitoring.SelectCurrentChargingGroupUseCase
import usecase.AddSelectedChargingGroupToMonitoredUseCase
import app.charging2.LocationRepository
import app.config.AppConfig
import app.config.RemoteConfig
import app.auth2.HiltTestInjector
import app.auth2.RatingFieldInjector
import app.auth2.RatingInjector
import app.dorvilix.FaqDetailFragment
import app.dorvilix.FaqFieldInjector
import app.dorvilix.FaqFragment
import app.dorvilix.FaqFragmentInjector
import app.dorvilix.FaqPairFieldInjector
import app.dorvilix.HomeFragmentInjector
import app.dorvilix.LegalFragment
import app.dorvilix.MapFragmentInjector
import app.dorvilix.MoreFragment
import app.dorvilix.ProfileFragmentInjector
import app.dorvilix.SettingsFragment
import app.dorvilix.SettingsFragmentInjector
import app.rating.RatingFragment
import app.rating.RatingFragment2
import app.rating.RatingFragmentInjector
import com.drarorio.network.NinjaTurtlesWebService
import dagger.hilt.android.flags.FragmentGetContextFix
import com.eltetix.laadpalen.controller.FaqController
import com.eltetix.laadpalen.ui.activity.HiltTestActivity
import com.eltetix.laadpalen.ui.activity.RatingActivity
import com.eltetix.laadpalen.viewmodel.LegalViewModel
import com.eltetix.laadpalen.viewmodel.MoreViewModel
import com.eltetix.laadpalen.viewmodel.SettingsViewModel
import app.database.provider.DaoProvider
import app.di2.AnalyticsModule
import app.di2.AppModule
import app.di2.ClockModule
import app.di2.ConfigModule
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.di2.RemoteConfigModule
import app.di2.TelemetryModule
import app.di3.ChargingWorkerFactory
import app.injection.nointernet.NoInternetActivityBindings
import app.injection.nointernet.NoInternetActivityInjector
import app.network.ApiConfiguration
import app.network.ApiKeyQueryInterceptor
import app.network.ApkIntegrityInterceptor
import app.network.ErrorLoggingInterceptor
import app.scheduling.ChargingSessionScheduler
import app.session.TokenStore
import app.session2.AuthenticationMonitor
import app.session2.SessionRepository
import app.sessions.SessionSyncAction
import app.sessions2.ChargingSessionPoller
import app.ui.ShortcutCreator
import app.ui.fragment.UpdateDialogFragment
import app.ui.fragment.UpdateDialogFragment_GeneratedInjector
import com.drarorio.app.onboarding.ui.AppOnboardingActivity
import com.drarorio.database.AppDatabase
import com.drarorio.domain.AppBuildType
import com.drarorio.network.HostOverrideInterceptor
import com.drarorio.network.RestMobileBackendModule
import com.eltetix.laadpalen.BuildConfig
import com.eltetix.laadpalen.nointernet.NoInternetActivity
import com.eltetix.laadpalen.storage.PaymentMethodsRepository
import com.eltetix.laadpalen.storage.UserRepository
import com.eltetix.laadpalen.ui.activity.SplashActivity
import com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity
import com.eltetix.laadpalen.ui.error.ErrorScreenActivity
import com.eltetix.laadpalen.viewmodel.SplashViewModel
import com.eltetix.laadpalen.whatsnew.ActivityWhatsNew
import com.norratia.core.datastore.local.RecentSearchLocalRepository
import com.norratia.feature.search.SearchActivity
import search.SearchActivity_GeneratedInjector
import com.norratia.feature.search.SearchViewModel
import com.norratia.incharge.core.network.retrofit.GooglePlacesNetworkService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.norratia.incharge.core.network.retrofit.AuthenticationNetworkService
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import chargingpointdetails.GetChargingPointDetailsUseCase
import errorscreen.ErrorScreenInjector
import geolocation.LocationManager
import network.ConnectivityProvider
import network.NetworkConnectivityMonitor
import okhttp3.OkHttpClient
import searchusecases.AddAddressToRecentSearchUseCase
import searchusecases.AddChargingGroupToRecentSearchUseCase
import searchusecases.GetRecentSearchAddressUseCase
import searchusecases.GetRecentSearchChargingGroupsUseCase
import searchusecases.GetSearchAutocompleteDetailsUseCase
import searchusecases.GetSearchAutocompleteSuggestionsUseCase
import searchusecases.GetSearchContentsUseCase
import gk.StandInBackendCipher
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import storage.SessionRepositoryImpl
import storage.UserConfigImpl
import ui.AppOnboardingActivity_GeneratedInjector
import whatsnew.WhatsNewInjector
import util.Clock
import java.io.File
import java.util.Date

/**
 * The components Hilt's compiler would generate for InchargeApplication, written out because the
 * build runs no annotation processor. The singleton component builds the app's objects from the
 * modules in app.di2 (@Singleton and @Reusable bindings are kept once built, unscoped ones are built
 * per use); the activity components fill each screen through its injector interface, and the view
 * model component builds the screens' view models for `by viewModels()`.
 */
class DaggerInchargeApplication_HiltComponents_SingletonC private constructor() {

    class Builder {
        private var application: Application? = null

        fun application(application: Application): Builder {
            this.application = application
            return this
        }

        fun build(): Any = SingletonCImpl(checkNotNull(application) { "application must be set" })
    }

    private class SingletonCImpl(
        val application: Application,
    ) : GeneratedComponent,
        InchargeApplication_GeneratedInjector,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        com.eltetix.laadpalen.di.AppComponent {

        // The legacy charge card screens, injected through the legacy component.
        override fun inject(activity: com.eltetix.laadpalen.ui.activity.WebviewChargeCardRegisterActivity) {
            activity.paymentController = paymentController()
            activity.analytics = analyticsTracker
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.ChargeCardRegisterActivity) {
            activity.analytics = analyticsTracker
        }

        override fun paymentController() = com.eltetix.laadpalen.controller.PaymentController(localPaymentMethodManager, authCodeExchanger)


        private val analyticsModule = AnalyticsModule()
        private val configModule = ConfigModule()
        private val networkModule = NetworkModule()
        private val restMobileBackendModule = RestMobileBackendModule()
        private val daoProvider = DaoProvider()
        private val appModule = AppModule()

        val appConfig by lazy { app.di2.PreferencesProvider.providePreferences(appModule, application) }
        val gson by lazy { app.di2.GsonProvider.provideGson(appModule) }
        val userRepository by lazy { app.di2.UserRepositoryProvider.provideUserRepository(appModule, appConfig, gson) }
        val paymentMethodsRepository by lazy { app.di2.PaymentMethodsRepositoryProvider.providePaymentMethodsRepository(appModule, appConfig, gson) }
        val analyticsTracker: AnalyticsTracker by lazy { app.di2.BillingClientProvider.provideBillingClient(analyticsModule, application) }
        @get:JvmName("appNavigation")
        val appNavigation by lazy { app.di2.NotificationProvider.provideNotification(application) }
        val firebaseRemoteConfig by lazy { app.di2.ConfigProvider.provideConfig() }
        val remoteConfig by lazy { RemoteConfig(firebaseRemoteConfig) }
        val userConfig: UserConfig by lazy { app.di2.HttpConfigProvider.provideHttpConfig(appModule, application) }
        val sessionRepository: SessionRepository by lazy { app.di2.PaymentHandlerProvider.providePaymentHandler(appModule, appConfig) }
        val authenticationMonitor by lazy { AuthenticationMonitor() }

        private val preferencesDataStore: DataStore<Preferences> by lazy {
            PreferenceDataStoreFactory.create(produceFile = {
                File(application.filesDir, "datastore/user_preferences.preferences_pb")
            })
        }
        val tokenStore by lazy { TokenStore(preferencesDataStore, appConfig.preferences) }

        /** AppModule.provideBuildType: a debug build talks to acceptance. */
        val buildType: AppBuildType by lazy { app.di2.BuildTypeProvider.provideBuildType(appModule) }
        val apiConfiguration: ApiConfiguration by lazy { app.di2.ClientConfigProvider.provideClientConfig(networkModule, buildType) }
        val hostOverrideInterceptor: HostOverrideInterceptor by lazy {
            restMobileBackendModule.provideHostOverrideInterceptor(userConfig, apiConfiguration)
        }
        val okHttpClient by lazy {
            app.di2.HttpClientProvider.provideHttpClient(
                networkModule,
                application,
                tokenStore,
                hostOverrideInterceptor,
                app.di2.FeatureFlagProvider.provideFeatureFlag(configModule),
                ErrorLoggingInterceptor(eventTracker, tokenStore),
                ApkIntegrityInterceptor(application),
            )
        }
        val chargingApi: ChargingApi by lazy {
            restMobileBackendModule.provideBackendRepository(
                app.di2.InchargeApiConfigurationProvider.provideApiConfiguration(configModule, buildType),
                okHttpClient,
                StandInBackendCipher(),
                authenticationMonitor,
            )
        }

        fun clock(): Clock = app.di2.LoggerProvider.provideLogger(appConfig)

        val deviceRegistrar by lazy {
            app.di2.UserSessionProvider.provideUserSession(appModule, application, chargingApi, userRepository, tokenStore, analyticsTracker, clock(), sessionRepository)
        }
        val localPaymentMethodManager by lazy {
            app.di2.PaymentFlowProvider.providePaymentFlow(appModule, chargingApi, paymentMethodsRepository, sessionRepository, deviceRegistrar, authenticationMonitor, appConfig)
        }
        val versionChecker by lazy { app.di2.AuthProvider.provideAuth(appModule, chargingApi) }
        // The dashboard's: the money a session pre-authorises per country (AppModule.provideInchargeSettingsController),
        // and the router that opens the charging session screen.
        val moneyAuthorizationManager by lazy {
            app.di2.ChargerProvider.provideCharger(appModule, chargingApi, app.di2.SettingsRepositoryProvider.provideSettingsRepository(appModule, appConfig, gson))
        }
        val appRouter by lazy { navigation.AppRouter() }
        val shortcutCreator by lazy { ShortcutCreator(application) }

        val database: AppDatabase by lazy { app.di2.DatabaseProvider.provideDatabase(application) }
        val favoritesRepository: FavoritesRepository by lazy { daoProvider.provideFavoritesDao(database) }
        val locationRepository: LocationRepository by lazy { daoProvider.provideLocationDao(database) }
        val chargingSessionScheduler by lazy { app.di2.ImageLoaderProvider.provideImageLoader(appModule, application) }
        val activeSessionsViewModel by lazy { app.di2.SyncProvider.provideSync(appModule, chargingApi, locationRepository, tokenStore) }
        val chargingSessionPoller by lazy { ChargingSessionPoller(app.repository.SessionRepositoryImpl(chargingApi), tokenStore, Dispatchers.IO) }
        val chargingSessionController by lazy {
            app.di2.ReservationProvider.provideReservation(
                appModule,
                localPaymentMethodManager,
                clock(),
                favoritesRepository,
                chargingApi,
                chargingSessionScheduler,
                chargingSessionPoller,
                activeSessionsViewModel,
            )
        }

        // Search: the map events it posts, the recent searches, Places and the charging point gateway.
        val mapEventManager by lazy { MapEventManager() }
        val eventTracker: app.analytics2.AnalyticsTracker by lazy {
            FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(application))
        }
        val recentSearchLocalRepository by lazy { RecentSearchLocalRepository(preferencesDataStore) }
        private val networkJson by lazy { Json { ignoreUnknownKeys = true } }
        val locationApi: LocationApi by lazy {
            GooglePlacesNetworkService(networkJson, OkHttpClient.Builder().addInterceptor(ApiKeyQueryInterceptor(application)).build())
        }
        val chargingPointApi: ChargingPointApi by lazy { InchargeNetworkService(networkJson, okHttpClient) }
        val chargingPointGroupApi: app.network.api.ChargingPointGroupApi by lazy {
            com.norratia.incharge.core.network.retrofit.ChargingPointGroupNetworkService(networkJson, okHttpClient)
        }
        val locationManager by lazy { LocationManager(application) }
        val connectivityProvider: ConnectivityProvider by lazy { NetworkConnectivityMonitor(application) }

        // More, FAQ, legal, settings and rating screens
        val ninjaTurtlesApi by lazy {
            app.di2.ApiServiceProvider.provideApi(networkModule, app.di2.WebServiceProvider.provideWebService(networkModule, buildType, userConfig, chargingPreferences, okHttpClient))
        }
        val faqController by lazy { app.di2.FaqControllerProvider.provideFaqController(appModule, ninjaTurtlesApi, appConfig, app.di2.ContextProvider.provideContext(appModule, application)) }

        /** Login: the auth config and the code exchange through the sign-in service, then the backend's login. */
        val authenticationManager by lazy { AuthenticationManager(application) }
        val authRepository: AuthRepository by lazy {
            AuthRepositoryImpl(
                AuthenticationNetworkService(Json { ignoreUnknownKeys = true }, okHttpClient, OkHttpClient()),
                StandInBackendCipher(),
                PostLoginHelper(listOf(app.di2.ReceiptStoreProvider.provideReceiptStore(appModule, application, sessionRepository, localPaymentMethodManager, deviceRegistrar))),
                Dispatchers.IO,
            )
        }
        val authCodeExchanger by lazy { AuthCodeExchanger(authRepository, authenticationManager) }

        fun authViewModel() = AuthViewModel(GetAuthConfigUseCase(authRepository), authenticationManager)

        /** No module sets the flag: fragments keep Hilt's getContext() fix (a null context once detached). */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

        // The map of charging points (AppModule's providers for the map, its filters and selection).
        val chargingPreferences by lazy { app.di2.ApiKeyProvider.provideApiKey(appModule, userConfig, gson) }
        val chargingFilterController by lazy { app.di2.ProfileProvider.provideProfile(appModule, chargingPreferences) }
        val localChargingPointsRepository by lazy { daoProvider.provideChargingGroupDao(database) }
        val favoriteChargingPoints by lazy {
            app.di2.PricingProvider.providePricing(appModule, localChargingPointsRepository, app.charging2.FavoriteRepository(database), chargingApi)
        }
        val chargingPointMonitor by lazy {
            app.di2.ServiceBundleProvider.provideServiceBundle(appModule, localChargingPointsRepository, chargingApi, chargingSessionScheduler, chargingPreferences, clock())
        }
        val backendClient by lazy { app.di2.LocationProvider.provideLocation(appModule, chargingApi) }
        val chargingSelectionViewModel by lazy {
            app.di2.TransactionProvider.provideTransaction(appModule, application, chargingApi, chargingPreferences, favoriteChargingPoints, chargingPointMonitor, backendClient)
        }
        val mapFilterController by lazy {
            app.charging.MapFilterController(chargingFilterController, chargingSessionController, chargingSelectionViewModel)
        }
        val chargingMapLoader by lazy {
            app.charging.ChargingMapLoader(chargingApi, mapFilterController, chargingSelectionViewModel, userRepository, localChargingPointsRepository, remoteConfig)
        }
        val mapElementsController by lazy { app.charging.MapElementsController(appConfig, application, chargingMapLoader) }
        val radiusPreference by lazy { app.di2.WalletProvider.provideWallet(appModule, chargingPreferences) }
        val locationTracker by lazy { app.charging.LocationTracker(application, deviceRegistrar) }
        val clusterMarkerFactory by lazy { app.di2.ApplicationEnvironmentProvider.provideEnvironment(appModule, application) }
        val mapMarkerRenderer by lazy {
            app.di2.CheckoutProvider.provideCheckout(appModule, application, clusterMarkerFactory, mapFilterController, favoriteChargingPoints, chargingPointMonitor, chargingSessionController)
        }

        // Favourites and monitored charging points (norratia stack).
        val favoriteSync: FavoriteSync by lazy {
            FavoriteSyncRepository(chargingPointApi, localChargingPointsRepository, daoProvider.provideMonitoredPointsDao(database), Dispatchers.IO)
        }
        val chargingGroupMonitor: ChargingGroupMonitorApi by lazy {
            ChargingGroupMonitor(chargingPointApi, localChargingPointsRepository, Dispatchers.IO)
        }
        // My charging stations: stations, schedules and autostart; charge plan; price-optimised charging.
        val autostartManager by lazy { app.di2.SessionProvider.provideSession(appModule, chargingApi) }
        val chargePlanService by lazy { app.di2.CardProvider.provideCard(appModule, chargingApi) }
        val priceOptimizedChargingService by lazy { app.di2.ChargingSessionProvider.provideChargingSession(appModule, chargingApi) }

        // Sessions: the running session's poll, the history filter and the receipt download.
        val pollerController by lazy { app.polling.PollerController(chargingSessionPoller) }
        val chargingSessionFilterStore by lazy { app.di2.VehicleProvider.provideVehicle(appModule, userRepository) }
        val receiptDownloader by lazy { app.di2.LocalStoreProvider.provideLocalStore(appModule, app.di2.ContextProvider.provideContext(appModule, application), chargingApi) }

        // The legacy services' (AppComponent): the data migration's places and analytics, the followed groups' extension.
        override fun getUserPreferenceController() = com.eltetix.laadpalen.controller.UserPreferenceController(appConfig, gson)

        override fun getSearchedRepository() = domain.search.repository.SearchedRepository(locationApi)

        override fun getNuonAnalytics() = analyticsTracker

        override fun getConfig() = appConfig

        override fun getAppNavigation() = appNavigation

        override fun getViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ViewModelCImpl(this@SingletonCImpl, SavedStateHandle()).getHiltViewModelMap().getValue(modelClass).get() as T
        }

        /** Off the main thread the service starts on; a group without a start or stop date is left as it is. */
        override fun extendFollow() {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val monitor = ChargingGroupMonitor(chargingPointApi, localChargingPointsRepository, Dispatchers.IO)
                    for (group in monitor.getMonitoredChargingPoints().first().items) {
                        val start = group.startDate ?: continue
                        val stop = group.stopDate ?: continue
                        monitor.setChargingGroup(group.chargingGroup)
                        monitor.monitorPeriod(start, Date(stop.time + (stop.time - start.time)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun injectInchargeApplication(inchargeApplication: InchargeApplication) {
            inchargeApplication.hiltWorkerFactory = ChargingWorkerFactory(chargingSessionController)
            inchargeApplication.remoteConfig = remoteConfig
            inchargeApplication.activeDorviLixPoller = chargingSessionPoller
        }

        override fun serviceComponentBuilder(): ServiceComponentBuilder =
            object : ServiceComponentBuilder {
                override fun service(service: Service): ServiceComponentBuilder = this

                override fun build(): ServiceComponent = ServiceCImpl(this@SingletonCImpl)
            }

        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
            object : ActivityRetainedComponentBuilder {
                private var holder: SavedStateHandleHolder? = null

                override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                    holder = savedStateHandleHolder
                    return this
                }

                override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(this@SingletonCImpl)
            }
    }

    private class ActivityRetainedCImpl(
        private val singletonC: SingletonCImpl,
    ) : ActivityRetainedComponent,
        GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder =
            object : ActivityComponentBuilder {
                private var activity: Activity? = null

                override fun activity(activity: Activity): ActivityComponentBuilder {
                    this.activity = activity
                    return this
                }

                override fun build(): ActivityComponent = ActivityCImpl(singletonC)
            }
    }

    private class ActivityCImpl(
        private val singletonC: SingletonCImpl,
    ) : ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        SplashInjector,
        ErrorScreenInjector,
        NoInternetActivityInjector,
        SearchActivity_GeneratedInjector,
        RatingInjector,
        HiltTestInjector,
        AppOnboardingActivity_GeneratedInjector,
        TermsAndConditionsInjector,
        WhatsNewInjector,
        ui.ReportActivityComponent,
        app.ActivityInjector,
        injectors.AdyenCreditCardRegisterActivity_GeneratedInjector,
        app.auth2.ForgotPasswordWebInjector,
        selectpayment.OrderChargeCardInjector,
        app.auth2.ManualEvseIdInputInjector,
        app.auth2.QuickStartInjector,
        app.charging.details.ChargingSessionInjector,
        app.auth2.ChargingSessionDetailsInjector,
        app.auth2.ChargingSessionSummaryInjector,
        app.auth2.DorviLixFiltersInjector,
        app.auth2.PaymentMethodChoiceInjector,
        app.auth2.MyStationsAutostartInjector,
        app.auth2.MyStationsPriceOptimizedChargingInjector,
        app.auth2.MyStationsScheduleRulesEditorInjector,
        app.auth2.DashboardInjector,
        selectpayment.SelectPaymentMethodInjector,
        app.auth2.PaymentMethodChangedPromptInjector,
        app.auth2.FiltersInjector,
        legend.LegendActivity_GeneratedInjector {

        private val viewModelComponentBuilder: ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            private var handle = SavedStateHandle()

            override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = also { this.handle = handle }

            override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

            override fun build(): ViewModelComponent = ViewModelCImpl(singletonC, handle)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelCImpl.KEYS,
                viewModelComponentBuilder,
            )

        override fun fragmentComponentBuilder(): FragmentComponentBuilder =
            object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

                override fun build(): FragmentComponent = FragmentCImpl(singletonC, this@ActivityCImpl)
            }

        override fun viewComponentBuilder(): dagger.hilt.android.internal.builders.ViewComponentBuilder =
            object : dagger.hilt.android.internal.builders.ViewComponentBuilder {
                override fun view(view: android.view.View): dagger.hilt.android.internal.builders.ViewComponentBuilder = this

                override fun build(): dagger.hilt.android.components.ViewComponent = ViewCImpl(singletonC)
            }

        override fun inject(activity: SplashActivity) {
            SplashFieldInjector.injectAppNavigation(activity, singletonC.appNavigation)
            SplashFieldInjector.injectAnalytics(activity, singletonC.analyticsTracker)
        }

        override fun inject(activity: ErrorScreenActivity) {
            activity.nuonAnalytics = singletonC.analyticsTracker
            activity.userRepository = singletonC.tokenStore
        }

        override fun injectNoInternetActivity(noInternetActivity: NoInternetActivity) {
            NoInternetActivityBindings.injectPresenterFactory(noInternetActivity, singletonC.analyticsTracker)
            NoInternetActivityBindings.injectNetworkMonitor(noInternetActivity, singletonC.tokenStore)
        }

        override fun injectSearchActivity(searchActivity: SearchActivity) {
            searchActivity.analyticsHelper = singletonC.eventTracker
        }

        override fun injectRatingActivity(activity: RatingActivity) {
            RatingFieldInjector.injectField(activity, singletonC.appConfig)
        }

        override fun inject(activity: HiltTestActivity) {}

        override fun injectAppOnboardingActivity(activity: AppOnboardingActivity) {
            activity.userRepository = singletonC.userRepository
            activity.analytics = singletonC.analyticsTracker
        }

        override fun injectTermsAndConditionsActivity(activity: TermsAndConditionsActivity) {
            TermsAndConditionsFieldInjector.injectViewModel(activity, singletonC.authViewModel())
            TermsAndConditionsFieldInjector.injectAppNavigation(activity, singletonC.appNavigation)
            TermsAndConditionsFieldInjector.injectConfig(activity, singletonC.appConfig)
        }

        override fun inject(activity: ActivityWhatsNew) {
            activity.analytics = singletonC.analyticsTracker
            activity.config = singletonC.appConfig
        }

        override fun injectReportActivity(activity: com.eltetix.laadpalen.report.ReportActivity) {
            activity.chargingLocationPointController = singletonC.chargingSelectionViewModel
            activity.nuonAnalytics = singletonC.analyticsTracker
        }

        override fun inject(activity: com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionActivity) {}

        // Payment methods: the credit card registration.
        override fun inject(activity: com.drarorio.ui.activity.AdyenCreditCardRegisterActivity) {
            activity.nuonAnalytics = singletonC.analyticsTracker
            activity.markCreditCardAddedUseCase = creditcard.MarkCreditCardAddedUseCase(singletonC.appConfig)
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.ForgotPasswordWebActivity) {
            app.auth2.ForgotPasswordWebFieldInjector.injectField(activity, singletonC.analyticsTracker)
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardActivity) {}

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.ManualEvseIdInputActivity) {}

        override fun injectQuickStartActivity(activity: com.eltetix.laadpalen.ui.activity.QuickStartActivity) {}

        override fun inject(activity: com.eltetix.laadpalen.chargingsession.ChargingSessionActivity) {
            app.charging.details.ChargingSessionFieldInjector.injectSessionState(activity, singletonC.appConfig)
            app.charging.details.ChargingSessionFieldInjector.injectPaymentHandler(activity, singletonC.analyticsTracker)
            app.charging.details.ChargingSessionFieldInjector.injectChargeHandler(activity, singletonC.remoteConfig)
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.ChargingSessionDetailsActivity) {
            app.auth2.ChargingSessionDetailsFieldInjector.injectField(activity, singletonC.analyticsTracker)
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.ChargingSessionSummaryActivity) {
            app.auth2.ChargingSessionSummaryFieldInjector.injectField(activity, singletonC.analyticsTracker)
        }

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.DorviLixFiltersActivity) {}

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.PaymentMethodChoiceActivity) {}

        override fun injectMyStationsAutostartActivity(activity: com.eltetix.laadpalen.ui.activity.MyStationsAutostartActivity) {}

        override fun injectMyStationsPriceOptimizedChargingActivity(activity: com.eltetix.laadpalen.ui.activity.MyStationsPriceOptimizedChargingActivity) {
            app.auth2.MyStationsPriceOptimizedChargingFieldInjector.injectField(activity, singletonC.analyticsTracker)
        }

        override fun injectMyStationsScheduleRulesEditorActivity(activity: com.eltetix.laadpalen.ui.activity.MyStationsScheduleRulesEditorActivity) {}

        override fun inject(activity: com.eltetix.laadpalen.ui.activity.DashboardActivity) {
            app.auth2.DashboardFieldInjector.injectAnalyticsHelper(activity, singletonC.analyticsTracker)
            app.auth2.DashboardFieldInjector.injectConfig(activity, singletonC.appConfig)
            app.auth2.DashboardFieldInjector.injectFeatureFlags(activity, singletonC.remoteConfig)
            app.auth2.DashboardFieldInjector.injectAppRouter(activity, singletonC.appRouter)
            app.auth2.DashboardFieldInjector.injectPaymentController(activity, singletonC.localPaymentMethodManager)
        }

        // The payment method choice for a session and the prompt after a change of default method.
        override fun inject(activity: com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodActivity) {
            activity.remoteConfig = singletonC.remoteConfig
        }

        override fun injectPaymentMethodChangedPromptActivity(activity: com.eltetix.laadpalen.ui.activity.PaymentMethodChangedPromptActivity) {}

        // The map's filters.
        override fun inject(activity: com.eltetix.laadpalen.ui.activity.FiltersActivity) {
            app.auth2.FiltersFieldInjector.injectField(activity, singletonC.remoteConfig)
        }

        override fun injectLegendActivity(activity: com.norratia.feature.legend.LegendActivity) {}
    }

    /** Fills each fragment through its injector interface; its view models come from the activity's factory. */
    private class FragmentCImpl(
        private val singletonC: SingletonCImpl,
        private val activityC: ActivityCImpl,
    ) : FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        MapFragmentInjector,
        SettingsFragmentInjector,
        FaqFragmentInjector,
        HomeFragmentInjector,
        ProfileFragmentInjector,
        RatingFragmentInjector,
        UpdateDialogFragment_GeneratedInjector,
        app.favorites.FavoriteFragmentInjector,
        app.dorvilix.PaymentFragmentInjector,
        app.cards.CardsFragmentInjector,
        app.fenvovio.QuickStartFragmentInjector,
        app.dorvilix.LoginFragmentInjector,
        app.schedule.ui.StationsFragmentInjector,
        app.dorvilix.ChargerFragmentInjector,
        mapview.MapViewFragmentInjector {

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            activityC.getHiltInternalFactoryFactory()

        override fun injectMoreFragment(fragment: MoreFragment) {
            app.dorvilix.PairFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
            app.dorvilix.PairFieldInjector.injectRemoteConfig(fragment, singletonC.remoteConfig)
        }

        override fun injectFaqFragment(fragment: FaqFragment) {
            FaqPairFieldInjector.injectFaqController(fragment, singletonC.faqController)
            FaqPairFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
        }

        override fun injectFaqDetailFragment(fragment: FaqDetailFragment) {
            FaqFieldInjector.injectFaqController(fragment, singletonC.faqController)
            FaqFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
        }

        override fun injectLegalFragment(fragment: LegalFragment) {}

        override fun injectSettingsFragment(fragment: SettingsFragment) {
            app.dorvilix.ServiceFieldInjector.injectConfig(fragment, singletonC.appConfig)
            app.dorvilix.ServiceFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
        }

        override fun injectRatingFragment(fragment: RatingFragment) {
            fragment.nuonAnalytics = singletonC.analyticsTracker
        }

        override fun injectRatingFragment2(fragment: RatingFragment2) {
            fragment.analytics = singletonC.analyticsTracker
            fragment.userRepository = singletonC.tokenStore
        }

        override fun injectUpdateDialogFragment(fragment: UpdateDialogFragment) {
            fragment.apiVersionController = singletonC.versionChecker
            fragment.nuonAnalytics = singletonC.analyticsTracker
        }

        override fun injectFragment(fragment: com.norratia.feature.favorites.favorite.FavoriteFragment) {}

        override fun injectInchargeMapFragment(fragment: app.dorvilix.InchargeMapFragment) {
            app.dorvilix.ChargingPointsFieldInjector.injectChargingLocationPointController(fragment, singletonC.chargingSelectionViewModel)
            app.dorvilix.ChargingPointsFieldInjector.injectFavoritesController(fragment, singletonC.favoriteChargingPoints)
            app.dorvilix.ChargingPointsFieldInjector.injectMapMarkersManager(fragment, singletonC.mapMarkerRenderer)
            app.dorvilix.ChargingPointsFieldInjector.injectMarkersBitmapProvider(fragment, singletonC.clusterMarkerFactory)
            app.dorvilix.ChargingPointsFieldInjector.injectMonitoredChargingPointsController(fragment, singletonC.chargingPointMonitor)
            app.dorvilix.ChargingPointsFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
            app.dorvilix.ChargingPointsFieldInjector.injectRemoteConfig(fragment, singletonC.remoteConfig)
        }

        // The payment methods tab: the card pager, its card, add-card and connect-charge-cards pages.
        override fun injectMyCardsFragment(fragment: app.cards.MyCardsFragment) {
            fragment.remoteConfig = singletonC.remoteConfig
            fragment.analytics = singletonC.analyticsTracker
            fragment.appNavigation = singletonC.appNavigation
        }

        override fun injectMyCardFragment(fragment: app.cards.MyCardFragment) {
            fragment.analytics = singletonC.analyticsTracker
        }

        override fun injectAddCardFragment(fragment: app.cards.AddCardFragment) {
            fragment.appNavigation = singletonC.appNavigation
        }

        override fun injectConnectChargeCardsFragment(fragment: app.cards.ConnectChargeCardsFragment) {
            fragment.analytics = singletonC.analyticsTracker
            fragment.appNavigation = singletonC.appNavigation
            fragment.remoteConfig = singletonC.remoteConfig
        }

        override fun injectQuickStartFragment(fragment: app.fenvovio.QuickStartFragment) {
            fragment.config = singletonC.appConfig
            fragment.analytics = singletonC.analyticsTracker
        }

        override fun injectEvseIdScannerFragment(fragment: app.fenvovio.EvseIdScannerFragment) {
            fragment.analytics = singletonC.analyticsTracker
        }

        override fun injectManualEvseIdInputFragment(fragment: app.fenvovio.ManualEvseIdInputFragment) {
            fragment.analytics = singletonC.analyticsTracker
        }

        override fun injectDorviLixFragment(fragment: app.dorvilix.DorviLixFragment) {
            app.dorvilix.SingleFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
        }

        override fun injectStationsFragment(fragment: app.schedule.ui.BaseFragment) {
            when (fragment) {
                is app.schedule.ui.MyChargingStationsFragment -> fragment.appNavigation = singletonC.appNavigation
                is app.schedule.ui.PriceOptimizedChargingFragment -> fragment.nuonAnalytics = singletonC.analyticsTracker
                is app.onboarding.OnboardingScheduleFragment -> fragment.analytics = singletonC.analyticsTracker
                is app.onboarding.PriceOptimizedScheduleSummaryFragment -> fragment.nuonAnalytics = singletonC.analyticsTracker
                is app.onboarding.PriceOptimizedOnboardingEditFragment -> fragment.nuonAnalytics = singletonC.analyticsTracker
            }
        }

        // The dashboard's: My profile, opened from More.
        override fun injectMyProfileFragment(fragment: app.dorvilix.MyProfileFragment) {
            app.dorvilix.EventFieldInjector.injectAnalyticsTracker(fragment, singletonC.analyticsTracker)
            app.dorvilix.EventFieldInjector.injectAppNavigation(fragment, singletonC.appNavigation)
        }

        // The cluster-map prototype (Settings).
        override fun injectMapViewFragment(fragment: mapview.MapViewFragment) {
            fragment.markersManager = markers.MarkersManager(fragment.requireContext(), app.map.cluster2.MarkerBitmapProvider(fragment.requireContext()))
        }
    }

    /** Fills each view through its injector interface. */
    private class ViewCImpl(
        private val singletonC: SingletonCImpl,
    ) : dagger.hilt.android.components.ViewComponent,
        GeneratedComponent,
        app.injection.views.InchargeBottomNavigationViewInjector,
        app.injection.views.ChargingLocationDetailsHeaderViewInjector,
        // The map's charging point details and the location sheet's group cards.
        app.injection.views.ChargingPointDetailsViewInjector,
        app.injection.views.ChargingPointDetailsSessionStartAllowedViewInjector,
        app.injection.views.ChargingPointsGroupCardViewInjector,
        app.injection.views.DistanceViewInjector {

        override fun injectNavigationView(inchargeBottomNavigationView: com.eltetix.laadpalen.ui.view.InchargeBottomNavigationView) {
            app.injection.views.InchargeBottomNavigationViewBindings.injectPresenterFactory(inchargeBottomNavigationView, singletonC.analyticsTracker)
            app.injection.views.InchargeBottomNavigationViewBindings.injectImageLoader(inchargeBottomNavigationView, singletonC.remoteConfig)
        }

        // The map's location sheet header.
        override fun injectHeaderView(chargingLocationDetailsHeaderView: com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView) {
            app.injection.views.ChargingLocationDetailsHeaderViewBindings.injectFormatter(chargingLocationDetailsHeaderView, singletonC.favoriteChargingPoints)
            app.injection.views.ChargingLocationDetailsHeaderViewBindings.injectPresenter(chargingLocationDetailsHeaderView, singletonC.mapFilterController)
            app.injection.views.ChargingLocationDetailsHeaderViewBindings.injectGroupPresenter(chargingLocationDetailsHeaderView, singletonC.chargingPointMonitor)
            app.injection.views.ChargingLocationDetailsHeaderViewBindings.injectImageLoader(chargingLocationDetailsHeaderView, singletonC.remoteConfig)
        }

        // The map's charging point details, its start section, distance and the location sheet's group cards.
        override fun injectView(chargingPointDetailsView: com.eltetix.laadpalen.ui.view.ChargingPointDetailsView) {
            app.injection.views.ChargingPointDetailsViewBindings.injectNavigator(chargingPointDetailsView, singletonC.appNavigation)
            app.injection.views.ChargingPointDetailsViewBindings.injectPresenter(chargingPointDetailsView, singletonC.chargingSessionController)
            app.injection.views.ChargingPointDetailsViewBindings.injectPresenterFactory(chargingPointDetailsView, singletonC.analyticsTracker)
            app.injection.views.ChargingPointDetailsViewBindings.injectSessionPresenter(chargingPointDetailsView, singletonC.localPaymentMethodManager)
            app.injection.views.ChargingPointDetailsViewBindings.injectImageLoader(chargingPointDetailsView, singletonC.remoteConfig)
        }

        override fun injectView(chargingPointDetailsSessionStartAllowedView: com.eltetix.laadpalen.ui.view.ChargingPointDetailsSessionStartAllowedView) {
        }

        override fun injectCardView(chargingPointsGroupCardView: com.eltetix.laadpalen.ui.view.ChargingPointsGroupCardView) {
            app.injection.views.ChargingPointsGroupCardViewBindings.injectFormatter(chargingPointsGroupCardView, singletonC.favoriteChargingPoints)
            app.injection.views.ChargingPointsGroupCardViewBindings.injectPresenter(chargingPointsGroupCardView, singletonC.chargingPointMonitor)
        }

        override fun injectDistanceView(distanceView: com.eltetix.laadpalen.ui.view.DistanceView) {
            app.injection.views.DistanceViewBindings.injectPresenterFactory(distanceView, singletonC.analyticsTracker)
        }
    }

    /** Fills each service through its injector interface. */
    private class ServiceCImpl(
        private val singletonC: SingletonCImpl,
    ) : ServiceComponent,
        GeneratedComponent,
        com.eltetix.laadpalen.service.MyFirebaseMessagingService_GeneratedInjector,
        com.eltetix.laadpalen.service.DownloadDorviLixService_GeneratedInjector {

        override fun injectMyFirebaseMessagingService(myFirebaseMessagingService: com.eltetix.laadpalen.service.MyFirebaseMessagingService) {
            com.eltetix.laadpalen.service.MyFirebaseMessagingService_MembersInjector.injectChargingSessionController(myFirebaseMessagingService, singletonC.chargingSessionController)
            com.eltetix.laadpalen.service.MyFirebaseMessagingService_MembersInjector.injectPaymentController(myFirebaseMessagingService, singletonC.localPaymentMethodManager)
            com.eltetix.laadpalen.service.MyFirebaseMessagingService_MembersInjector.injectUserController(myFirebaseMessagingService, singletonC.deviceRegistrar)
        }

        override fun injectDownloadDorviLixService(downloadDorviLixService: com.eltetix.laadpalen.service.DownloadDorviLixService) {
            downloadDorviLixService.chargingSessionController = singletonC.chargingSessionController
            downloadDorviLixService.nuonAnalytics = singletonC.analyticsTracker
        }
    }

    private class ViewModelCImpl(
        private val singletonC: SingletonCImpl,
        private val savedStateHandle: SavedStateHandle,
    ) : ViewModelComponent,
        GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            SplashViewModel::class.java to Provider<ViewModel> {
                SplashViewModel(
                    singletonC.application,
                    singletonC.appConfig,
                    singletonC.deviceRegistrar,
                    singletonC.chargingSessionController,
                    singletonC.versionChecker,
                    singletonC.shortcutCreator,
                    singletonC.remoteConfig,
                    singletonC.localPaymentMethodManager,
                    singletonC.clock(),
                    singletonC.analyticsTracker,
                )
            },
            SearchViewModel::class.java to Provider<ViewModel> {
                val recentSearches = singletonC.recentSearchLocalRepository
                SearchViewModel(
                    savedStateHandle,
                    GetSearchContentsUseCase(ChargingPointSearchRepository(singletonC.chargingPointApi, Dispatchers.IO)),
                    GetSearchAutocompleteSuggestionsUseCase(singletonC.locationApi),
                    GetSearchAutocompleteDetailsUseCase(singletonC.locationApi),
                    GetChargingPointDetailsUseCase(singletonC.chargingPointApi),
                    GetRecentSearchChargingGroupsUseCase(recentSearches),
                    AddChargingGroupToRecentSearchUseCase(recentSearches),
                    GetRecentSearchAddressUseCase(recentSearches),
                    AddAddressToRecentSearchUseCase(recentSearches),
                    singletonC.locationManager,
                    singletonC.mapEventManager,
                    singletonC.connectivityProvider,
                    singletonC.eventTracker,
                )
            },
            MoreViewModel::class.java to Provider<ViewModel> {
                MoreViewModel(singletonC.deviceRegistrar, singletonC.authenticationMonitor)
            },
            LegalViewModel::class.java to Provider<ViewModel> { LegalViewModel(singletonC.deviceRegistrar) },
            SettingsViewModel::class.java to Provider<ViewModel> {
                SettingsViewModel(singletonC.appConfig, singletonC.deviceRegistrar, singletonC.hostOverrideInterceptor)
            },
            FavoriteViewModel::class.java to Provider<ViewModel> {
                FavoriteViewModel(
                    singletonC.eventTracker,
                    singletonC.mapEventManager,
                    FavoriteWithMonitoredStationsUseCase(singletonC.chargingGroupMonitor, singletonC.favoriteSync),
                    RemoveChargingGroupFromFavoriteUseCase(singletonC.favoriteSync),
                    RemoveChargingGroupFromMonitoredUseCase(singletonC.chargingGroupMonitor),
                    AddChargingGroupToFavoriteUseCase(singletonC.favoriteSync),
                    AddSelectedChargingGroupToMonitoredUseCase(singletonC.chargingGroupMonitor),
                    IsMonitoredUseCase(singletonC.chargingGroupMonitor),
                    IsFavoriteUseCase(singletonC.favoriteSync),
                    SelectCurrentChargingGroupUseCase(singletonC.chargingGroupMonitor),
                )
            },
            MonitoringTimeSelectionViewModel::class.java to Provider<ViewModel> {
                MonitoringTimeSelectionViewModel(
                    singletonC.application,
                    AddSelectedChargingGroupToMonitoredUseCase(singletonC.chargingGroupMonitor),
                )
            },
            ChargingIndicatorViewModel::class.java to Provider<ViewModel> {
                ChargingIndicatorViewModel(PollerFlowHolder(singletonC.chargingSessionPoller), singletonC.appRouter)
            },
            com.eltetix.laadpalen.viewmodel.InchargeMapViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.InchargeMapViewModel(
                    singletonC.application,
                    singletonC.chargingSelectionViewModel,
                    singletonC.chargingSessionController,
                    singletonC.activeSessionsViewModel,
                    singletonC.localPaymentMethodManager,
                    singletonC.backendClient,
                    singletonC.mapElementsController,
                    singletonC.mapFilterController,
                    singletonC.radiusPreference,
                    singletonC.locationTracker,
                    singletonC.favoriteChargingPoints,
                    singletonC.clock(),
                    singletonC.chargingPointMonitor,
                    singletonC.moneyAuthorizationManager,
                    singletonC.analyticsTracker,
                    singletonC.remoteConfig,
                    AddChargingGroupToFavoriteUseCase(singletonC.favoriteSync),
                    RemoveChargingGroupFromFavoriteUseCase(singletonC.favoriteSync),
                    RemoveChargingGroupFromMonitoredUseCase(singletonC.chargingGroupMonitor),
                    SelectCurrentChargingGroupUseCase(singletonC.chargingGroupMonitor),
                    singletonC.mapEventManager,
                    singletonC.backendClient,
                    singletonC.connectivityProvider,
                )
            },
            com.eltetix.laadpalen.viewmodel.MyCardsViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyCardsViewModel(
                    singletonC.application,
                    singletonC.localPaymentMethodManager,
                    singletonC.chargingSessionController,
                    singletonC.analyticsTracker,
                )
            },
            com.drarorio.viewmodel.AdyenAddCreditCardViewModel::class.java to Provider<ViewModel> {
                com.drarorio.viewmodel.AdyenAddCreditCardViewModel(
                    singletonC.localPaymentMethodManager,
                    app.payment.CreditCardPaymentSource(singletonC.ninjaTurtlesApi),
                    app.payment.PaymentDetailsSource(singletonC.ninjaTurtlesApi),
                    singletonC.deviceRegistrar,
                )
            },
            com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardViewModel(singletonC.deviceRegistrar)
            },
            com.eltetix.laadpalen.viewmodel.ConnectChargeCardsViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ConnectChargeCardsViewModel(
                    singletonC.deviceRegistrar,
                    GetAuthConfigUseCase(singletonC.authRepository),
                    singletonC.authenticationManager,
                )
            },
            com.eltetix.laadpalen.viewmodel.MyStationsViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyStationsViewModel(
                    singletonC.autostartManager,
                    singletonC.deviceRegistrar,
                    singletonC.remoteConfig,
                    GetAuthConfigUseCase(singletonC.authRepository),
                    singletonC.authenticationManager,
                )
            },
            com.eltetix.laadpalen.viewmodel.ManualEvseIdInputViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ManualEvseIdInputViewModel(singletonC.application, singletonC.chargingApi, singletonC.locationTracker)
            },
            com.eltetix.laadpalen.viewmodel.QrCodeScannerViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.QrCodeScannerViewModel(
                    singletonC.application, singletonC.chargingApi, singletonC.locationTracker, singletonC.analyticsTracker,
                )
            },
            com.eltetix.laadpalen.chargingsession.ChargingSessionViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.chargingsession.ChargingSessionViewModel(
                    singletonC.chargingSelectionViewModel,
                    singletonC.chargingSessionController,
                    singletonC.activeSessionsViewModel,
                    singletonC.moneyAuthorizationManager,
                    singletonC.clock(),
                    singletonC.appNavigation,
                    singletonC.remoteConfig,
                    singletonC.chargingSessionPoller,
                    singletonC.pollerController,
                    singletonC.authenticationManager,
                    GetAuthConfigUseCase(singletonC.authRepository),
                    singletonC.localPaymentMethodManager,
                )
            },
            com.eltetix.laadpalen.viewmodel.DorviLixViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.DorviLixViewModel(
                    singletonC.application,
                    singletonC.activeSessionsViewModel,
                    singletonC.chargingSessionController,
                    singletonC.moneyAuthorizationManager,
                    singletonC.chargingSessionFilterStore,
                    singletonC.localPaymentMethodManager,
                    singletonC.clock(),
                    singletonC.deviceRegistrar,
                )
            },
            com.eltetix.laadpalen.viewmodel.DorviLixFilterViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.DorviLixFilterViewModel(singletonC.chargingSessionFilterStore, singletonC.favoritesRepository)
            },
            com.eltetix.laadpalen.viewmodel.ChargingSessionDetailsViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ChargingSessionDetailsViewModel(singletonC.deviceRegistrar, singletonC.receiptDownloader)
            },
            com.eltetix.laadpalen.viewmodel.ChargingSessionSummaryViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ChargingSessionSummaryViewModel(singletonC.chargingSessionController)
            },
            com.eltetix.laadpalen.viewmodel.PaymentMethodChoiceViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.PaymentMethodChoiceViewModel(singletonC.application, singletonC.localPaymentMethodManager)
            },
            com.eltetix.laadpalen.viewmodel.MyChargingStationAutostartViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyChargingStationAutostartViewModel(singletonC.autostartManager)
            },
            com.eltetix.laadpalen.viewmodel.MyChargingStationScheduleViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyChargingStationScheduleViewModel(singletonC.autostartManager)
            },
            com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel(singletonC.autostartManager)
            },
            com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel(singletonC.priceOptimizedChargingService, singletonC.analyticsTracker)
            },
            com.eltetix.laadpalen.viewmodel.ChargePlanViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ChargePlanViewModel(singletonC.chargePlanService)
            },
            // The dashboard's: its shell and My profile.
            com.eltetix.laadpalen.viewmodel.DashboardViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.DashboardViewModel(
                    singletonC.deviceRegistrar,
                    singletonC.chargingSessionController,
                    singletonC.authCodeExchanger,
                    singletonC.authenticationMonitor,
                    singletonC.moneyAuthorizationManager,
                    singletonC.chargingMapLoader,
                    singletonC.localPaymentMethodManager,
                    singletonC.remoteConfig,
                )
            },
            com.eltetix.laadpalen.viewmodel.MyProfileViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.MyProfileViewModel(
                    singletonC.application,
                    singletonC.localPaymentMethodManager,
                    singletonC.deviceRegistrar,
                    GetAuthConfigUseCase(singletonC.authRepository),
                    singletonC.authenticationManager,
                    singletonC.tokenStore,
                )
            },
            // The payment method choice for a session and the prompt after a change of default method.
            com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel(
                    singletonC.application,
                    singletonC.appNavigation,
                    singletonC.sessionRepository,
                    singletonC.authenticationManager,
                    GetAuthConfigUseCase(singletonC.authRepository),
                    singletonC.localPaymentMethodManager,
                    creditcard.IsCreditCardAddedUseCase(singletonC.appConfig),
                    creditcard.MarkCreditCardAddedUseCase(singletonC.appConfig),
                    singletonC.chargingSessionController,
                    singletonC.deviceRegistrar,
                    singletonC.analyticsTracker,
                )
            },
            com.eltetix.laadpalen.viewmodel.PaymentMethodChangedPromptViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.PaymentMethodChangedPromptViewModel(singletonC.localPaymentMethodManager)
            },
            com.eltetix.laadpalen.viewmodel.FilterViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.FilterViewModel(singletonC.chargingFilterController)
            },
            com.eltetix.laadpalen.viewmodel.SearchUserAddressViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.SearchUserAddressViewModel(
                    GetSearchAutocompleteSuggestionsUseCase(singletonC.locationApi),
                    singletonC.getSearchedRepository(),
                    singletonC.getUserPreferenceController(),
                )
            },
            com.eltetix.laadpalen.viewmodel.ChargeCardRegisterViewModel::class.java to Provider<ViewModel> {
                com.eltetix.laadpalen.viewmodel.ChargeCardRegisterViewModel(
                    singletonC.chargingApi as com.drarorio.network.RestMobileBackendRepository,
                    singletonC.localPaymentMethodManager,
                )
            },
            com.norratia.feature.mapview.MapViewViewModel::class.java to Provider<ViewModel> {
                com.norratia.feature.mapview.MapViewViewModel(
                    clusters.ClustersUseCase(data.cluster.ChargingClusterRepository(singletonC.chargingPointApi)),
                    groups.GroupsListUseCase(singletonC.chargingPointGroupApi),
                )
            },
        )

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

        companion object {
            /** The view models the components build; every other one goes to the default factory. */
            val KEYS: Map<Class<*>, Boolean> = mapOf(
                SplashViewModel::class.java to true,
                SearchViewModel::class.java to true,
                MoreViewModel::class.java to true,
                LegalViewModel::class.java to true,
                SettingsViewModel::class.java to true,
                FavoriteViewModel::class.java to true,
                MonitoringTimeSelectionViewModel::class.java to true,
                ChargingIndicatorViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.InchargeMapViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyCardsViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ConnectChargeCardsViewModel::class.java to true,
                com.drarorio.viewmodel.AdyenAddCreditCardViewModel::class.java to true,
                com.eltetix.laadpalen.ui.fragment.select_payment.OrderChargeCardViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ManualEvseIdInputViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.QrCodeScannerViewModel::class.java to true,
                com.eltetix.laadpalen.chargingsession.ChargingSessionViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.DorviLixViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.DorviLixFilterViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ChargingSessionDetailsViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ChargingSessionSummaryViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.PaymentMethodChoiceViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyStationsViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyChargingStationAutostartViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyChargingStationScheduleViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyChargingStationEditScheduleViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.PriceOptimizedChargingConfigViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ChargePlanViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.DashboardViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.MyProfileViewModel::class.java to true,
                com.eltetix.laadpalen.ui.fragment.select_payment.SelectPaymentMethodViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.PaymentMethodChangedPromptViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.FilterViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.SearchUserAddressViewModel::class.java to true,
                com.eltetix.laadpalen.viewmodel.ChargeCardRegisterViewModel::class.java to true,
                com.norratia.feature.mapview.MapViewViewModel::class.java to true,
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
