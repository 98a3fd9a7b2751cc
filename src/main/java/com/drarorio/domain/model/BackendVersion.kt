package com.drarorio.domain.model

/**
 * Represents the last supported backend API version
 * [lastSupported] gives the version that is at least supported (for compatibility reasons) by the backend
 * [current] is the current API version supported by the backend
 */
data class BackendVersion(
    val lastSupported: Int,
    val current: Int
)
