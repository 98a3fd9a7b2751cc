/*
 * A text span that paints its characters with a brush's shader at a given alpha. The size lives in
 * Compose state, and the shader is derived state that rebuilds only when that size changes, so
 * each draw reads a cached shader.
 */
package app.ui.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

// This style provides no shader while the size is unspecified or empty.
internal class ShaderTextStyle(
    val brush: ShaderBrush,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    private val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    private val shader: State<Shader?> = derivedStateOf(ShaderLazyInit())

    override fun updateDrawState(paint: TextPaint) {
        // The shader may be null here, which clears any shader already on the paint.
        paint.setAlpha(alpha)
        paint.shader = shader.value
    }

    private inner class ShaderLazyInit : () -> Shader? {
        override fun invoke(): Shader? {
            // Unspecified is checked first because it is not a real size a shader could be built
            // for.
            return if (size == Size.Unspecified || size.isEmpty()) {
                null
            } else {
                brush.createShader(size)
            }
        }
    }
}

// Compose's own TextPaint.setAlpha(Float) is internal to ui-text: NaN leaves the alpha as it is.
private fun TextPaint.setAlpha(alpha: Float) {
    if (!alpha.isNaN()) {
        // Values outside 0..1 are clamped first; for example, 0.5 gives 0.5 × 255 = 127.5, which
        // rounds to 128.
        setAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())
    }
}
