/*
 * Pairs backend and Android current and last-supported version numbers with nullable app metadata.
 */
package com.drarorio.domain.model

data class Version(val backendLastSupported: Long, val backendCurrent: Long, val androidLastSupportedVersion: Long, val androidCurrentVersion: Long, val appMetaData: List<AppMetaData>?)
