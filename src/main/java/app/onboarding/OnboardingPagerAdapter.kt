package app.onboarding

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.drarorio.app.onboarding.R

/**
 * The onboarding's pages: each an empty page over the animation, titled with its step.
 */
class OnboardingPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(
        R.string.onboarding_page_find,
        R.string.onboarding_page_charge,
        R.string.onboarding_page_follow,
        R.string.onboarding_page_pay,
    )

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment = OnboardingPageFragment()

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(titles[position.coerceIn(0, titles.size - 1)])

    class OnboardingPageFragment : Fragment(R.layout.fragment_app_onboarding_page)
}
