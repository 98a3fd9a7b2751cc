/*
 * Turns a device response into remote device settings, keeping only the server addresses that can
 * be fully mapped and defaulting the notification flag.
 */
package com.drarorio.network

import com.drarorio.domain.model.UserAddress
import com.drarorio.domain.model.device.RemoteDeviceSettings
import com.drarorio.network.middleware.MiddlewareLocationTranslations
import com.drarorio.network.response.DeviceResponse

internal object DeviceSettingsMapper : (DeviceResponse) -> RemoteDeviceSettings {

    override fun invoke(device: DeviceResponse): RemoteDeviceSettings {
        val addresses = device.addressServers?.mapNotNull { address ->
            val type = address.type
            val location = MiddlewareLocationTranslations.fromServerLocation(address.location)
            // An address without a type, or whose location translation gives null, is dropped
            // rather than failing the whole mapping.
            if (type != null && location != null) {
                UserAddress(type, location, address.notifications, address.reference)
            } else {
                null
            }
        } ?: listOf()

        return RemoteDeviceSettings(addresses, device.notifications ?: false)
    }
}
