/*
 * Publishes whether the device has internet as a conflated Flow of booleans. Each collection
 * registers a callback for networks with the internet capability, emits the current state once,
 * and unregisters when collection stops. The private callback tracks available networks and
 * reports after each change whether any remain.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class NetworkConnectivityMonitor(
  private val context: Context
) : ConnectivityProvider {

  override val connectivityFlow: Flow<Boolean> = callbackFlow<Boolean> {
    val connectivityManager: ConnectivityManager? =
      ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    // Without a ConnectivityManager the flow emits false once and completes.
    if (connectivityManager == null) {
      channel.trySend(false)
      channel.close()
      return@callbackFlow
    }

    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()
    val callback = NetworkCallbackImpl(this)
    connectivityManager.registerNetworkCallback(networkRequest, callback)

    // Trigger first update manually
    channel.trySend(connectivityManager.hasInternetCapability())

    // Suspends until the collector cancels, then unregisters the callback so it is not left
    // registered with the system.
    awaitClose {
      connectivityManager.unregisterNetworkCallback(callback)
    }
  }.conflate()

  private fun ConnectivityManager.hasInternetCapability(): Boolean {
    val currentNetwork = activeNetwork
    // No active network or no capabilities for it both yield false.
    val networkCapabilities = currentNetwork?.let { getNetworkCapabilities(it) }
    return networkCapabilities?.hasCapability(
      NetworkCapabilities.NET_CAPABILITY_INTERNET
    ) ?: false
  }

  private class NetworkCallbackImpl(
    private val channel: ProducerScope<Boolean>,
  ) : ConnectivityManager.NetworkCallback() {

    /**
     * Holds every network reported available, so losing one of several does not report offline.
     */
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
      networks += network

      channel.channel.trySend(true)
    }

    override fun onLost(network: Network) {
      networks -= network

      // For example, with two networks available, losing one leaves one in the set and emits true;
      // losing the second emits false.
      val hasNetworks = networks.isNotEmpty()
      channel.channel.trySend(hasNetworks)
    }
  }
}
