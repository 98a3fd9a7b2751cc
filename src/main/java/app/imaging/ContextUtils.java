/*
 * Returns the application context rescoped to match a given context's virtual device and
 * attribution tag. It can also walk that context's wrapper chain to the Application object. The
 * nested classes keep calls to methods that exist only from API 34 and API 30 behind the SDK_INT
 * checks.
 */
package app.imaging;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.util.Objects;

public abstract class ContextUtils {
    public static Application findApplication(Context context) {
        Context current = getAttributedApplicationContext(context);
        // Unwraps through getBaseContext until an Application appears. If the chain reaches a
        // context that is not a ContextWrapper, the result is null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static Context getAttributedApplicationContext(Context baseContext) {
        Context applicationContext = baseContext.getApplicationContext();
        // Device scoping runs first and attribution second, so the returned context carries both.
        // Each step applies only when it differs from the application context's value, and
        // Objects.equals lets null tags compare equal.
        if (Build.VERSION.SDK_INT >= 34) {
            int deviceId = DeviceContextApi34.getDeviceIdOf(baseContext);
            if (deviceId != DeviceContextApi34.getDeviceIdOf(applicationContext)) {
                applicationContext = DeviceContextApi34.createDeviceScopedContext(applicationContext, deviceId);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String tag = AttributionContextApi30.getAttributionTagOf(baseContext);
            if (!Objects.equals(tag, AttributionContextApi30.getAttributionTagOf(applicationContext))) {
                applicationContext = AttributionContextApi30.createAttributionScopedContext(applicationContext, tag);
            }
        }
        return applicationContext;
    }

    public abstract static class DeviceContextApi34 {
        public static int getDeviceIdOf(Context context) {
            return context.getDeviceId();
        }

        public static Context createDeviceScopedContext(Context context, int deviceId) {
            return context.createDeviceContext(deviceId);
        }
    }

    public abstract static class AttributionContextApi30 {
        public static String getAttributionTagOf(Context context) {
            return context.getAttributionTag();
        }

        public static Context createAttributionScopedContext(Context context, String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }
    }
}
