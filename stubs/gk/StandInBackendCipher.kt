// Stand-in for the sign-in backend's credential cipher: the backend's key is not part of the project,
// so the credentials go to the (stand-in) backend as they are.
package gk

class StandInBackendCipher : BackendCipher {
    override fun encrypt(value: String): String = value
}
