/*
 * Gson request body with one field, serialized under followingHours; the hours are held as a
 * String with no format check in this class.
 */
package com.drarorio.network.request;

import com.google.gson.annotations.SerializedName;

public final class FollowStationPostRequest {

    @SerializedName("followingHours")
    private String followingHours;

    public final String getFollowingHours() {
        return this.followingHours;
    }

    public final void setFollowingHours(String followingHours) {
        this.followingHours = followingHours;
    }
}
