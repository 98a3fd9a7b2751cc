/*
 * Reports the SIM operator name from the telephony manager as a device-parameter result.
 */
package atd.w

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class SimOperatorNameParameter(
    application: Application,
) : TelephonyParameter(application) {

    override fun getDeviceData(): DeviceParameterResult {
        // The name is passed through with no length or content check; only a null manager or a
        // null name becomes the NULL_OR_BLANK failure.
        return telephonyManager
            ?.simOperatorName
            ?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
