package com.drarorio.app.onboarding.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import app.onboarding.ViewPagerScroller

class SmoothViewPager : ViewPager {
    private var scroller: ViewPagerScroller? = null

    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so both paths install the scroller.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        installScroller()
    }

    // Replaces ViewPager's internal scroller field so that the scroll duration can be changed.
    fun installScroller() {
        try {
            // The field is looked up by its name. If this fails, scroller stays null and
            // setScrollDuration does nothing.
            val scrollerProperty = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerProperty.isAccessible = true
            val scroller = ViewPagerScroller(getContext(), LinearInterpolator())
            scroller.attachTo(this)
            this.scroller = scroller
            scrollerProperty.set(this, scroller)
        } catch (ignored: Exception) {
        }
    }

    fun setScrollDuration(duration: Long) {
        scroller?.duration = duration
    }
}
