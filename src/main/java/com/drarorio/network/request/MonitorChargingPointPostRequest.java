/*
 * Gson request body carrying a time window and charging point ids. The Java fields startTime and
 * stopTime serialize as start and stop.
 */
package com.drarorio.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MonitorChargingPointPostRequest {
    @SerializedName("start")
    private String startTime;
    @SerializedName("stop")
    private String stopTime;
    /**
     * Starts empty, so an unset id list is sent as an empty array. Unset start and stop remain
     * null, and default Gson leaves them out.
     */
    @SerializedName("chargingPointIds")
    private List<Long> chargingPointIds = new ArrayList();

    public final List<Long> getChargingPointIds() {
        return this.chargingPointIds;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final void setChargingPointIds(List<Long> list) {
        this.chargingPointIds = list;
    }

    /**
     * Stored as given with no parsing, so the caller is responsible for the string format.
     */
    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public final void setStopTime(String str) {
        this.stopTime = str;
    }
}
