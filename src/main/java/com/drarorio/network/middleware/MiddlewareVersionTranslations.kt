/*
 * Converts the server version response into a domain Version. It combines the API version bounds,
 * the Android release-time bounds and the per-app metadata entries.
 */
package com.drarorio.network.middleware

import com.drarorio.domain.model.AppMetaData
import com.drarorio.domain.model.Version
import com.drarorio.network.response.ServerVersionResponse

object MiddlewareVersionTranslations {

    /**
     * The two release-time values and the metadata list are all read from the android block, so a
     * missing android block makes the result null.
     */
    fun toBackendVersion (serverVersionResponse: ServerVersionResponse): Version? {
        val androidLastSupportedReleaseTimeMillis = serverVersionResponse.android?.lastSupported
        val androidCurrentSupportedReleaseTimeMillis = serverVersionResponse.android?.currentSupported
        val lastSupportedVersion = serverVersionResponse.lastSupportedApiVersion
        val currentMinimumAPIVersion = serverVersionResponse.currentApiVersion
        val supportedVersionMetaData = serverVersionResponse.android?.supportedMetaData
        val supportedVersionMetaDataList = mutableListOf<AppMetaData>()

        // Metadata entries are copied in order, one AppMetaData per entry. A null metadata list
        // yields an empty list rather than null.
        supportedVersionMetaData?.forEach {
            supportedVersionMetaDataList.add(
                AppMetaData(
                    it.appId,
                    it.storeUri,
                    it.migrationStoreUri,
                    it.migrationDate
                )
            )
        }
        // Returns null if any of the four required values is absent. The metadata list never
        // decides the outcome, even though it is built first.
        return if (lastSupportedVersion == null || currentMinimumAPIVersion == null || androidLastSupportedReleaseTimeMillis == null || androidCurrentSupportedReleaseTimeMillis == null) null
        else{
            Version(
                lastSupportedVersion,
                currentMinimumAPIVersion,
                androidLastSupportedReleaseTimeMillis,
                androidCurrentSupportedReleaseTimeMillis,
                supportedVersionMetaDataList
            )
        }
    }

}
