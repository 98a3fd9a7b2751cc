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
import app.stdlib.UnitValue
import coroutine.runBlocking
import crypto.BackendCipher
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.net.HttpURLConnection
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import mapping.toNetworkPlugType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class RestMobileBackendRepository(
    private val api: NinjaTurtlesApi, private val backendCipher: BackendCipher, private val authenticationMonitor: AuthenticationMonitor
) : ChargingApi {

    /**
     * Always sends false for the internal-stations flag; use the overload below to pass the
     * filter's value.
     */
    fun getChargingPoints(
        coordinatesNW: Coordinates, coordinatesSE: Coordinates, category: ChargingStationRequestCategory
    ): Single<Set<ChargingPointNew>> = api.getChargingPointsSearch(
        ChargingStationsListRequest.create(coordinatesNW, coordinatesSE, category, false)
    ).map { it.toChargingPoints() }

    /**
     * Only internalStationsOnly is taken from the filter; power, plug, status and payment settings
     * are not sent by this call.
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
    ).map { it.toChargingPoints() }

    override fun getChargingPoints(chargingGroupV2: ChargingGroupV2): Single<List<ChargingPointNew>> {
        // Ids are sent uppercase, with Locale.ROOT so the device locale cannot change the result.
        val chargingPointsUUIDs = chargingGroupV2.chargingPointUUIDS.map { it.toString().uppercase(Locale.ROOT) }
        // doOnError sits before map here, so only request errors reach handleUnauthorisedError and
        // failures inside toChargingPoints do not.
        return api.getChargingPointsByUUIDs(
            ChargingStationByUUIDsRequest(chargingPointsUUIDs)
        ).doOnError { handleUnauthorisedError(it) }
            .map { it.toChargingPoints() }
    }

    override fun addPaymentMethod(
        shopperReference: String,
        recurringDetailsReference: String,
        email: String,
        encryptedCardNumber: String?,
        encryptedSecurityCode: String?
    ): Single<RemotePaymentMethod> {
        // The provider is fixed to "ADYEN". A null card number or security code is passed through
        // unchanged.
        return api.postPaymentMethod(
            PaymentMethodPostRequest(
                shopper = shopperReference,
                contract_ = recurringDetailsReference,
                email = email,
                cvc = encryptedSecurityCode,
                provider = "ADYEN",
                creditCardNumber = encryptedCardNumber
            )
        ).map { it.toPaymentMethods() }
    }

    override fun assignCard(cardNumber: String): Single<UnitValue> {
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

    override fun downloadReceipt(receiptName: String): Single<Response<ResponseBody>> {
        return api.downloadReceipt(receiptName)
    }

    override fun getActiveDorviLix(): Single<List<NetworkActiveChargingSession>> =
        api.getActiveSessions()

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
        ).map { it.toChargePlan() }

    @Keep
    override fun getChargingClusters(
        coordinatesNW: Coordinates,
        coordinatesSE: Coordinates,
        chargingFilterParams: ChargingFilterParams
    ): Single<Set<ChargingPointsCluster>> {
        // AVAILABLE is always requested. Unless availableOnly is set, OCCUPIED, UNKNOWN and ERROR
        // are added, so the status list is never empty.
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

        // Stays empty unless remoteStartFromApp is set, and an empty list is sent as is.
        val mutableChargingPaymentTypes = mutableListOf<NetworkPaymentType>().apply {
            if (chargingFilterParams.remoteStartFromApp) {
                addAll(listOf(NetworkPaymentType.CHARGECARD, NetworkPaymentType.ADYEN))
            }
        }

        // No required plug types means every NetworkPlugType is requested, not none.
        val mutableChargingPlugTypes = when {
            chargingFilterParams.requiredPlugTypes.isEmpty() -> NetworkPlugType.values().toList()
            else -> chargingFilterParams.requiredPlugTypes.map { it.toNetworkPlugType() }.toList()
        }
        return api.getChargingClusters(
            NetworkClusterRequest(
                coordinates = listOf(coordinatesNW, coordinatesSE),
                power = NetworkClusterRequest.Power(
                    min = chargingFilterParams.powerMin, max = chargingFilterParams.powerMax
                ),
                plugTypes = mutableChargingPlugTypes,
                statuses = mutableChargingStatuses,
                paymentTypes = mutableChargingPaymentTypes,
                includeInternalStations = chargingFilterParams.internalStationsOnly
            )
        ).map { it.toChargingPointsClusters() }
    }

    fun getChargingPoint(uuid: Long): Single<ChargingPointNew> =
        api.getChargingPoint(uuid).map { it.toChargingPoint() }

    override fun getChargingPointDetails(chargingPointUUID: String): Single<ChargingPointNew> =
        api.getChargingPointsByUUIDs(ChargingStationByUUIDsRequest(listOf(chargingPointUUID).map { it.uppercase(Locale.ROOT) }))
            .doOnError { handleUnauthorisedError(it) }
            .map { it.toChargingPoint() }

    override fun getChargingPointNeighbours(chargingPointUUID: String): Single<List<ChargingPointNew>> =
        api.getChargingPointNeighbours(chargingPointUUID)
            .doOnError { handleUnauthorisedError(it) }
            .map { it.toNearbyChargingPoints() }

    fun getChargingPointsStatuses(
        coordinatesNW: Coordinates, coordinatesSE: Coordinates
    ): Single<Map<Long, NetworkChargingPointStatus>> = api.getChargingPointsStatuses(
        latitudeFrom = coordinatesNW.latitude,
        longitudeFrom = coordinatesNW.longitude,
        latitudeTo = coordinatesSE.latitude,
        longitudeTo = coordinatesSE.longitude
    ).map { it.toChargingPointsStatuses() }

    override fun getChargingPointsV2(
        coordinatesNW: Coordinates,
        coordinatesSE: Coordinates,
        category: ChargingStationRequestCategory,
        chargingFilterParams: ChargingFilterParams
    ): Single<Set<ChargingGroupV2>> {
        // Status, payment-type and plug-type lists are built the same way as in
        // getChargingClusters.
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
        val mutableChargingPlugTypes = if (chargingFilterParams.requiredPlugTypes.isEmpty()) {
            NetworkPlugType.values().toList()
        } else {
            chargingFilterParams.requiredPlugTypes.map { it.toNetworkPlugType() }.toList()
        }
        return api.getChargingPointsSearchV2(
            ChargingStationsListRequest(
                mutableListOf(coordinatesNW, coordinatesSE),
                power = NetworkClusterRequest.Power(
                    min = chargingFilterParams.powerMin, max = chargingFilterParams.powerMax
                ),
                plugTypes = mutableChargingPlugTypes,
                statuses = mutableChargingStatuses,
                paymentTypes = mutableChargingPaymentTypes,
                includeInternalStations = chargingFilterParams.internalStationsOnly
            )
        ).map { it.toChargingPoints() }
            .doOnError { handleUnauthorisedError(it) }
    }

    fun getChargingSessionCost(chargingSessionId: String): Single<ChargingSessionCost> =
        api.getChargeSessionCost(chargingSessionId).map { it.chargingSessionCost }

    override fun getChargingSessionMoneyAuthorizationInfo(): Single<Set<MoneyAuthorizationInfo>> =
        api.getBillingAuthorisationInfo().map { it.toMoneyAuthorizationInfo() }

    override fun getChargingSessionStatus(sessionId: String): Single<ChargingSessionStatus> =
        api.getChargingSessionStatus(sessionId).map { it.chargingSessionStatus }

    fun getDorviLix(page: Int, size: Int): Single<List<ChargingSession>> =
        api.getChargeSession(page, size).map { it.toDorviLix() }

    override fun getConsumedEnergyInCurrentSession(stationName: String, installationId: Int): Single<DimensionalQuantity> =
        api.getConsumedEnergyInCurrentSession(stationName, installationId).map { it.consumedEnergyInWattHours }

    fun getCurrentVersion(): Int = 12

    fun getDeviceSettings(): Single<RemoteDeviceSettings> =
        api.getDevice().map { it.getDeviceSettings() }

    override fun getHistoricalDorviLix(page: Int, size: Int): Single<List<HistoricalChargingSession>> =
        api.getSessionHistory(page, size).map { it.toHistoricalDorviLix() }

    fun getMonitoredChargingPoints(): Single<List<MonitoredChargingPoint>> =
        api.getMonitoredChargingPoints().map { it.toMonitoredChargingPoints() }

    override fun getMyChargingStations(): Single<List<Station>> =
        api.getStations().map { it.toMyChargingStations() }

    override fun getPaymentMethods(): Single<List<RemotePaymentMethod>> {
        // Bridges the callback-based call into a Single. The emitter and this repository are
        // handed to PaymentMethodsCallback, which completes the Single.
        return Single.create {
            api.getPaymentMethods().enqueue(PaymentMethodsCallback(it,this))
        }
    }

    override fun getPendingAssignments(): Single<PendingAssignments> {
        return api.getPendingAssignments()
            .map { it.toPendingAssignments() }
    }

    override fun getPriceOptimizedChargingConfig(stationName: String): Single<PriceOptimizedChargingConfigWithState> {
        return api.getPriceOptimizedChargingConfig(
            stationName
        ).map { it.toPriceOptimizedChargingConfigWithState() }
    }

    override fun getSchedule(stationName: String): Single<Schedule> {
        return api.getSchedule(stationName).map { it.toSchedule() }
    }

    override fun getStationsStatuses(): Single<List<StationChargingPointsStatuses>> =
        api.getStationsStatuses().map { it.toStationsStatuses() }

    override fun getVersion(): Single<Version> =
        api.getVersion().map { it.toVersion() }

    override fun getWhitelistedCards(stationName: String): Single<List<WhitelistedCard>> {
        return api.getWhitelistedCards(stationName).map { it.toWhitelistedCards() }
    }

    /**
     * True when at least one station is active. An empty station list gives false.
     */
    override fun hasUserSubscription(): Single<Boolean> = api.getStations()
        .map { it.any { station -> station.isActive } }

    /**
     * backendCipher.encrypt runs eagerly while the request is built, so it can throw before any
     * Completable exists. The catch turns that into Completable.error, so callers always get a
     * Completable and never a synchronous exception.
     */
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

    override fun reportIssue(
        chargingPointUUID: String, reportIssueData: ReportIssueUserData, file: File?
    ): Completable {
        // Stays null without a file, so the issue is sent with no photo part.
        var body: MultipartBody.Part? = null
        if (file != null) {
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            body = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        }
        return api.postReportIssue(
            chargingPointUUID,
            message = reportIssueData.message.toRequestBody("text/plain".toMediaTypeOrNull()),
            reason = reportIssueData.reason.toRequestBody("text/plain".toMediaTypeOrNull()),
            file = body
        )
    }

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
        return api.savePriceOptimizedChargingConfig(
            stationName, priceOptimizedChargingConfig.toPriceOptimizedChargingConfigDto()
        )
    }

    override fun saveSchedule(stationName: String, schedule: Schedule): Completable {
        return api.saveSchedule(stationName, ScheduleDto.from(schedule))
    }

    override fun searchChargingPointsByEvseId(
        evseId: String, coordinates: Coordinates?
    ): Single<List<ChargingPointSearchTrace>> {
        val request = NetworkChargingPointStationsListSearchRequest.withEvseId(
            evseId = evseId,
            coordinates = coordinates
        )

        // Reuses the general search endpoint; the request built by withEvseId makes this an
        // EVSE-id lookup.
        return api.getChargingPointsSearch(request).map {
            it.searchChargingPointsByEvseId()
        }
    }

    override fun searchChargingPointsByVisualId(
        visualId: String, coordinates: Coordinates?
    ): Single<List<ChargingPointSearchTrace>> {
        val request = NetworkChargingPointStationsListSearchRequest.withVisualId(
            visualId = visualId,
            coordinates = coordinates
        )

        return api.getChargingPointsSearch(request).map { it.searchChargingPointsByVisualId() }
    }

    override fun setAutostartStatus(stationName: String, autostartStatus: AutostartStatus): Completable {
        // The enum constant's name is the wire value, so renaming an AutostartStatus constant
        // changes what the server receives.
        return api.setAutostartStatus(stationName,  AutostartStatusDto(autostartStatus.name))
    }

    fun setDefaultPaymentMethod(hashToken: String): Completable =
        api.postPaymentsDefault(hashToken = hashToken)

    override fun setDevice(device: OutgoingRegisteringDevice): Single<IncomingRegisteringDevice> {
        // device.deviceId fills both deviceLabel in the body and deviceServerId in the call below.
        val data = RegisterDevicePostRequest(
            deviceModel = device.brand,
            manufacturer = device.userAgent,
            osVersion = device.osVersion,
            deviceLabel = device.deviceId,
            language = device.language,
            locale = device.locale,
            applicationVersion = device.versionName,
            applicationBuildCode = device.versionCode,
            pushToken = device.pushToken,
            country = device.countryCode
        )
        return api.putRegisterDevice(
            registerDevicePostRequest = data, deviceServerId = device.deviceId
        ).map { it.toIncomingRegisteringDevice() }
    }

    override fun startChargingSession(
        chargingPointUUID: String,
        method: RemotePaymentMethod?,
        encryptedSecurityCode: String?,
        email: String?
    ): Single<ChargingSession> {

        // The charging point UUID is sent in the evseId field.
        val request = ChargingSessionPostRequest(
            evseId = chargingPointUUID,
            hashToken = method?.hashToken,
            encryptedSecurityCode = encryptedSecurityCode,
            email = email
        )
        val session = api.postChargeSession(request)
        // The raw Response is mapped here rather than relying on Rx errors, so HTTP failures
        // become typed exceptions. A success with a null body, or a body the translation returns
        // null for, throws InvalidServerDataException. A 401 throws UnauthorisedException and any
        // other non-success code throws GeneralServerException. Exceptions thrown inside map reach
        // subscribers as onError.
        return session.map {
            when {
                it.isSuccessful -> {
                    val dto = it.body() ?: throw InvalidServerDataException()
                    val chargingSession = MiddlewareChargingSessionTranslations.toChargingSession(dto)
                        ?: throw InvalidServerDataException()
                    chargingSession
                }
                it.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // runBlocking holds the thread running map until the monitor has been
                    // notified, so the unauthorised notice always comes before the error is
                    // emitted.
                    runBlocking { authenticationMonitor.notifyUnauthorised() }
                    throw UnauthorisedException()
                }
                else -> throw GeneralServerException()
            }
        }
    }

    override fun stopChargingSession(chargingSessionId: UUID): Completable =
        api.postChargeSessionStop(ChargingSessionStopRequest(chargingSessionId.toString().uppercase()))
            .flatMapCompletable {
                // Same status rules as startChargingSession, but expressed as Completable.error
                // instead of a throw, because flatMapCompletable must return a Completable.
                when {
                    it.isSuccessful -> Completable.complete()
                    it.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // Notification completes before the error Completable is returned,
                        // matching the order in startChargingSession.
                        runBlocking { authenticationMonitor.notifyUnauthorised() }
                        Completable.error(UnauthorisedException())
                    }

                    else -> Completable.error(GeneralServerException())
                }
            }
}
