package theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's Compose theme: Material 3 in the app's typeface, dark or light; the device's dynamic colours
 * unless disabled (Android 12 and later); with androidTheme the plain Material colours.
 */
@Composable
fun AppTheme(darkTheme: Boolean, androidTheme: Boolean, disableDynamicTheming: Boolean, content: @Composable () -> Unit) {
    val colorScheme = when {
        !androidTheme && !disableDynamicTheming && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    val base = Typography()
    val typography = base.copy(
        bodyLarge = base.bodyLarge.copy(fontFamily = appFontFamily),
        bodyMedium = base.bodyMedium.copy(fontFamily = appFontFamily),
        titleLarge = base.titleLarge.copy(fontFamily = appFontFamily),
        labelLarge = base.labelLarge.copy(fontFamily = appFontFamily),
    )
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
