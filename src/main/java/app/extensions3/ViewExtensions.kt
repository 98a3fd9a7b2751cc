/*
 * Extension helpers for Android views that throttle repeated clicks, hide the soft keyboard,
 * switch visibility, fade alpha, detect ellipsized text, apply theme or tint styling and adjust
 * padding. Most visibility helpers compare the current state before assigning it, and
 * setVisibleOrGone routes through makeVisible and makeGone. The fade helpers animate only alpha
 * through the view's ViewPropertyAnimator. The padding helpers keep the view's current value for
 * any side left null.
 */
package app.extensions3

public fun android.view.View.setThrottledClickListener(intervalMs: Long = 600L, action: () -> Unit): kotlin.Unit {
    // Each call installs a new listener with its own lastClickTime, replacing any earlier listener
    // and its throttle state.
    setOnClickListener(object : android.view.View.OnClickListener {
        // Starts at 0, so the first click is measured against boot time and passes once uptime
        // exceeds the interval.
        private var lastClickTime = 0L

        override fun onClick(v: android.view.View) {
            val currentTime = android.os.SystemClock.elapsedRealtime()
            // With the default 600 ms, a click 400 ms after the previous accepted one is dropped,
            // while one 700 ms after it runs.
            if (currentTime - lastClickTime < intervalMs) return // 忽略快速点击

            action.invoke()
            // The timestamp is taken after the action returns, so a slow action pushes the next
            // allowed click further out.
            lastClickTime = android.os.SystemClock.elapsedRealtime()
        }
    })
}

public fun android.view.View.hideKeyboard(): Unit {
    val imm =
        getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    // Flag 0 requests no special hide behaviour; the window token ties the request to this view's
    // window.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

public fun android.view.View.setVisibleOrGone(isVisible: Boolean): Unit {
    if (isVisible) {
        makeVisible()
    } else {
        makeGone()
    }
}

public fun android.view.View.setVisibleOrInvisible(isVisible: Boolean): Unit {
    val target = if (isVisible) android.view.View.VISIBLE else android.view.View.INVISIBLE
    // Skips the assignment when the view already has the target state.
    if (visibility != target) {
        visibility = target
    }
}

public fun android.view.View.makeInvisible(): Unit {
    if (visibility != android.view.View.INVISIBLE) {
        visibility = android.view.View.INVISIBLE
    }
}

public fun android.view.View.makeVisible(): Unit {
    if (visibility != android.view.View.VISIBLE) {
        visibility = android.view.View.VISIBLE
    }
}

public fun android.view.View.makeGone(): Unit {
    if (visibility != android.view.View.GONE) {
        visibility = android.view.View.GONE
    }
}

/**
 * 立即设置View的可见性状态
 * @param isVisible 是否可见，true表示VISIBLE，false表示GONE
 */
fun android.view.View.setVisibleOrGoneNow(isVisible: Boolean) {
    // Unlike makeVisible and makeGone, this assigns even when the state is unchanged.
    visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
}

/**
 * 淡入显示View，带透明度渐变动画效果
 * @param duration 动画持续时间，默认500毫秒
 * @param onComplete 动画完成后的回调函数
 */
fun android.view.View.fadeIn(duration: Long = 500, onComplete: (() -> Unit)? = null) {
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setInterpolator(android.view.animation.LinearInterpolator())
        .setListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                onComplete?.invoke()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        .start()
    // Visibility is set after the animation starts, so a view that begins at alpha 0 shows and
    // then brightens.
    visibility = android.view.View.VISIBLE
}


/**
 * Animates alpha to 0 but leaves visibility untouched, so the view still takes layout space
 * afterwards.
 */
fun android.view.View.fadeOut(duration: Long = 500, onComplete: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setInterpolator(android.view.animation.LinearInterpolator())
        .setListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) {
                onComplete?.invoke()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        .start()
}

/**
 * 判断当前TextView是否被截断（已省略）
 */
public fun android.widget.TextView.isEllipsized(): Boolean {
    // Before the first layout pass, layout is null and the result is false.
    return layout?.let {
        val lines = it.lineCount
        // Only the last line's ellipsis count is checked, and an empty layout with zero lines
        // counts as not ellipsized.
        lines > 0 && it.getEllipsisCount(lines - 1) > 0
    } ?: false

}

/**
 * 设置背景为主题中指定属性的资源ID
 * @param attrRes 背景资源对应的属性ID
 */
public fun android.view.View.setBackgroundFromAttr(attrRes: Int): Unit {
    val typedArray = context.obtainStyledAttributes(intArrayOf(attrRes))
    // Defaults to 0 when the attribute is missing, and setBackgroundResource(0) clears the
    // background.
    val colorResId = typedArray.getResourceId(0, 0)
    setBackgroundResource(colorResId)
    // Recycles only after the id has been read, because the array cannot be used once recycled.
    typedArray.recycle()
}

public fun android.widget.ImageView.setActiveState(isActive: Boolean): Unit {
    if (isActive) {
        // SRC_IN keeps the drawable's shape and replaces its colour with the active colour.
        setColorFilter(
            context.getColorCompat(core.R.color.active),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        setBackgroundResource(core.R.drawable.bg_active)
    } else {
        setColorFilter(
            context.getColorCompat(core.R.color.inactive),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        setBackground(null)
    }
}

/**
 * 设置View的Padding值（使用尺寸资源ID）
 * 未指定的padding值将保持原有值不变
 *
 * @param left top right bottom 各方向padding的尺寸资源ID
 */
public fun android.view.View.setPaddingDimens(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
): Unit {
    // getDimension returns pixels as a float, and toInt truncates them, so 12.75 becomes 12.
    setPadding(
        left?.let { resources.getDimension(it).toInt() } ?: paddingLeft,
        top?.let { resources.getDimension(it).toInt() } ?: paddingTop,
        right?.let { resources.getDimension(it).toInt() } ?: paddingRight,
        bottom?.let { resources.getDimension(it).toInt() } ?: paddingBottom
    )
}

/**
 * 设置View的PaddingPixel值（使用像素单位）
 * 未指定的padding值将保持原有值不变
 *
 * @param left top right bottom 各方向padding值（像素单位）
 */
public fun android.view.View.setPaddingPixels(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
): Unit {
    setPadding(
        left ?: paddingLeft,
        top ?: paddingTop,
        right ?: paddingRight,
        bottom ?: paddingBottom
    )
}
