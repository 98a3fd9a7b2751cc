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
     * Five String parameters share one type, so the compiler cannot catch swapped arguments.
     */
    public abstract Single<RemotePaymentMethod> addPaymentMethod(String s, String s1, String s2, String s3, String r);

    public abstract Single assignCard(String s);

    public abstract Completable changePriceOptimizedChargingConfigState(String s, ChangeConfigState s1);

    public abstract Completable changeScheduleState(String s, String s1);

    public abstract Single<retrofit2.Response<okhttp3.ResponseBody>> downloadReceipt(String s);

    public abstract Single<List<NetworkActiveChargingSession>> getActiveDorviLix();

    /**
     * LocalDateTime carries no zone or offset, so both sides must agree on how these values are
     * interpreted.
     */
    public abstract Single getChargePlan(String s, int i, LocalDateTime localdatetime, LocalDateTime localdatetime1);

    public abstract Single<java.util.Set<com.norratia.core.model.cluster.ChargingPointsCluster>> getChargingClusters(Coordinates coordinates, Coordinates coordinates1, ChargingFilterParams chargingfilterparams);

    public abstract Single<com.norratia.core.model.chargingpoint.ChargingPointNew> getChargingPointDetails(String s);

    public abstract Single<java.util.List<com.norratia.core.model.chargingpoint.ChargingPointNew>> getChargingPointNeighbours(String s);

    public abstract Single<java.util.List<com.norratia.core.model.chargingpoint.ChargingPointNew>> getChargingPoints(ChargingGroupV2 chargingGroupV2);

    /**
     * Adds a ChargingStationRequestCategory to the two Coordinates and filter parameters that
     * getChargingClusters takes.
     */
    public abstract Single<java.util.Set<ChargingGroupV2>> getChargingPointsV2(Coordinates coordinates, Coordinates coordinates1, ChargingStationRequestCategory chargingStationRequestCategory, ChargingFilterParams chargingFilterParams);

    public abstract Single getChargingSessionMoneyAuthorizationInfo();

    public abstract Single<ChargingSessionStatus> getChargingSessionStatus(String s);

    public abstract Single getConsumedEnergyInCurrentSession(String s, int i);

    public abstract Single<List<HistoricalChargingSession>> getHistoricalDorviLix(int i, int i1);

    public abstract Single getMyChargingStations();

    public abstract Single<List<RemotePaymentMethod>> getPaymentMethods();

    public abstract Single<PendingAssignments> getPendingAssignments();

    public abstract Single getPriceOptimizedChargingConfig(String s);

    public abstract Single getSchedule(String s);

    public abstract Single getStationsStatuses();

    public abstract Single<Version> getVersion();

    public abstract Single getWhitelistedCards(String s);

    public abstract Single hasUserSubscription();

    public abstract Completable logout();

    public abstract Completable removePaymentMethod(String s);

    public abstract Completable reportIssue(String s, ReportIssueUserData reportIssueUserData, File file);

    public abstract Completable saveAutostartConfiguration(String s, WhitelistedCard whitelistedCard);

    public abstract Completable savePriceOptimizedChargingConfig(String s, PriceOptimizedChargingConfig priceOptimizedChargingConfig);

    public abstract Completable saveSchedule(String s, Schedule schedule);

    /**
     * Both searches take a Coordinates alongside the String and differ only by method name.
     */
    public abstract Single<java.util.List<com.drarorio.domain.model.ChargingPointSearchTrace>> searchChargingPointsByEvseId(String s, Coordinates coordinates);

    public abstract Single<java.util.List<com.drarorio.domain.model.ChargingPointSearchTrace>> searchChargingPointsByVisualId(String s, Coordinates coordinates);

    public abstract Completable setAutostartStatus(String s, AutostartStatus autostartStatus);

    public abstract Single<IncomingRegisteringDevice> setDevice(OutgoingRegisteringDevice outgoingRegisteringDevice);

    /**
     * The two String parameters share a type, so the compiler does not check their argument order.
     */
    public abstract Single<ChargingSession> startChargingSession(String s, RemotePaymentMethod remotePaymentMethod, String s1, String r);

    /**
     * Takes a UUID, whereas startChargingSession and getChargingSessionStatus take String
     * parameters.
     */
    public abstract Completable stopChargingSession(UUID uuid);
}
