/*
 * Gson request body that sends charging point ids under chargingPointIds. The list starts empty,
 * so an unset request serializes an empty array, while a null set through the setter is omitted by
 * default Gson.
 */
package com.drarorio.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MonitorChargingPointDeleteRequest {
    @SerializedName("chargingPointIds")
    private List<Long> chargingPointIds = new ArrayList();

    public final List<Long> getChargingPointIds() {
        return this.chargingPointIds;
    }

    public final void setChargingPointIds(List<Long> list) {
        this.chargingPointIds = list;
    }
}
