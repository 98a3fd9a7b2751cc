package app.onboarding

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The scroller a ViewPager pages with, whose page scrolls take [duration] ms once it is attached
 * to a pager; until a duration is set, each scroll takes the time the pager asks for.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    // Scroller's own getDuration() is final, so the property's accessors take other JVM names.
    @get:JvmName("getScrollDuration")
    @set:JvmName("setScrollDuration")
    var duration: Long? = null
    private var pager: ViewPager? = null

    fun attachTo(pager: ViewPager) {
        this.pager = pager
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration?.takeIf { pager != null }?.toInt() ?: duration)
    }
}
