package com.eltetix.laadpalen.util

/** What sets this build apart: its brand. */
class EnvironmentHelper {
    companion object {
        /** This build is the app's own brand (the screens pass it as FLAVOR "nuon"), not the alternate one. */
        fun isAlternateBrand(): Boolean = false
    }
}
