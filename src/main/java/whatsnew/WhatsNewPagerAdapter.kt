/*
 * Supplies ViewPager2 with a fixed count of four pages, delegating each position's fragment to
 * WhatsNewPages.createPage.
 */
package whatsnew

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class WhatsNewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
  override fun createFragment(position: Int): Fragment {
    return WhatsNewPages.createPage(position)
  }

  override fun getItemCount(): Int {
    return 4
  }
}
