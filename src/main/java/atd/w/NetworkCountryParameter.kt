/*
 * Reports the network country ISO code as a device-parameter result.
 */
package atd.w

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class NetworkCountryParameter(
    application: Application,
) : TelephonyParameter(application) {

    /**
     * Only a two-character code passes, e.g. "us"; an empty or three-character value, or a null
     * manager, falls to the NULL_OR_BLANK failure.
     */
    override fun getDeviceData(): DeviceParameterResult = telephonyManager?.networkCountryIso?.takeIf { it.length == 2 }
        ?.let { DeviceParameterResult.Success.StringValue(it) }
        ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
