/*
 * Gson model for version support data: platform metadata read from the android key, plus the
 * current and last supported API versions as boxed Long values. A missing number stays null, so
 * comparing the versions needs a null check before unboxing. No ordering between the two versions
 * is enforced here.
 */
package com.drarorio.network.response;

import com.google.gson.annotations.SerializedName;

public final class ServerVersionResponse {

    @SerializedName("android")
    private PlatformSupportMetaData android;

    @SerializedName("currentApiVersion")
    private Long currentApiVersion;

    @SerializedName("lastSupportedApiVersion")
    private Long lastSupportedApiVersion;

    public final PlatformSupportMetaData getAndroid() {
        return this.android;
    }

    public final Long getCurrentApiVersion() {
        return this.currentApiVersion;
    }

    public final Long getLastSupportedApiVersion() {
        return this.lastSupportedApiVersion;
    }

    public final void setAndroid(PlatformSupportMetaData android) {
        this.android = android;
    }

    public final void setCurrentApiVersion(Long currentApiVersion) {
        this.currentApiVersion = currentApiVersion;
    }

    public final void setLastSupportedApiVersion(Long lastSupportedApiVersion) {
        this.lastSupportedApiVersion = lastSupportedApiVersion;
    }
}
