/*
 * Declares the asynchronous calls the app makes to a charging backend: payment methods,
 * per-station schedules and configurations, map searches for charging points and clusters, issue
 * reports, device registration and charging sessions. Each call returns an RxJava Single, which
 * emits one value or an error, or a Completable, which signals only success or failure.
 * Station-level calls are keyed by a station name string and point-level calls by a charging point
 * UUID string, so callers must not mix the two identifiers.
 */
package api.client;

import com.drarorio.domain.enums.ChargingStationRequestCategory;
import com.drarorio.domain.model.AutostartStatus;
import com.drarorio.domain.model.ChangeConfigState;
import com.drarorio.domain.model.PriceOptimizedChargingConfig;
import com.drarorio.domain.model.RemotePaymentMethod;
import com.drarorio.domain.model.ReportIssueUserData;
import com.drarorio.domain.model.Schedule;
import com.drarorio.domain.model.WhitelistedCard;
import com.drarorio.domain.model.device.OutgoingRegisteringDevice;
import com.norratia.core.model.charginggroup.ChargingGroupV2;
import com.norratia.core.model.filter.ChargingFilterParams;
import com.norratia.core.model.location.Coordinates;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.drarorio.domain.model.Version;
import com.drarorio.domain.model.assignments.PendingAssignments;
import com.drarorio.domain.model.device.IncomingRegisteringDevice;
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession;

import java.util.List;

import com.drarorio.domain.enums.ChargingSessionStatus;
import com.drarorio.domain.model.chargingSession.ChargingSession;
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession;

import java.io.File;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * Single results are raw-typed unless typed here, so callers must cast the emitted value. Completable methods report
 * only completion or an error.
 */
public interface ChargingApi
{

    /**
     * Emits the created method as a RemotePaymentMethod, the same type getPaymentMethods lists and
     * startChargingSession accepts; removal instead goes through removePaymentMethod with a hash
     * token string.
     */
    public abstract Single<RemotePaymentMethod> addPaymentMethod(String shopperReference, String recurringDetailsReference, String email, String paymentVariantDescription, String paymentVariantName);

    public abstract Single assignCard(String cardNumber);

    public abstract Completable changePriceOptimizedChargingConfigState(String stationName, ChangeConfigState configState);

    /**
     * The new state is a plain String here, unlike the typed ChangeConfigState of the
     * price-optimized variant, so invalid values are not caught at compile time.
     */
    public abstract Completable changeScheduleState(String stationName, String state);

    /**
     * Emits the whole retrofit Response rather than a parsed body, so the caller checks the HTTP
     * status itself and must read and close the OkHttp ResponseBody.
     */
    public abstract Single<retrofit2.Response<okhttp3.ResponseBody>> downloadReceipt(String receiptName);

    public abstract Single<List<NetworkActiveChargingSession>> getActiveDorviLix();

    public abstract Single getChargePlan(String stationName, int installationId, LocalDateTime from, LocalDateTime to);

    /**
     * The NW and SE corners bound the requested map area; results come back as a Set, so no order
     * is implied and equal clusters collapse into one.
     */
    public abstract Single<java.util.Set<com.norratia.core.model.cluster.ChargingPointsCluster>> getChargingClusters(Coordinates coordinatesNW, Coordinates coordinatesSE, ChargingFilterParams chargingfilterparams);

    public abstract Single<com.norratia.core.model.chargingpoint.ChargingPointNew> getChargingPointDetails(String chargingPointUUID);

    public abstract Single<java.util.List<com.norratia.core.model.chargingpoint.ChargingPointNew>> getChargingPointNeighbours(String chargingPointUUID);

    public abstract Single<java.util.List<com.norratia.core.model.chargingpoint.ChargingPointNew>> getChargingPoints(ChargingGroupV2 chargingGroupV2);

    /**
     * Takes the same corner box plus a request category; each emitted ChargingGroupV2 can be
     * passed to getChargingPoints to list the points inside it.
     */
    public abstract Single<java.util.Set<ChargingGroupV2>> getChargingPointsV2(Coordinates coordinatesNW, Coordinates coordinatesSE, ChargingStationRequestCategory chargingStationRequestCategory, ChargingFilterParams chargingFilterParams);

    public abstract Single getChargingSessionMoneyAuthorizationInfo();

    public abstract Single<ChargingSessionStatus> getChargingSessionStatus(String sessionId);

    public abstract Single getConsumedEnergyInCurrentSession(String stationName, int installationId);

    /**
     * page and size select one slice of the history rather than the whole list.
     */
    public abstract Single<List<HistoricalChargingSession>> getHistoricalDorviLix(int page, int size);

    public abstract Single getMyChargingStations();

    public abstract Single<List<RemotePaymentMethod>> getPaymentMethods();

    public abstract Single<PendingAssignments> getPendingAssignments();

    public abstract Single getPriceOptimizedChargingConfig(String stationName);

    public abstract Single getSchedule(String stationName);

    public abstract Single getStationsStatuses();

    public abstract Single<Version> getVersion();

    public abstract Single getWhitelistedCards(String stationName);

    public abstract Single hasUserSubscription();

    public abstract Completable logout();

    public abstract Completable removePaymentMethod(String hashToken);

    public abstract Completable reportIssue(String chargingPointUUID, ReportIssueUserData reportIssueUserData, File file);

    public abstract Completable saveAutostartConfiguration(String stationName, WhitelistedCard whitelistedCard);

    public abstract Completable savePriceOptimizedChargingConfig(String stationName, PriceOptimizedChargingConfig priceOptimizedChargingConfig);

    public abstract Completable saveSchedule(String stationName, Schedule schedule);

    /**
     * Both searches pair the identifier with caller Coordinates and emit a list, so one identifier
     * can produce zero or several ChargingPointSearchTrace matches.
     */
    public abstract Single<java.util.List<com.drarorio.domain.model.ChargingPointSearchTrace>> searchChargingPointsByEvseId(String evseId, Coordinates coordinates);

    public abstract Single<java.util.List<com.drarorio.domain.model.ChargingPointSearchTrace>> searchChargingPointsByVisualId(String visualId, Coordinates coordinates);

    public abstract Completable setAutostartStatus(String stationName, AutostartStatus autostartStatus);

    /**
     * Sends an outgoing registration and emits the server's view of it as the separate
     * IncomingRegisteringDevice type.
     */
    public abstract Single<IncomingRegisteringDevice> setDevice(OutgoingRegisteringDevice outgoingRegisteringDevice);

    public abstract Single<ChargingSession> startChargingSession(String chargingPointUUID, RemotePaymentMethod remotePaymentMethod, String email, String googlePayToken);

    /**
     * Takes the session id as a java.util.UUID, whereas getChargingSessionStatus takes it as a
     * String.
     */
    public abstract Completable stopChargingSession(UUID uuid);
}
