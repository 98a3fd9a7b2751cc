package app.ui

import com.eltetix.laadpalen.BuildConfig

/**
 * Flags of the build the app was made with.
 */
class BuildFlags(val isDebug: Boolean, val buildType: String) {

    companion object {
        val current = BuildFlags(BuildConfig.DEBUG, BuildConfig.BUILD_TYPE)
    }
}
