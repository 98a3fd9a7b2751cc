// Stand-in for the Adyen 3DS2 SDK's DeviceParameterResult (the served adyen-3ds2 2.2.8 lacks it): a device
// parameter read as a string, or the reason it could not be read.
package com.adyen.threeds2.internal.deviceinfo.parameter

sealed class DeviceParameterResult {

    sealed class Success : DeviceParameterResult() {
        data class StringValue(val value: String) : Success()
    }

    data class Failure(val reason: Reason) : DeviceParameterResult() {
        enum class Reason {
            NULL_OR_BLANK,
        }
    }
}
