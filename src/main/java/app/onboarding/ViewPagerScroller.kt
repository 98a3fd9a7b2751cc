package app.onboarding

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The pager's scroller with a scroll duration of its own: a page change takes [duration] ms.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    var duration: Long = 250L
    private var pager: ViewPager? = null

    fun attachTo(pager: ViewPager) {
        this.pager = pager
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration.toInt())
    }
}
