package app.charging

import api.client.ChargingApi
import com.drarorio.domain.model.Version
import com.eltetix.laadpalen.BuildConfig
import io.reactivex.Single

/**
 * Fetches the versions the backend supports and compares this build's version code with them. Until
 * a version has been fetched the app counts as up to date.
 */
class VersionChecker(private val backendRepository: ChargingApi) {

    @Volatile
    private var version: Version? = null

    fun fetchVersion(): Single<Version> = backendRepository.getVersion()
        .doOnSuccess { version = it }

    /** A newer Android version than this build is available. */
    fun isCurrentVersionOutdated(): Boolean =
        version?.let { BuildConfig.VERSION_CODE < it.androidCurrentVersion } ?: false

    /** This build is older than the oldest Android version the backend still supports. */
    fun isVersionUnsupported(): Boolean =
        version?.let { BuildConfig.VERSION_CODE < it.androidLastSupportedVersion } ?: false
}
