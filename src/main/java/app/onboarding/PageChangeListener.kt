package app.onboarding

/**
 * Follows the onboarding pager as it scrolls from one page to the next (the offset runs 0 to 1).
 */
interface PageChangeListener {
    fun onPageScrolled(currentPosition: Int, nextPosition: Int, positionOffset: Float)
}
