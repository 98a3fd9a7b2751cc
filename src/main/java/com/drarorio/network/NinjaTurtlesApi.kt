/*
 * Declares the Retrofit HTTP endpoints the app calls: login, device registration, card assignment,
 * charging-point search and statuses, sessions, payments, favourites, FAQ, receipts, issue reports
 * and steered-charging schedules. Retrofit builds the implementation from the annotations,
 * resolving each relative path against its base URL and filling {placeholders} from @Path
 * arguments. Completable ignores any body, Single yields one decoded value or an error, and
 * Observable emits the FAQ list. Where a Response wrapper is returned, a failing status arrives as
 * a value, and the caller must check it.
 */
package com.drarorio.network

import com.drarorio.network.adyen.request.PaymentsRequest
import com.drarorio.network.request.AssignCardRequest
import com.drarorio.network.request.ChangeScheduleStateRequest
import com.drarorio.network.request.ChargingSessionPostRequest
import com.drarorio.network.request.ChargingSessionStopRequest
import com.drarorio.network.request.ChargingStationByUUIDsRequest
import com.drarorio.network.request.ChargingStationsListRequest
import com.drarorio.network.request.LoginPostRequest
import com.drarorio.network.request.PaymentMethodPostRequest
import com.drarorio.network.request.RegisterDevicePostRequest
import com.drarorio.network.response.AutostartConfigurationDto
import com.drarorio.network.response.AutostartConfigurationSetupDto
import com.drarorio.network.response.AutostartStatusDto
import com.drarorio.network.response.ChargePlanDto
import com.drarorio.network.response.ConfigStateDto
import com.drarorio.network.response.DeviceResponse
import com.drarorio.network.response.DimensionalQuantityDto
import com.drarorio.network.response.FaqCategory
import com.drarorio.network.response.GetPriceOptimizedChargingConfigWithStateDto
import com.drarorio.network.response.ScheduleDto
import com.drarorio.network.response.ServerChargingPointsStatusResponse
import com.drarorio.network.response.ServerChargingSession
import com.drarorio.network.response.ServerChargingSessionCost
import com.drarorio.network.response.ServerChargingSessionStatus
import com.drarorio.network.response.ServerChargingStation
import com.drarorio.network.response.ServerCountryAuthorizationInfo
import com.drarorio.network.response.ServerHistoricalChargingSession
import com.drarorio.network.response.ServerPaymentMethod
import com.drarorio.network.response.ServerPendingAssignments
import com.drarorio.network.response.ServerVersionResponse
import com.drarorio.network.response.SetPriceOptimizedChargingConfigDto
import com.drarorio.network.response.StationsDto
import com.drarorio.network.response.StationsStatusesDto
import com.google.gson.JsonObject
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.chargingpoint.NetworkChargingPoint
import com.norratia.incharge.core.network.model.chargingpointgroup.NetworkChargingPointGroup
import com.norratia.incharge.core.network.model.cluster.NetworkClusterRequest
import com.norratia.incharge.core.network.model.cluster.NetworkClusterResponse
import com.norratia.incharge.core.network.model.favorite.NetworkFavoriteParams
import com.norratia.incharge.core.network.model.favorite.NetworkFavouriteChargingPoints
import com.norratia.incharge.core.network.model.favorite.NetworkMonitoredChargingPoint
import com.norratia.incharge.core.network.model.search.NetworkChargingPointSearchTrace
import com.norratia.incharge.core.network.model.search.NetworkChargingPointStationsListSearchRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface NinjaTurtlesApi {
  @POST("login/emobilityplatform")
  fun postLogin(@Body request: LoginPostRequest): Completable

  @POST("logout/emobilityplatform")
  fun postLogout(): Completable

  @GET("device")
  fun getDevice(): Single<DeviceResponse>

  /**
   * The device id travels in the Device-Id header, not the body; the Response wrapper hands
   * non-2xx answers back instead of raising an HttpException.
   */
  @PUT("device")
  fun putRegisterDevice(
    @Body request: RegisterDevicePostRequest,
    @Header("Device-Id") deviceId: String,
  ): Single<Response<DeviceResponse>>

  /**
   * Shares its path with getPendingAssignments and differs only by the PATCH verb; the Unit type
   * discards any reply body.
   */
  @PATCH("api/emsp-tokens/pub/mobile/pendingAssignments")
  fun assignCard(@Body request: AssignCardRequest): Single<Unit>

  @GET("api/emsp-tokens/pub/mobile/pendingAssignments")
  fun getPendingAssignments(): Single<ServerPendingAssignments>

  @POST("charging_station/list")
  @JvmSuppressWildcards
  fun getChargingPointsSearch(@Body request: ChargingStationsListRequest): Single<List<ServerChargingStation>>

  /**
   * Takes the same request type as the charging_station/list search, but posts it to another path
   * and decodes charging-point groups.
   */
  @POST("api/charging-points/charging_point_group/search")
  @JvmSuppressWildcards
  fun getChargingPointsSearchV2(@Body request: ChargingStationsListRequest): Single<List<NetworkChargingPointGroup>>

  /**
   * Overloads getChargingPointsSearch; the type of the request argument decides which endpoint is
   * called, and this one returns search traces.
   */
  @POST("api/charging-points/charging_point/search")
  fun getChargingPointsSearch(@Body request: NetworkChargingPointStationsListSearchRequest): Single<List<NetworkChargingPointSearchTrace>>

  @POST("api/charging-points/charging_points")
  fun getChargingPointsByUUIDs(@Body request: ChargingStationByUUIDsRequest): Single<List<NetworkChargingPoint>>

  @POST("charging_station/cluster")
  fun getChargingClusters(@Body request: NetworkClusterRequest): Single<List<NetworkClusterResponse>>

  /**
   * The visible area is sent as the top-left and bottom-right corners of a bounding box.
   */
  @GET("charging_points/statuses")
  fun getChargingPointsStatuses(
    @Query("topLeftLatitude") topLeftLatitude: Double,
    @Query("topLeftLongitude") topLeftLongitude: Double,
    @Query("bottomRightLatitude") bottomRightLatitude: Double,
    @Query("bottomRightLongitude") bottomRightLongitude: Double,
  ): Single<ServerChargingPointsStatusResponse>

  /**
   * Looks a point up by numeric id, while the neighbours endpoint takes a UUID string.
   */
  @GET("charging_point/{chargingPointId}")
  fun getChargingPoint(@Path("chargingPointId") chargingPointId: Long): Single<NetworkChargingPoint>

  @GET("api/active-sessions")
  fun getActiveSessions(): Single<List<NetworkActiveChargingSession>>

  @POST("charge_session/start")
  fun postChargeSession(@Body request: ChargingSessionPostRequest): Single<Response<ServerChargingSession>>

  /**
   * Sent with PUT; Response<Void> carries only the status, with no body to decode.
   */
  @PUT("charge_session/stop")
  fun postChargeSessionStop(@Body request: ChargingSessionStopRequest): Single<Response<Void>>

  /**
   * Paging here uses pageSize and pageNumber, unlike payments (pageSize, page) and session history
   * (size, page).
   */
  @GET("charge_session")
  fun getChargeSession(
    @Query("pageSize") pageSize: Int,
    @Query("pageNumber") pageNumber: Int,
  ): Single<List<ServerChargingSession>>

  @GET("dorviLix/{sessionId}/cost")
  fun getChargeSessionCost(@Path("sessionId") sessionId: String?): Single<ServerChargingSessionCost>

  @GET("charge_session/{session_id}/status")
  fun getChargingSessionStatus(@Path("session_id") sessionId: String): Single<ServerChargingSessionStatus>

  /**
   * connectorId is an Int here but a String in the charge-plan route under the same prefix.
   */
  @GET("api/steered-charging/charge-plan/{stationName}/{connectorId}/consumed-energy")
  fun getConsumedEnergyInCurrentSession(
    @Path("stationName") stationName: String,
    @Path("connectorId") connectorId: Int,
  ): Single<DimensionalQuantityDto>

  /**
   * Returns a plain Call rather than an Rx type, so nothing is sent until the caller runs execute
   * or enqueue; by default it asks for page 0 with a page size of 100.
   */
  @GET("payments")
  fun getPaymentMethods(
    @Query("pageSize") pageSize: Int = 100,
    @Query("page") page: Int = 0,
  ): Call<List<ServerPaymentMethod>>

  @POST("payments")
  fun postPaymentMethod(@Body request: PaymentMethodPostRequest): Single<ServerPaymentMethod>

  @DELETE("payments/{hashToken}")
  fun deletePaymentMethod(@Path("hashToken") hashToken: String): Completable

  @POST("payments/{hashToken}/default")
  fun postPaymentsDefault(@Path("hashToken") hashToken: String?): Completable

  /**
   * Because the path is encoded, the url argument goes into the path as-is, slashes included; the
   * default targets the checkout payments path, and another value sends the call elsewhere.
   */
  @POST("{url}")
  fun postPayments(
    @Path("url", encoded = true) url: String = "api/adyen/checkout/v71/payments",
    @Body request: PaymentsRequest,
  ): Single<JsonObject>

  /**
   * The raw RequestBody is sent as the caller built it, bypassing the converter; the reply stays
   * an untyped JsonObject.
   */
  @POST("{url}")
  fun postPaymentsDetails(
    @Path("url", encoded = true) url: String = "api/adyen/checkout/v71/payments/details",
    @Body body: RequestBody,
  ): Single<JsonObject>

  @GET("charging_point/monitor")
  fun getMonitoredChargingPoints(): Single<List<NetworkMonitoredChargingPoint>>

  @GET("api/charging-points/charging_point/{chargingPointUUID}/neighbours")
  fun getChargingPointNeighbours(@Path("chargingPointUUID") chargingPointUUID: String): Single<List<NetworkChargingPoint>>

  /**
   * Decoding into a Set collapses entries that compare equal.
   */
  @GET("favourites")
  fun getFavourites(): Single<Set<NetworkFavoriteParams>>

  /**
   * Favourites are added one params object per call and removed by their remoteId.
   */
  @PUT("favourites")
  fun putFavourites(@Body request: NetworkFavoriteParams): Completable

  @DELETE("favourites/{remoteId}")
  fun deleteFavourites(@Path("remoteId") remoteId: String): Completable

  @GET("favourites/charging_points")
  fun getFavouritesChargingPoints(): Single<Set<NetworkFavouriteChargingPoints>>

  @GET("faq/{language}")
  fun getFaq(@Path("language") language: String): Observable<List<FaqCategory>>

  @GET("version")
  fun getVersion(): Single<ServerVersionResponse>

  @GET("receipt/{receiptName}/pdf")
  fun downloadReceipt(@Path("receiptName") receiptName: String?): Single<Response<ResponseBody>>

  /**
   * Sent as multipart form data: message and type are named parts carrying their own media types,
   * and the optional file part is dropped from the request when null.
   */
  @Multipart
  @POST("charging_point/{chargingPointUUID}/issue")
  fun postReportIssue(
    @Path("chargingPointUUID") chargingPointUUID: String,
    @Part("message") message: RequestBody,
    @Part("type") type: RequestBody,
    @Part part: MultipartBody.Part?,
  ): Completable

  @GET("billing/authorizationInfo")
  fun getBillingAuthorisationInfo(): Single<Set<ServerCountryAuthorizationInfo>>

  //  region schedule steering

  @GET("api/steered-charging/charge-plan/{stationName}/{connectorId}")
  fun getChargePlan(
    @Path("stationName") stationName: String?,
    @Path(value = "connectorId") connectorId: String?,
    @Query("from") from: LocalDateTime?,
    @Query("to") to: LocalDateTime?
  ): Single<ChargePlanDto>

  @GET("api/steered-charging/my-stations")
  fun getStations(): Single<StationsDto>

  @GET("api/steered-charging/my-stations/charging-points/statuses")
  fun getStationsStatuses(): Single<StationsStatusesDto>

  /**
   * getSchedule and saveSchedule share the path and the ScheduleDto type, so a fetched schedule
   * can be edited and sent back whole with PUT.
   */
  @GET("api/steered-charging/schedule-stations/{stationName}")
  fun getSchedule(@Path("stationName") stationName: String): Single<ScheduleDto>

  @PUT("api/steered-charging/schedule-stations/{stationName}")
  fun saveSchedule(
    @Path("stationName") stationName: String,
    @Body body: ScheduleDto
  ): Completable

  /**
   * On/off state goes to a separate /state subresource rather than through saveSchedule.
   */
  @PUT("api/steered-charging/schedule-stations/{stationName}/state")
  fun changeScheduleState(
    @Path("stationName") stationName: String,
    @Body request: ChangeScheduleStateRequest
  ): Completable

  /**
   * Reading returns the configuration together with its state, while saving takes only the
   * configuration; the state is set by the /state call.
   */
  @GET("api/steered-charging/schedule-stations/{stationName}/price-optimized/configuration")
  fun getPriceOptimizedChargingConfig(
    @Path("stationName") stationName: String
  ): Single<GetPriceOptimizedChargingConfigWithStateDto>

  @PUT("api/steered-charging/schedule-stations/{stationName}/price-optimized/configuration")
  fun savePriceOptimizedChargingConfig(
    @Path("stationName") stationName: String,
    @Body body: SetPriceOptimizedChargingConfigDto
  ): Completable

  @PUT("api/steered-charging/schedule-stations/{stationName}/price-optimized/configuration/state")
  fun changePriceOptimizedChargingConfigState(
    @Path("stationName") stationName: String,
    @Body body: ConfigStateDto
  ): Completable

  /**
   * Autostart is read through the whitelisted-cards path, while its status and its configuration
   * are written by two separate PUT calls.
   */
  @GET("api/steered-charging/my-stations/autostart/stations/{stationName}/whitelisted-cards")
  fun getWhitelistedCards(
    @Path("stationName") stationName: String
  ): Single<AutostartConfigurationDto>

  @PUT("api/steered-charging/my-stations/autostart/stations/{stationName}/configuration/status")
  fun setAutostartStatus(
    @Path("stationName") stationName: String,
    @Body body: AutostartStatusDto
  ): Completable

  @PUT("api/steered-charging/my-stations/autostart/stations/{stationName}/configuration")
  fun saveAutostartConfiguration(
    @Path("stationName") stationName: String,
    @Body body: AutostartConfigurationSetupDto
  ): Completable

  /**
   * Paging uses size and page, and results decode into historical session records rather than
   * ServerChargingSession.
   */
  @GET("api/session-history")
  fun getSessionHistory(
    @Query("size") size: Int,
    @Query("page") page: Int
  ): Single<List<ServerHistoricalChargingSession>>

  //  endregion
}
