/*
 * Gson-mapped holder for four strings of app metadata: appId, migrationDate, migrationStoreUri and
 * storeUri. Every field is kept as raw text, so the date and both store URIs are neither parsed
 * nor validated here. Any key absent from the JSON leaves its field null, so each getter can
 * return null.
 */
package com.drarorio.network.response;

import com.google.gson.annotations.SerializedName;

public final class AppMetaData {

    @SerializedName("appId")
    private String appId;

    /**
     * Stored exactly as received; no date format is enforced or converted.
     */
    @SerializedName("migrationDate")
    private String migrationDate;

    @SerializedName("migrationStoreUri")
    private String migrationStoreUri;

    @SerializedName("storeUri")
    private String storeUri;

    public final String getAppId() {
        return this.appId;
    }

    public final String getMigrationDate() {
        return this.migrationDate;
    }

    public final String getMigrationStoreUri() {
        return this.migrationStoreUri;
    }

    public final String getStoreUri() {
        return this.storeUri;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setMigrationDate(String migrationDate) {
        this.migrationDate = migrationDate;
    }

    public final void setMigrationStoreUri(String migrationStoreUri) {
        this.migrationStoreUri = migrationStoreUri;
    }

    public final void setStoreUri(String storeUri) {
        this.storeUri = storeUri;
    }
}
