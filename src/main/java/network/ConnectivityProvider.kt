package network

import kotlinx.coroutines.flow.Flow

interface ConnectivityProvider {

    /**
     * True while the device has a network with internet capability.
     */
    val connectivityFlow: Flow<Boolean>
}
