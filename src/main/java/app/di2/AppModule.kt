/*
 * Wires the charging app's managers, repositories and view models into the singleton component.
 * Dagger binds by return type, not by provider name, so a provider like provideAccountController
 * supplies a VersionChecker. Each provider takes its collaborators from the graph and passes them
 * on, often in a different order than its parameter list, so the constructor's order decides
 * meaning. ChargingApi and ChargingPreferences feed most managers, while DeviceRegistrar and
 * LocalPaymentMethodManager feed both ChargingSessionManager and SessionSyncAction. Every binding
 * here is @Reusable: Dagger may reuse an instance, but it does not promise one shared object per
 * process.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.charging.ActiveSessionsViewModel
import app.charging.AutostartManager
import app.charging.BackendClient
import app.charging.ChargePlanService
import app.charging.ChargingFilterController
import app.charging.ChargingPointMonitor
import app.charging.ChargingSelectionViewModel
import app.charging.ChargingSessionFilterStore
import app.charging.ChargingSessionManager
import app.charging.DeviceRegistrar
import app.charging.FavoriteChargingPoints
import app.charging.LocalPaymentMethodManager
import app.charging.MapFilterController
import app.charging.MapMarkerRenderer
import app.charging.MoneyAuthorizationManager
import app.charging.PriceOptimizedChargingService
import app.charging.RadiusPreference
import app.charging.ReceiptDownloader
import app.charging.VersionChecker
import app.charging2.FavoriteRepository as FavoriteSource
import app.charging2.FavoritesRepository
import app.charging2.LocalChargingPointsRepository
import app.charging2.LocationRepository
import app.scheduling.ChargingSessionScheduler
import app.sessions.SessionSyncAction
import app.sessions2.ChargingSessionPoller
import app.session.TokenStore
import app.session2.AuthenticationMonitor
import app.session2.SessionRepository
import app.ui.ClusterMarkerFactory
import api.client.ChargingApi
import api.client.ChargingPreferences
import api.client.UserConfig
import com.drarorio.domain.AppBuildType
import com.drarorio.network.NinjaTurtlesApi
import com.google.gson.Gson
import com.eltetix.laadpalen.BuildConfig
import com.eltetix.laadpalen.controller.FaqController
import com.eltetix.laadpalen.storage.InchargeSettingsRepository
import com.eltetix.laadpalen.storage.PaymentMethodsRepository
import com.eltetix.laadpalen.storage.UserRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.config.AppConfig
import app.sessions.SessionAction
import storage.SessionRepositoryImpl
import storage.UserConfigImpl
import util.Clock

@Module
@InstallIn(value = [SingletonComponent::class])
class AppModule {

    /**
     * Re-exposes the application context as plain Context. This lets provideFaqController and
     * provideCurrentUserController take an unqualified Context parameter.
     */
    @Provides
    @Reusable
    fun provideContext(@ApplicationContext context: Context): Context = context

    /**
     * Binds the SessionRepository type to SessionRepositoryImpl, which is built from the AppConfig
     * supplied by provideConfig.
     */
    @Provides
    @Reusable
    fun provideSessionRepository(config: AppConfig): SessionRepository = SessionRepositoryImpl(config)

    /**
     * UserConfig is backed by UserConfigImpl on the application context, and ChargingPreferences
     * below reads from it.
     */
    @Provides
    @Reusable
    fun provideUserConfig(@ApplicationContext context: Context): UserConfig = UserConfigImpl(context)

    /**
     * Builds DeviceRegistrar. The arguments are reordered for its constructor: the user repository
     * comes before the token store, and the API goes fourth. LocalPaymentMethodManager and
     * SessionSyncAction both inject the result.
     */
    @Reusable
    @Provides
    fun provideUserController(
        application: Application,
        mobileBackendRepository: ChargingApi,
        userRepository: UserRepository,
        userPreferencesRepository: TokenStore,
        nuonAnalytics: AnalyticsTracker,
        appClock: Clock,
        sessionRepository: SessionRepository,
    ) = DeviceRegistrar(
        application,
        userRepository,
        userPreferencesRepository,
        mobileBackendRepository,
        nuonAnalytics,
        appClock,
        sessionRepository
    )

    /**
     * UserRepository pairs AppConfig with the shared Gson, while ChargingPreferences below pairs
     * UserConfig with Gson.
     */
    @Reusable
    @Provides
    fun provideUserRepository(config: AppConfig, gson: Gson): UserRepository = UserRepository(config, gson)

    @Reusable
    @Provides
    fun provideLocalUserRepository(
        config: UserConfig,
        gson: Gson,
    ): ChargingPreferences = ChargingPreferences(config, gson)

    @Reusable
    @Provides
    fun provideAccountController(backendRepository: ChargingApi) = VersionChecker(backendRepository)

    @Reusable
    @Provides
    fun provideBuildType(): AppBuildType {
        // When BUILD_TYPE equals "debug", the app targets ACCEPTANCE. Any other
        // result selects PRODUCTION.
        val isDebugBuild = BuildConfig.BUILD_TYPE.equals("debug", false)
        // The comparison uses ignoreCase false, so it is case-sensitive: "debug" gives ACCEPTANCE,
        // but "Debug" or "release" give PRODUCTION. NetworkModule uses this value to pick the API
        // environment, and ConfigModule uses it for the incharge configuration.
        return when {
            isDebugBuild -> AppBuildType.ACCEPTANCE
            else -> AppBuildType.PRODUCTION
        }
    }

    @Reusable
    @Provides
    fun provideChargingPointsController(mobileBackendRepository: ChargingApi) = ChargePlanService(mobileBackendRepository)

    @Reusable
    @Provides
    fun provideBadgeController(mobileBackendRepository: ChargingApi) = BackendClient(mobileBackendRepository)

    /**
     * Creating this manager pulls in a long chain: LocalPaymentMethodManager, which needs
     * DeviceRegistrar and AuthenticationMonitor, plus ActiveSessionsViewModel, the scheduler and
     * the poller. The API is listed fourth here but is passed first.
     */
    @Reusable
    @Provides
    fun provideChargingSessionController(
        paymentController: LocalPaymentMethodManager,
        clock: Clock,
        dorviLixRepository: FavoritesRepository,
        mobileBackendRepository: ChargingApi,
        inchargeJobScheduler: ChargingSessionScheduler,
        activeDorviLixPoller: ChargingSessionPoller,
        reactiveChargingSessionController: ActiveSessionsViewModel,
    ) = ChargingSessionManager(
        mobileBackendRepository,
        paymentController,
        reactiveChargingSessionController,
        clock,
        dorviLixRepository,
        inchargeJobScheduler,
        activeDorviLixPoller,
    )

    @Reusable
    @Provides
    fun provideWalletController(userRepository: UserRepository) = ChargingSessionFilterStore(userRepository)

    /**
     * Supplies MoneyAuthorizationManager, built from the API and the InchargeSettingsRepository
     * made by provideInchargeSettingsRepository.
     */
    @Reusable
    @Provides
    fun provideInchargeSettingsController(
        backendRepository: ChargingApi,
        inchargeSettingsRepository: InchargeSettingsRepository,
    ) = MoneyAuthorizationManager(backendRepository, inchargeSettingsRepository)

    /**
     * ChargingSelectionViewModel depends on FavoriteChargingPoints, ChargingPointMonitor and
     * BackendClient, all built by other providers in this module. The context is passed as the
     * first argument.
     */
    @Reusable
    @Provides
    fun provideLocationController(
        @ApplicationContext context: Context,
        mobileBackendRepository: ChargingApi,
        localUserRepository: ChargingPreferences,
        favoritesController: FavoriteChargingPoints,
        monitoredChargingPointsController: ChargingPointMonitor,
        chargingLocationLoader: BackendClient,
    ) = ChargingSelectionViewModel(
        context,
        mobileBackendRepository,
        localUserRepository,
        favoritesController,
        monitoredChargingPointsController,
        chargingLocationLoader
    )

    @Provides
    @Reusable
    fun provideConfig(@ApplicationContext context: Context) = AppConfig(context)

    /**
     * The Context here resolves through provideContext. The constructor receives the arguments as
     * context, api, config.
     */
    @Provides
    @Reusable
    fun provideFaqController(api: NinjaTurtlesApi, config: AppConfig, context: Context) = FaqController(context, api, config)

    @Reusable
    @Provides
    fun provideFavoritesController(
        localChargingPointsRepository: LocalChargingPointsRepository,
        localFavoriteParamsRepository: FavoriteSource,
        mobileBackendRepository: ChargingApi,
    ) = FavoriteChargingPoints(localChargingPointsRepository, localFavoriteParamsRepository, mobileBackendRepository)

    /**
     * ReceiptDownloader takes the API first and the context second, the reverse of the parameter
     * list.
     */
    @Reusable
    @Provides
    fun provideCurrentUserController(
        context: Context,
        mobileBackendRepository: ChargingApi,
    ) = ReceiptDownloader(mobileBackendRepository, context)

    @Reusable
    @Provides
    fun provideLocalUserController(localUserRepository: ChargingPreferences) = ChargingFilterController(localUserRepository)

    /**
     * Gson with default settings. All four repositories here that take a Gson (UserRepository,
     * ChargingPreferences, InchargeSettingsRepository, PaymentMethodsRepository) get it from this
     * provider.
     */
    @Reusable
    @Provides
    fun provideGson(): Gson = Gson()

    @Reusable
    @Provides
    fun provideInchargeJobScheduler(@ApplicationContext context: Context) = ChargingSessionScheduler(context)

    @Reusable
    @Provides
    fun provideInchargeSettingsRepository(config: AppConfig, gson: Gson): InchargeSettingsRepository = InchargeSettingsRepository(config, gson)

    /**
     * ActiveSessionsViewModel is built from the API, LocationRepository and TokenStore, and
     * ChargingSessionManager receives it as a constructor argument.
     */
    @Reusable
    @Provides
    fun provideReactiveChargingSessionController(
        mobileBackendRepository: ChargingApi,
        localReactiveDorviLixRepository: LocationRepository,
        userPreferencesRepository: TokenStore,
    ) = ActiveSessionsViewModel(mobileBackendRepository, localReactiveDorviLixRepository, userPreferencesRepository)

    @Reusable
    @Provides
    fun provideUserPreferencesController(localUserRepository: ChargingPreferences) = RadiusPreference(localUserRepository)

    @Reusable
    @Provides
    fun provideMarkersBitmapProvider(application: Application) = ClusterMarkerFactory(application)

    /**
     * The arguments are passed in the same order as the parameters. The monitor shares
     * LocalChargingPointsRepository with FavoriteChargingPoints.
     */
    @Reusable
    @Provides
    fun provideMonitoredChargingPointsController(
        localChargingPointsRepository: LocalChargingPointsRepository,
        mobileBackendRepository: ChargingApi,
        inchargeJobScheduler: ChargingSessionScheduler,
        userRepositoryNew: ChargingPreferences,
        appClock: Clock,
    ) = ChargingPointMonitor(localChargingPointsRepository, mobileBackendRepository, inchargeJobScheduler, userRepositoryNew, appClock)

    @Reusable
    @Provides
    fun provideFeedbackController(mobileBackendRepository: ChargingApi) = AutostartManager(mobileBackendRepository)

    /**
     * MapMarkerRenderer needs ChargingSessionManager, FavoriteChargingPoints and
     * ChargingPointMonitor. Resolving it therefore constructs most of the charging bindings in
     * this module.
     */
    @Reusable
    @Provides
    fun provideMapController(
        application: Application,
        markersBitmapProvider: ClusterMarkerFactory,
        mapFilterController: MapFilterController,
        favoritesController: FavoriteChargingPoints,
        monitoredChargingPointsController: ChargingPointMonitor,
        chargingSessionController: ChargingSessionManager,
    ) = MapMarkerRenderer(
        application,
        markersBitmapProvider,
        mapFilterController,
        favoritesController,
        monitoredChargingPointsController,
        chargingSessionController
    )

    /**
     * Any change to this constructor touches both ChargingSessionManager and SessionSyncAction,
     * because both inject LocalPaymentMethodManager.
     */
    @Reusable
    @Provides
    fun providePaymentController(
        mobileBackendRepository: ChargingApi,
        paymentMethodsRepository: PaymentMethodsRepository,
        sessionRepository: SessionRepository,
        userController: DeviceRegistrar,
        authenticationMonitor: AuthenticationMonitor,
        config: AppConfig,
    ) = LocalPaymentMethodManager(
        mobileBackendRepository,
        paymentMethodsRepository,
        sessionRepository,
        userController,
        authenticationMonitor,
        config
    )

    /**
     * Unlike the other repositories here, PaymentMethodsRepository takes Gson first and AppConfig
     * second.
     */
    @Reusable
    @Provides
    fun providePaymentMethodsRepository(config: AppConfig, gson: Gson) = PaymentMethodsRepository(gson, config)

    /**
     * Callers inject the SessionAction type. The concrete SessionSyncAction receives the
     * application context, the session repository, the payment manager and DeviceRegistrar.
     */
    @Reusable
    @Provides
    fun provideSessionController(
        @ApplicationContext context: Context,
        sessionRepository: SessionRepository,
        paymentController: LocalPaymentMethodManager,
        userController: DeviceRegistrar,
    ): SessionAction = SessionSyncAction(context, sessionRepository, paymentController, userController)

    @Reusable
    @Provides
    fun provideNotificationsController(mobileBackendRepository: ChargingApi) = PriceOptimizedChargingService(mobileBackendRepository)

}
