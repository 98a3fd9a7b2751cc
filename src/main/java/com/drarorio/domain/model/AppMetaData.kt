/*
 * Holds a nullable app package name, store URIs and migration date.
 */
package com.drarorio.domain.model

data class AppMetaData(
    val appPackageName: String?,
    val storeUri: String?,
    val migrationStoreUri: String?,
    val migrationDate: String?)
