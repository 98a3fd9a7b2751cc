/*
 * Reports the SIM operator code (mobile country plus network code) as a device-parameter result,
 * accepting only a short string of digits.
 */
package atd.w

import android.app.Application
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

internal class SimOperatorParameter(
    application: Application,
) : TelephonyParameter(application) {

    /**
     * Accepts 1 to 6 digits: "310260" passes, while "3102601" (7 chars), "31A" or null all map to
     * NULL_OR_BLANK.
     */
    override fun getDeviceData(): DeviceParameterResult = telephonyManager
        ?.simOperator
        ?.takeIf { it.isNotEmpty() && it.length <= MOBILE_COUNTRY_AND_NETWORK_CODE_LENGTH && it.isNumeric() }
        ?.let { DeviceParameterResult.Success.StringValue(it) }
        ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)

    private companion object {
        private const val MOBILE_COUNTRY_AND_NETWORK_CODE_LENGTH: Int = 6

        // This is true for an empty string too, so the caller checks isNotEmpty separately.
        private fun String.isNumeric(): Boolean = all { it.isDigit() }
    }
}
