/*
 * Maps the app's charging, payment, station, device and session operations onto calls of the `api`
 * interface and returns each result as an RxJava Single or Completable. Most methods follow one
 * path: build a request object, call `api`, then map the raw reply through a transform or mapper
 * function into a domain model. The cluster and V2 search methods first turn ChargingFilterParams
 * into status, payment-type and plug-type lists. Login encrypts the credentials with
 * `backendCipher` before sending them. Starting and stopping a session read the raw HTTP response
 * themselves, and on 401 they notify `authenticationMonitor` before failing.
 */
package com.drarorio.network

import api.client.ChargingApi
import app.session2.AuthenticationMonitor
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.enums.ChargingStationRequestCategory
import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.ChangeConfigState
import com.drarorio.domain.model.ChargePlan
import com.drarorio.domain.model.ChargingPointSearchTrace
import com.drarorio.domain.model.DimensionalQuantity
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.PriceOptimizedChargingConfig
import com.drarorio.domain.model.PriceOptimizedChargingConfigWithState
import com.drarorio.domain.model.RemotePaymentMethod
import com.drarorio.domain.model.ReportIssueUserData
import com.drarorio.domain.model.Schedule
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationChargingPointsStatuses
import com.drarorio.domain.model.Version
import com.drarorio.domain.model.WhitelistedCard
import com.drarorio.domain.model.assignments.PendingAssignments
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionCost
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.domain.model.device.IncomingRegisteringDevice
import com.drarorio.domain.model.device.OutgoingRegisteringDevice
import com.drarorio.domain.model.device.RemoteDeviceSettings
import com.drarorio.network.exception.GeneralServerException
import com.drarorio.network.exception.InvalidServerDataException
import com.drarorio.network.exception.UnauthorisedException
import com.drarorio.network.middleware.MiddlewareChargingSessionTranslations
import com.drarorio.network.request.AssignCardRequest
import com.drarorio.network.request.ChangeScheduleStateRequest
import com.drarorio.network.request.ChargingSessionPostRequest
import com.drarorio.network.request.ChargingSessionStopRequest
import com.drarorio.network.request.ChargingStationByUUIDsRequest
import com.drarorio.network.request.ChargingStationsListRequest
import com.drarorio.network.request.LoginPostRequest
import com.drarorio.network.request.PaymentMethodPostRequest
import com.drarorio.network.request.RegisterDevicePostRequest
import com.drarorio.network.response.AutostartConfigurationSetupDto
import com.drarorio.network.response.AutostartStatusDto
import com.drarorio.network.response.ScheduleDto
import com.drarorio.network.response.toConfigStateDto
import com.drarorio.network.response.toPriceOptimizedChargingConfigDto
import com.norratia.core.model.charginggroup.ChargingGroupV2
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.filter.ChargingFilterParams
import com.norratia.core.model.location.Coordinates
import com.norratia.core.model.monitored.MonitoredChargingPoint
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPointStatus
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPaymentType
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest
import androidx.annotation.Keep
import app.mapping.toChargingPoint
import gk.BackendCipher
import kotlinx.coroutines.runBlocking
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.net.HttpURLConnection
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import app.mapping.toNetworkPlugType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no mutable state of its own, only the three constructor dependencies.
 * `authenticationMonitor` is public and is used only by the two session methods that handle HTTP
 * 401 themselves.
 */
class RestMobileBackendRepository(
    private val api: NinjaTurtlesApi, private val backendCipher: BackendCipher, val authenticationMonitor: AuthenticationMonitor
) : ChargingApi {

    /**
     * Searches the rectangle between the north-west and south-east corners. The internal-stations
     * flag is always false here.
     */
    fun getChargingPoints(
        coordinatesNW: Coordinates, coordinatesSE: Coordinates, category: ChargingStationRequestCategory
    ): Single<Set<ChargingPointNew>> = api.getChargingPointsSearch(
        ChargingStationsListRequest.create(coordinatesNW, coordinatesSE, category, false)
    ).map { ChargingPointsFromStationsSet(it) }

    /**
     * Like the overload above, but it takes the internal-stations flag from the filter. Every
     * other field of ChargingFilterParams is ignored on this path.
     */
    fun getChargingPoints(
        coordinatesNW: Coordinates,
        coordinatesSE: Coordinates,
        category: ChargingStationRequestCategory,
        chargingFilterParams: ChargingFilterParams
    ): Single<Set<ChargingPointNew>> = api.getChargingPointsSearch(
        ChargingStationsListRequest.create(
            coordinatesNW,
            coordinatesSE,
            category,
            chargingFilterParams.internalStationsOnly
        )
    ).map { ChargingPointsFromStationsSet(it) }

    /**
     * doOnError only runs ChargingPointsErrorHandler as a side effect, and the error still reaches
     * the subscriber. It sits before map, so it sees request failures but not failures thrown by
     * ChargingPointsListTransform.
     */
    override fun getChargingPoints(chargingGroupV2: ChargingGroupV2): Single<List<ChargingPointNew>> {
        // Uppercases with Locale.ROOT so the result does not depend on the device language. For
        // example, "1a2b…" becomes "1A2B…", with no locale-specific letter mapping.
        val chargingPointsUUIDs = chargingGroupV2.chargingPointUUIDS.map { it.toString().uppercase(Locale.ROOT) }
        return api.getChargingPointsByUUIDs(
            ChargingStationByUUIDsRequest(chargingPointsUUIDs)
        ).doOnError { ChargingPointsErrorHandler(it) }
            .map { ChargingPointsListTransform(it) }
    }

    override fun addPaymentMethod(
        shopperReference: String,
        recurringDetailsReference: String,
        email: String,
        paymentVariantDescription: String?,
        paymentVariantName: String?
    ): Single<RemotePaymentMethod> {
        // The type stays at the request's default "ADYEN". A null description or variant name is
        // passed through unchanged.
        return api.postPaymentMethod(
            PaymentMethodPostRequest(
                shopperReference = shopperReference,
                token = recurringDetailsReference,
                email = email,
                name = paymentVariantDescription,
                creditCardType = paymentVariantName
            )
        ).map { AddPaymentMethodTransform(it) }
    }

    /**
     * Passes the call straight through; the reply carries nothing beyond success or failure.
     */
    override fun assignCard(cardNumber: String): Single<Unit> {
        return api.assignCard(AssignCardRequest(cardNumber))
    }

    override fun changePriceOptimizedChargingConfigState(
        stationName: String, configState: ChangeConfigState
    ): Completable {
        return api.changePriceOptimizedChargingConfigState(stationName, configState.toConfigStateDto())
    }

    override fun changeScheduleState(stationName: String, state: String): Completable {
        return api.changeScheduleState(stationName, ChangeScheduleStateRequest(state))
    }

    /**
     * Returns the raw Retrofit Response rather than a mapped model, so the caller must check the
     * status code and consume or close the body.
     */
    override fun downloadReceipt(receiptName: String): Single<Response<ResponseBody>> {
        return api.downloadReceipt(receiptName)
    }

    /**
     * No mapping is done: subscribers get the network models as the api returns them.
     */
    override fun getActiveDorviLix(): Single<List<NetworkActiveChargingSession>> =
        api.getActiveSessions()

    /**
     * installationId is sent as a string. Both times are truncated to whole seconds, so
     * 10:15:30.123456 becomes 10:15:30 before the request is built.
     */
    override fun getChargePlan(
        stationName: String,
        installationId: Int,
        from: LocalDateTime,
        to: LocalDateTime
    ): Single<ChargePlan> =
        api.getChargePlan(
            stationName,
            installationId.toString(),
            from.truncatedTo(ChronoUnit.SECONDS),
            to.truncatedTo(ChronoUnit.SECONDS)
        ).map { ChargePlanTransform(it) }

    @Keep
    override fun getChargingClusters(
        coordinatesNW: Coordinates,
        coordinatesSE: Coordinates,
        chargingFilterParams: ChargingFilterParams
    ): Single<Set<ChargingPointsCluster>> {
        // AVAILABLE is always included. When availableOnly is false, three more statuses are
        // added, so the request lists four statuses instead of one.
        val mutableChargingStatuses = mutableListOf(NetworkChargingPointStatus.AVAILABLE).apply {
            if (!chargingFilterParams.availableOnly) {
                addAll(
                    listOf(
                        NetworkChargingPointStatus.OCCUPIED,
                        NetworkChargingPointStatus.UNKNOWN,
                        NetworkChargingPointStatus.ERROR
                    )
                )
            }
        }

        // Stays empty unless remoteStartFromApp is set. In that case exactly CHARGECARD and ADYEN
        // are listed.
        val mutableChargingPaymentTypes = mutableListOf<NetworkPaymentType>().apply {
            if (chargingFilterParams.remoteStartFromApp) {
                addAll(listOf(NetworkPaymentType.CHARGECARD, NetworkPaymentType.ADYEN))
            }
        }

        // An empty plug-type filter is sent as every NetworkPlugType value. Otherwise each
        // required type is mapped one to one with toNetworkPlugType.
        val mutableChargingPlugTypes = when {
            chargingFilterParams.requiredPlugTypes.isEmpty() -> NetworkPlugType.values().toList()
            else -> chargingFilterParams.requiredPlugTypes.map { it.toNetworkPlugType() }.toList()
        }
        // The two corners go in as a list in NW, SE order. The power range is copied from the
        // filter unchanged.
        return api.getChargingClusters(
            NetworkClusterRequest(
                coordinates = listOf(coordinatesNW, coordinatesSE),
                power = NetworkClusterRequest.Power(
                    powerMin = chargingFilterParams.powerMin, powerMax = chargingFilterParams.powerMax
                ),
                connectorTypes = mutableChargingPlugTypes,
                statusesList = mutableChargingStatuses,
                remoteStartWith = mutableChargingPaymentTypes,
                internalStationsOnly = chargingFilterParams.internalStationsOnly
            )
        ).map { ChargingClustersTransform(it) }
    }

    /**
     * Looks up by numeric id, unlike the UUID-based lookups below, and maps with toChargingPoint.
     */
    fun getChargingPoint(uuid: Long): Single<ChargingPointNew> =
        api.getChargingPoint(uuid).map { it.toChargingPoint() }

    /**
     * Wraps the single UUID in a one-element list and uppercases it with Locale.ROOT, reusing the
     * batch endpoint. ChargingPointDetailsTransform then turns the list reply into one
     * ChargingPointNew.
     */
    override fun getChargingPointDetails(chargingPointUUID: String): Single<ChargingPointNew> =
        api.getChargingPointsByUUIDs(ChargingStationByUUIDsRequest(listOf(chargingPointUUID).map { it.uppercase(Locale.ROOT) }))
            .doOnError { ChargingPointDetailsErrorHandler(it) }
            .map { ChargingPointDetailsTransform(it) }

    /**
     * The UUID is passed as given, with no case conversion, unlike getChargingPointDetails.
     */
    override fun getChargingPointNeighbours(chargingPointUUID: String): Single<List<ChargingPointNew>> =
        api.getChargingPointNeighbours(chargingPointUUID)
            .doOnError { ChargingPointNeighboursErrorHandler(it) }
            .map { ChargingPointNeighboursTransform(it) }

    /**
     * Each corner is split into separate latitude and longitude parameters: NW gives the top-left
     * pair and SE the bottom-right pair.
     */
    fun getChargingPointsStatuses(
        coordinatesNW: Coordinates, coordinatesSE: Coordinates
    ): Single<Map<Long, NetworkChargingPointStatus>> = api.getChargingPointsStatuses(
        topLeftLatitude = coordinatesNW.latitude,
        topLeftLongitude = coordinatesNW.longitude,
        bottomRightLatitude = coordinatesSE.latitude,
        bottomRightLongitude = coordinatesSE.longitude
    ).map { ChargingPointsStatusesTransform(it) }

    /**
     * Builds the same status, payment-type and plug-type lists as getChargingClusters and also
     * sends the category. Here doOnError comes after map, so ChargingGroupsErrorHandler sees
     * errors from both the request and ChargingGroupsTransform.
     */
    override fun getChargingPointsV2(
        coordinatesNW: Coordinates,
        coordinatesSE: Coordinates,
        category: ChargingStationRequestCategory,
        chargingFilterParams: ChargingFilterParams
    ): Single<Set<ChargingGroupV2>> {
        val mutableChargingStatuses = mutableListOf(NetworkChargingPointStatus.AVAILABLE).apply {
            if (!chargingFilterParams.availableOnly) {
                addAll(
                    listOf(
                        NetworkChargingPointStatus.OCCUPIED,
                        NetworkChargingPointStatus.UNKNOWN,
                        NetworkChargingPointStatus.ERROR
                    )
                )
            }
        }

        val mutableChargingPaymentTypes = mutableListOf<NetworkPaymentType>().apply {
            if (chargingFilterParams.remoteStartFromApp) {
                addAll(listOf(NetworkPaymentType.CHARGECARD, NetworkPaymentType.ADYEN))
            }
        }
        // Same rule as in getChargingClusters: an empty filter means every plug type.
        val mutableChargingPlugTypes = if (chargingFilterParams.requiredPlugTypes.isEmpty()) {
            NetworkPlugType.values().toList()
        } else {
            chargingFilterParams.requiredPlugTypes.map { it.toNetworkPlugType() }.toList()
        }
        // The corners are passed as a two-element ArrayList in NW, SE order.
        return api.getChargingPointsSearchV2(
            ChargingStationsListRequest(
                arrayListOf(coordinatesNW, coordinatesSE),
                category = category,
                power = NetworkClusterRequest.Power(
                    powerMin = chargingFilterParams.powerMin, powerMax = chargingFilterParams.powerMax
                ),
                connectorTypes = mutableChargingPlugTypes,
                statusesList = mutableChargingStatuses,
                remoteStartWith = mutableChargingPaymentTypes,
                internalStationsOnly = chargingFilterParams.internalStationsOnly
            )
        ).map { ChargingGroupsTransform(it) }
            .doOnError { ChargingGroupsErrorHandler(it) }
    }

    fun getChargingSessionCost(chargingSessionId: String): Single<ChargingSessionCost> =
        api.getChargeSessionCost(chargingSessionId).map { ChargingSessionCostTransform(it) }

    override fun getChargingSessionMoneyAuthorizationInfo(): Single<Set<MoneyAuthorizationInfo>> =
        api.getBillingAuthorisationInfo().map { MoneyAuthorizationInfoTransform(it) }

    override fun getChargingSessionStatus(sessionId: String): Single<ChargingSessionStatus> =
        api.getChargingSessionStatus(sessionId).map { ChargingSessionStatusTransform(it) }

    /**
     * page and size are forwarded unchanged; paging rules are left to the api.
     */
    fun getDorviLix(page: Int, size: Int): Single<List<ChargingSession>> =
        api.getChargeSession(page, size).map { DorviLixTransform(it) }

    override fun getConsumedEnergyInCurrentSession(stationName: String, installationId: Int): Single<DimensionalQuantity> =
        api.getConsumedEnergyInCurrentSession(stationName, installationId).map { ConsumedEnergyTransform(it) }

    /**
     * A constant compiled into the app, not fetched from the backend. getVersion below is the
     * remote call.
     */
    fun getCurrentVersion(): Int = 12

    fun getDeviceSettings(): Single<RemoteDeviceSettings> =
        api.getDevice().map { DeviceSettingsMapper(it) }

    override fun getHistoricalDorviLix(page: Int, size: Int): Single<List<HistoricalChargingSession>> =
        api.getSessionHistory(page, size).map { HistoricalDorviLixMapper(it) }

    fun getMonitoredChargingPoints(): Single<List<MonitoredChargingPoint>> =
        api.getMonitoredChargingPoints().map { MonitoredChargingPointsMapper(it) }

    override fun getMyChargingStations(): Single<List<Station>> =
        api.getStations().map { MyChargingStationsMapper(it) }

    /**
     * Uses the callback form of the api instead of an Rx return type. The Single's emitter and
     * this repository are handed to PaymentMethodsCallback, so the Single only terminates through
     * that callback.
     */
    override fun getPaymentMethods(): Single<List<RemotePaymentMethod>> {
        return Single.create {
            // enqueue runs the call asynchronously, and the subscribing thread returns at once.
            api.getPaymentMethods().enqueue(PaymentMethodsCallback(it,this))
        }
    }

    /**
     * One request, mapped through PendingAssignmentsMapper.
     */
    override fun getPendingAssignments(): Single<PendingAssignments> {
        return api.getPendingAssignments()
            .map { PendingAssignmentsMapper(it) }
    }

    /**
     * The station name is the only key; the mapper returns the configuration together with its
     * state.
     */
    override fun getPriceOptimizedChargingConfig(stationName: String): Single<PriceOptimizedChargingConfigWithState> {
        return api.getPriceOptimizedChargingConfig(
            stationName
        ).map { PriceOptimizedChargingConfigMapper(it) }
    }

    override fun getSchedule(stationName: String): Single<Schedule> {
        return api.getSchedule(stationName).map { ScheduleMapper(it) }
    }

    override fun getStationsStatuses(): Single<List<StationChargingPointsStatuses>> =
        api.getStationsStatuses().map { StationsStatusesMapper(it) }

    override fun getVersion(): Single<Version> =
        api.getVersion().map { VersionMapper(it) }

    override fun getWhitelistedCards(stationName: String): Single<List<WhitelistedCard>> {
        return api.getWhitelistedCards(stationName).map { WhitelistedCardsMapper(it) }
    }

    /**
     * The my-stations response's accessToScheduledCharging flag (HasUserSubscriptionMapper).
     */
    override fun hasUserSubscription(): Single<Boolean?> = api.getStations()
        .map { HasUserSubscriptionMapper(it) }

    fun login(username: String, password: String): Completable = try {
        api.postLogin(
            LoginPostRequest(
                username = backendCipher.encrypt(username),
                password = backendCipher.encrypt(password)
            )
        )
    } catch (exception: Exception) {
        Completable.error(exception)
    }

    override fun logout(): Completable =
        api.postLogout()

    override fun removePaymentMethod(hashToken: String): Completable =
        api.deletePaymentMethod(hashToken)

    /**
     * The photo is optional. A null file leaves the multipart part null, and only the message and
     * reason are sent.
     */
    override fun reportIssue(
        chargingPointUUID: String, reportIssueData: ReportIssueUserData, file: File?
    ): Completable {
        var body: MultipartBody.Part? = null
        if (file != null) {
            // The file is streamed with the generic image type. The form field is "photo", and the
            // file's own name is used as the upload filename.
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            body = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        }
        // Message and reason each go as text/plain request bodies, with reason sent in the `type`
        // field.
        return api.postReportIssue(
            chargingPointUUID,
            message = reportIssueData.message.toRequestBody("text/plain".toMediaTypeOrNull()),
            type = reportIssueData.reason.toRequestBody("text/plain".toMediaTypeOrNull()),
            part = body
        )
    }

    /**
     * Only the card number from WhitelistedCard is sent; its other fields are dropped.
     */
    override fun saveAutostartConfiguration(
        stationName: String,
        whitelistedCard: WhitelistedCard
    ): Completable {
        return api.saveAutostartConfiguration(
            stationName, AutostartConfigurationSetupDto(whitelistedCard.number)
        )
    }

    override fun savePriceOptimizedChargingConfig(
        stationName: String,
        priceOptimizedChargingConfig: PriceOptimizedChargingConfig
    ): Completable {
        // The domain config is converted by toPriceOptimizedChargingConfigDto before sending.
        return api.savePriceOptimizedChargingConfig(
            stationName, priceOptimizedChargingConfig.toPriceOptimizedChargingConfigDto()
        )
    }

    override fun saveSchedule(stationName: String, schedule: Schedule): Completable {
        return api.saveSchedule(stationName, ScheduleDto.from(schedule))
    }

    /**
     * Uses the same api method name as the bounding-box search, but with a
     * NetworkChargingPointStationsListSearchRequest keyed by EVSE id. Coordinates may be null and
     * are passed through as given.
     */
    override fun searchChargingPointsByEvseId(
        evseId: String, coordinates: Coordinates?
    ): Single<List<ChargingPointSearchTrace>> {
        val request = NetworkChargingPointStationsListSearchRequest.withEvseId(
            evseId = evseId,
            coordinates = coordinates
        )

        return api.getChargingPointsSearch(request).map {
            SearchChargingPointsByEvseIdMapper(it)
        }
    }

    /**
     * The same search path as the EVSE-id variant, but keyed by visual id and mapped by its own
     * mapper.
     */
    override fun searchChargingPointsByVisualId(
        visualId: String, coordinates: Coordinates?
    ): Single<List<ChargingPointSearchTrace>> {
        val request = NetworkChargingPointStationsListSearchRequest.withVisualId(
            visualId = visualId,
            coordinates = coordinates
        )

        return api.getChargingPointsSearch(request).map { SearchChargingPointsByVisualIdMapper(it) }
    }

    /**
     * Sends the enum constant's name string, so renaming an AutostartStatus constant changes what
     * goes over the wire.
     */
    override fun setAutostartStatus(stationName: String, autostartStatus: AutostartStatus): Completable {
        return api.setAutostartStatus(stationName,  AutostartStatusDto(autostartStatus.name))
    }

    fun setDefaultPaymentMethod(hashToken: String): Completable =
        api.postPaymentsDefault(hashToken = hashToken)

    /**
     * Copies every device field one to one into the request. deviceId is also passed separately to
     * putRegisterDevice as its own argument.
     */
    override fun setDevice(device: OutgoingRegisteringDevice): Single<IncomingRegisteringDevice> {
        val data = RegisterDevicePostRequest(
            brand = device.brand,
            userAgent = device.userAgent,
            osVersion = device.osVersion,
            deviceId = device.deviceId,
            language = device.language,
            locale = device.locale,
            versionName = device.versionName,
            versionCode = device.versionCode,
            pushToken = device.pushToken,
            countryCode = device.countryCode
        )
        // The reply is mapped by SetDeviceMapper into the device record the backend registered.
        return api.putRegisterDevice(
            request = data, deviceId = device.deviceId
        ).map { SetDeviceMapper(it) }
    }

    override fun startChargingSession(
        chargingPointUUID: String,
        method: RemotePaymentMethod?,
        email: String?,
        googlePayToken: String?
    ): Single<ChargingSession> {

        // A null payment method gives a null hashPaymentToken. The Google Pay token and email are
        // passed through and may also be null.
        val request = ChargingSessionPostRequest(
            chargingPointUUID = chargingPointUUID,
            hashPaymentToken = method?.hashToken,
            googlePayToken = googlePayToken,
            email = email
        )
        // The api returns a raw Response here, so this method decides success and failure itself
        // instead of relying on Rx errors.
        val session = api.postChargeSession(request)
        return session.map {
            // Checks run in order: any 2xx is success, then 401, then every other status, such as
            // 403 or 500, becomes GeneralServerException. Exceptions thrown inside map reach
            // subscribers as the Single's error.
            when {
                it.isSuccessful -> {
                    // Success still fails with InvalidServerDataException if the body is missing
                    // or the translation returns null.
                    val dto = it.body() ?: throw InvalidServerDataException()
                    val chargingSession = MiddlewareChargingSessionTranslations.toChargingSession(dto)
                        ?: throw InvalidServerDataException()
                    chargingSession
                }
                it.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // runBlocking holds the current thread until notifyUnauthorised finishes, so
                    // the monitor hears of the 401 before subscribers get UnauthorisedException.
                    runBlocking { authenticationMonitor.notifyUnauthorised() }
                    throw UnauthorisedException()
                }
                else -> throw GeneralServerException()
            }
        }
    }

    /**
     * The UUID is uppercased with Kotlin's locale-independent uppercase(); for example "3f2a…" is
     * sent as "3F2A…".
     */
    override fun stopChargingSession(chargingSessionId: UUID): Completable =
        api.postChargeSessionStop(ChargingSessionStopRequest(chargingSessionId.toString().uppercase()))
            .flatMapCompletable {
                when {
                    it.isSuccessful -> Completable.complete()
                    // Uses the same 401 handling as startChargingSession: the monitor is notified
                    // synchronously first, then the error is emitted rather than thrown.
                    it.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        runBlocking { authenticationMonitor.notifyUnauthorised() }
                        Completable.error(UnauthorisedException())
                    }

                    else -> Completable.error(GeneralServerException())
                }
            }
}
