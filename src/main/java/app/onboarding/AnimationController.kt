package app.onboarding

import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.drarorio.app.onboarding.ui.AppOnboardingActivity
import com.drarorio.app.onboarding.ui.PagerIndicatorView

/**
 * Runs the onboarding: plays each page's part of the animation, keeps the indicator and the
 * activity's labels with the pager, and moves on a page at a time until the last one ends it.
 */
class AnimationController(
    private val activity: AppOnboardingActivity,
    private val adapter: OnboardingPagerAdapter,
    private val pager: ViewPager,
    private val animation: LottieAnimationView,
    private val indicator: PagerIndicatorView,
) {
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            activity.pageChangeListener.onPageScrolled(position, minOf(position + 1, adapter.count - 1), positionOffset)
        }

        override fun onPageSelected(position: Int) {
            indicator.setCurrentPage(position)
            play(position)
        }
    }

    init {
        pager.addOnPageChangeListener(pageListener)
    }

    fun start() {
        activity.setupGestureDetector()
        indicator.setCurrentPage(pager.currentItem)
        play(pager.currentItem)
    }

    /** The next page, or after the last one the end of the onboarding. */
    fun advance() {
        if (pager.currentItem < adapter.count - 1) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        } else {
            activity.finish()
        }
    }

    fun release() {
        pager.removeOnPageChangeListener(pageListener)
        animation.cancelAnimation()
    }

    /** The animation holds the pages one after another: page i is its i-th part. */
    private fun play(position: Int) {
        val count = adapter.count.toFloat()
        animation.setMinAndMaxProgress(position / count, (position + 1) / count)
        animation.playAnimation()
    }
}
