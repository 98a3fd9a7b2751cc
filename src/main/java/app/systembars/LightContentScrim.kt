package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * The bar colour used when light icons are asked for but the system can't show them: the colour
 * under a 30% black scrim, so light content stays readable on it.
 */
object LightContentScrim {
    private val BlackScrim = Color(0f, 0f, 0f, 0.3f)

    fun lightContentTransform(): (Color) -> Color = { original -> BlackScrim.compositeOver(original) }
}
