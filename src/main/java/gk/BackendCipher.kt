package gk

/**
 * Encrypts the credentials sent to the backend's login.
 */
interface BackendCipher {
    fun encrypt(value: String): String
}
