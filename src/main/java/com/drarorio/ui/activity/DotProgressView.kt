/*
 * Draws a horizontal row of dots that pulse one after another as an indeterminate progress
 * indicator. setupViews builds a centered LinearLayout of dot views, one scale animator per dot,
 * and a looping index animator that starts each dot's animator in turn. Visibility changes and
 * window attach and detach start or stop that loop. Builder assigns the size, count, scale and
 * timing fields before calling setupViews, which reads them, so they must be final before it runs.
 */
package com.drarorio.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import resources.DotProgressDrawables

class DotProgressView : FrameLayout {

    private lateinit var dotProgressBar: LinearLayout
    /**
     * Pixel values computed during construction; each dot view is dotSize * 2 pixels square, e.g.
     * 8dp at densityDpi 320 gives 16px and a 32px dot.
     */
    private var dotSize = dpToPx(8f, context)
    private var dotMargin = dpToPx(4f, context)
    private var dotCount = 3
    private var minScale: Float = 0.5f
    private var maxScale: Float = 1f
    /**
     * Time for the loop to visit every dot once; each dot's grow phase gets duration / dotCount of
     * it.
     */
    private var duration: Long = 1000

    private var dotScaleAnimator: ValueAnimator? = null
    private var loopAnimator: ValueAnimator? = null
    /**
     * Set on detach when the loop was running, so that reattaching restarts it.
     */
    private var resumeOnAttach = false

    /**
     * Index i holds the animator for the i-th dot, and the loop animator indexes into this list.
     */
    private val dotAnimators = mutableListOf<Animator>()
    private var dotDrawable: Int = DotProgressDrawables.dotBackground

    companion object {
        /**
         * Scales by densityDpi / 160 and truncates, e.g. 4dp at densityDpi 240 gives 6px.
         */
        fun dpToPx(dp: Float, context: Context): Int {
            val metrics = context.resources.displayMetrics
            return (dp * (metrics.densityDpi / 160f)).toInt()
        }
    }

    /**
     * Builds no dots here; Builder.build assigns the fields and then calls setupViews itself.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupViews()
    }

    private fun setupViews() {
        // Unclipped so that dots scaled above their layout size are not cut off at the container
        // edges.
        clipChildren = false
        clipToPadding = false

        dotProgressBar = LinearLayout(context)
        dotProgressBar.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.CENTER
        }

        dotProgressBar.clipChildren = false
        dotProgressBar.clipToPadding = false

        addView(dotProgressBar)

        dotAnimators.clear()
        for (i in 0 until dotCount) {
            val dotView = View(context)
            val dotLP = LayoutParams(dotSize * 2, dotSize * 2).also {
                it.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
            }
            dotView.layoutParams = dotLP
            dotView.scaleX = minScale
            dotView.scaleY = minScale
            dotView.setBackgroundResource(dotDrawable)
            dotProgressBar.addView(dotView)

            val dotAnimator = createDotAnimator(dotView)
            dotAnimators.add(dotAnimator)
        }

        loopAnimator?.cancel()
        // Maps elapsed time to a dot index by truncation: with three dots and 1000ms, index 0
        // covers the first third, 1 the second and 2 the last. The value 3 appears only at the
        // very end of a cycle, has no matching dot, and is skipped.
        loopAnimator = ValueAnimator.ofInt(0, dotCount).apply {
            addUpdateListener {
                if (animatedValue != dotCount) {
                    dotAnimators[animatedValue as Int].start()
                }
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = this@DotProgressView.duration
            interpolator = LinearInterpolator()
        }
    }

    private fun createDotAnimator(dotView: View): Animator {
        // Each dot grows from minScale to maxScale over duration / dotCount and then reverses
        // once, so one pulse lasts twice that, e.g. 333ms up and 333ms down for 1000ms and three
        // dots.
        return dotScaleAnimator
            ?: ValueAnimator.ofFloat(minScale, maxScale).apply {
                addUpdateListener {
                    dotView.scaleX = animatedValue as Float
                    dotView.scaleY = animatedValue as Float
                }
                duration = this@DotProgressView.duration / dotCount
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
            }
    }

    fun startAnimating() {
        loopAnimator?.start()
    }

    /**
     * Cancels only the loop; a dot pulse that is already running still finishes.
     */
    fun stopAnimating() {
        loopAnimator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> startAnimating()
            else -> stopAnimating()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startAnimating()
        }
    }

    override fun onDetachedFromWindow() {
        // isStarted is read before cancelling, since cancelling clears it.
        resumeOnAttach = loopAnimator?.isStarted == true
        stopAnimating()
        super.onDetachedFromWindow()
    }

    class Builder {
        /**
         * Builder defaults; margin and size are in dp and are converted to pixels in build.
         */
        private var duration: Long = 600
        private var dotMargin = 4
        private var maxScale = 1f
        private var minScale = 0.5f
        private var dotCount = 3
        private var dotSize = 8
        private var animator: ValueAnimator? = null
        private var dotDrawable: Int = DotProgressDrawables.dotBackground

        fun setDuration(duration: Long) = apply {
            this.duration = duration
        }

        fun setDotMargin(margin: Int) = apply {
            this.dotMargin = margin
        }

        fun setMaxScale(max: Float) = apply {
            this.maxScale = max
        }

        fun setMinScale(min: Float) = apply {
            this.minScale = min
        }

        fun setDotCount(count: Int) = apply {
            this.dotCount = count
        }

        fun setDotSize(size: Int) = apply {
            this.dotSize = size
        }

        fun build(context: Context) = DotProgressView(context).also { progressView ->
            progressView.maxScale = maxScale
            progressView.minScale = minScale
            progressView.dotCount = dotCount
            progressView.duration = duration
            progressView.dotMargin = dpToPx(dotMargin.toFloat(), context)
            progressView.dotSize = dpToPx(dotSize.toFloat(), context)
            progressView.loopAnimator = animator
            progressView.dotDrawable = dotDrawable
            progressView.setupViews()
        }
    }
}
