/*
 * Gson model for a device reply: a list of ServerUserAddress entries read from addresses, a boxed
 * notifications flag and an xToken string. Fields missing from the JSON stay null, including the
 * Boolean, which must be checked for null before unboxing.
 */
package com.drarorio.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DeviceResponse {

    /**
     * The JSON key addresses maps to a field with a different Java name; renaming the field leaves
     * parsing unchanged, while editing the annotation value changes which key is read.
     */
    @SerializedName("addresses")
    private List<ServerUserAddress> addressServers;

    @SerializedName("notifications")
    private Boolean notifications;

    @SerializedName("xToken")
    private String xToken;

    public final List<ServerUserAddress> getAddressServers() {
        return this.addressServers;
    }

    public final Boolean getNotifications() {
        return this.notifications;
    }

    public final String getXToken() {
        return this.xToken;
    }

    public final void setAddressServers(List<ServerUserAddress> addressServers) {
        this.addressServers = addressServers;
    }

    public final void setNotifications(Boolean notifications) {
        this.notifications = notifications;
    }

    public final void setXToken(String xToken) {
        this.xToken = xToken;
    }
}
