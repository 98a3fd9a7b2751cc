package design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the design system's composite views: a frame that their bindings inflate into.
 */
open class BaseComponentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
