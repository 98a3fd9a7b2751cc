/*
 * Turns a device-registration HTTP response into a registering-device result or throws. A 201 with
 * a token body yields New, and any other success yields Update. Both carry the optional server
 * time, while 409 and other failures become exceptions.
 */
package com.drarorio.network

import com.drarorio.domain.model.device.IncomingRegisteringDevice
import com.drarorio.network.response.DeviceResponse

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Response

import util.IsoDateFormat

object SetDeviceMapper : (Response<DeviceResponse>) -> IncomingRegisteringDevice {

    override fun invoke(httpResponse: Response<DeviceResponse>): IncomingRegisteringDevice {
        return when {
            httpResponse.isSuccessful -> {
                // A missing X-Server-Time header leaves serverTime null.
                val serverTime = httpResponse.headers()["X-Server-Time"]?.let { time ->
                    IsoDateFormat.parseUtc(time)
                }
                when {
                    httpResponse.code() == 201 -> {
                        // A 201 without a body or token falls back to Update.
                        httpResponse.body()?.xToken?.let { token ->
                            IncomingRegisteringDevice.New(token, serverTime)
                        } ?: IncomingRegisteringDevice.Update(serverTime)
                    }
                    else -> {
                        IncomingRegisteringDevice.Update(serverTime)
                    }
                }
            }
            httpResponse.code() == 409 -> {
                // HttpException keeps the response, so a caller can still read the 409 status.
                throw HttpException(httpResponse)
            }
            else -> {
                // The message is the error body text, or "Server error" when no body exists.
                throw IOException(
                    httpResponse.errorBody()?.string() ?: "Server error"
                )
            }
        }
    }
}
