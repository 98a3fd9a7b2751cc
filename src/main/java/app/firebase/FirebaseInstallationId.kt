package app.firebase

/**
 * Firebase installation identifier (FID) and its auth token.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
