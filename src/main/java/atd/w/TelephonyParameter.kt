package atd.w

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * A device parameter read from the telephony service; telephonyManager is null when the device
 * has none.
 */
internal abstract class TelephonyParameter(
    application: Application,
) {
    protected val telephonyManager: TelephonyManager? =
        application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    abstract fun getDeviceData(): DeviceParameterResult
}
