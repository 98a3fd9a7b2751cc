package app.systembars

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Applies system bar styling to a [Window]'s [WindowInsetsControllerCompat] and bar colors.
 *
 * Use [setSystemBarsColor] for the common case; use [setStatusBarColor] and
 * [setNavigationBarColor] when bars need different colors or you need custom transforms per bar.
 *
 * @param view The view used to obtain [WindowInsetsControllerCompat].
 * @param window The window whose bar colors are set.
 * @see SystemBarsStyler
 */
class WindowSystemBarsStyler(
    private val view: View,
    private val window: Window?
) : SystemBarsStyler {

    /**
     * Null when window is null; every appearance setter below is then a no-op.
     */
    private val insetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        lightIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Must run before the color is computed: toStatusBarColor reads
        // isAppearanceLightStatusBars back from the controller, so moving this line changes which
        // color is chosen.
        setLightStatusBars(lightIcons)
        window?.let { w ->
            val finalColor = color.toStatusBarColor(lightIcons, insetsController, transformColorForLightContent)
            // Window bar colors take a packed ARGB int.
            w.statusBarColor = finalColor.toArgb()
        }
    }

    override fun setNavigationBarColor(
        color: Color,
        lightIcons: Boolean,
        contrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Same ordering as the status bar: set the appearance before toNavigationBarColor reads it
        // back.
        setLightNavigationBars(lightIcons)
        setNavigationBarContrastEnforced(contrastEnforced)
        window?.let { w ->
            val finalColor = color.toNavigationBarColor(lightIcons, insetsController, transformColorForLightContent)
            w.navigationBarColor = finalColor.toArgb()
        }
    }

    private fun Color.toStatusBarColor(
        lightIcons: Boolean,
        insetsController: WindowInsetsControllerCompat?,
        transformColorForLightContent: (Color) -> Color
    ): Color {
        // Transform only when light icons are requested and the controller does not report light
        // status bars. A null controller counts as not reporting, so the transform applies.
        return if (lightIcons && insetsController?.isAppearanceLightStatusBars != true) {
            transformColorForLightContent(this)
        } else {
            this
        }
    }

    private fun Color.toNavigationBarColor(
        lightIcons: Boolean,
        insetsController: WindowInsetsControllerCompat?,
        transformColorForLightContent: (Color) -> Color
    ): Color {
        // Same rule as toStatusBarColor, using the navigation bar appearance flag.
        return if (lightIcons && insetsController?.isAppearanceLightNavigationBars != true) {
            transformColorForLightContent(this)
        } else {
            this
        }
    }

    /**
     * Configure whether the system automatically draws a translucent scrim to maintain
     * navigation bar icon contrast. Wraps [Window.setNavigationBarContrastEnforced].
     */
    fun setNavigationBarContrastEnforced(enforced: Boolean) {
        // No-op when window is null.
        window?.setNavigationBarContrastEnforced(enforced)
    }

    fun setLightNavigationBars(lightIcons: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = lightIcons
    }

    fun setLightStatusBars(lightIcons: Boolean) {
        insetsController?.isAppearanceLightStatusBars = lightIcons
    }
}
