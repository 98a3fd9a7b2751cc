/*
 * Reports the device's MMS user agent string as a device-parameter result.
 */
package atd.w

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class MmsUserAgentParameter(
    application: Application,
) : TelephonyParameter(application) {

    /**
     * A null manager or a null value gives a NULL_OR_BLANK failure; any non-null string is
     * returned unchanged.
     */
    override fun getDeviceData(): DeviceParameterResult = telephonyManager
        ?.mmsUserAgent
        ?.let { DeviceParameterResult.Success.StringValue(it) }
        ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
