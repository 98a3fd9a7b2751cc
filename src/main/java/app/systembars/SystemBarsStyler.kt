package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Styles [android.view.Window] system bars: status bar, navigation bar, and nav bar contrast.
 *
 * Provides [setSystemBarsColor] for the common "status + nav" pattern with defaults
 * for light/dark content selection and contrast enforcement. Use [setStatusBarColor] and
 * [setNavigationBarColor] when you need to set or transform each bar separately.
 *
 * @see WindowSystemBarsStyler
 */
interface SystemBarsStyler {
    /**
     * Sets the status bar light-icon appearance and its color, which the implementation may first
     * pass through transformColorForLightContent.
     */
    fun setStatusBarColor(
        color: Color,
        lightIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * Like setStatusBarColor, and also sets whether the system draws a navigation bar contrast
     * scrim.
     */
    fun setNavigationBarColor(
        color: Color,
        lightIcons: Boolean,
        contrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * Sets both status and navigation bar color and light-icon appearance in one call.
     *
     * Defaults:
     * - lightIcons: derived from [color] luminance (> 0.5 implies light content)
     * - contrastEnforced: true (keeps Android's automatic nav bar scrim enabled)
     * - transformColorForLightContent: [LightContentScrim.lightContentTransform]
     *
     * Use [setStatusBarColor] and [setNavigationBarColor] directly when you need different
     * values for the two bars.
     */
    fun setSystemBarsColor(
        color: Color,
        lightIcons: Boolean = color.luminance() > 0.5f,
        contrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = LightContentScrim.lightContentTransform()
    ) {
        // Both bars get the same lightIcons and transform. With the defaults, white (luminance
        // 1.0) gives lightIcons = true and black (0.0) gives false.
        setStatusBarColor(color, lightIcons, transformColorForLightContent)
        setNavigationBarColor(color, lightIcons, contrastEnforced, transformColorForLightContent)
    }
}
