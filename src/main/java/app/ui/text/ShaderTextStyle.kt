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
import androidx.compose.ui.text.platform.setAlpha

// This style provides no shader while the size is unspecified or empty.
internal class ShaderTextStyle(
    val brush: ShaderBrush,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    /**
     * Snapshot state, so the derived shader below is recomputed when size changes.
     */
    private val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    /**
     * derivedStateOf reruns ShaderLazyInit only after size changes; otherwise the last shader is
     * reused.
     */
    private val shader: State<Shader?> = derivedStateOf(ShaderLazyInit())

    override fun updateDrawState(paint: TextPaint) {
        paint.setAlpha(alpha)
        paint.shader = shader.value
    }

    private inner class ShaderLazyInit : () -> Shader? {
        override fun invoke(): Shader? {
            // Unspecified must be checked first, because isEmpty() alone does not treat it as
            // empty.
            return if (size == Size.Unspecified || size.isEmpty()) {
                null
            } else {
                brush.createShader(size)
            }
        }
    }
}
