/*
 * Shows the user's payment cards as pages in a view pager, fed by a view model that reloads them
 * on every start. Each emitted list is compared with the list held by the current adapter. A
 * changed list rebuilds the adapter and chooses a page, and the first list for a new view also
 * restores the page saved in the instance state. Other observers show or dismiss a progress screen
 * while a card is being removed, and show a one-off banner that is cleared after it appears.
 */
package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.config.RemoteConfig
import app.core.LayoutIds
import app.core.StringRes
import app.extensions.setVisible
import app.extensions3.getStatusBarHeight
import navigation.AppNavigation
import snackbar.SnackbarFactory
import app.util2.EvseIdValidator
import com.eltetix.laadpalen.databinding.FragmentMyCardsBinding
import com.eltetix.laadpalen.ui.activity.ProgressActivity
import com.eltetix.laadpalen.viewmodel.MyCardsViewModel
import com.eltetix.laadpalen.viewmodel.SplashState
import javax.inject.Inject

class MyCardsFragment : BaseCardsFragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val viewModel: MyCardsViewModel by viewModels()

    @Inject
    lateinit var appNavigation: AppNavigation

    /**
     * Holds the list currently displayed. Null means no pages have been built yet for the current
     * view.
     */
    private var pagerAdapter: CardsPagerAdapter? = null

    private val binding by viewBinding(FragmentMyCardsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutIds.fragment_my_cards, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding can only be read while a view exists, so the position is saved only in that
        // case.
        if (view != null) outState.putInt(CURRENT_PAGE, binding.cardPager.currentItem)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the list after the user returns from another screen,
        // such as the add-card flow.
        viewModel.loadPaymentMethods()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dropping any adapter left from an earlier view sends the first emission through the
        // restore branch below.
        pagerAdapter = null

        binding.headerLayout.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)

        // The add-card icon is shown only while the remote feature flag is on.
        binding.ivAddCard.setVisible(remoteConfig.isEnabled(RemoteConfig.FeatureFlag.ADD_CREDIT_CARD_ENABLED))

        binding.rightImage.setOnClickListener { onBackClicked(it) }

        analytics.trackScreen(AnalyticsScreen.MY_CARDS, mapOf("OPENED" to "true"))

        viewModel.paymentMethods.observe(viewLifecycleOwner) { states ->

            val hasPages = pagerAdapter?.items != null

            // Once pages exist, the pager is rebuilt only when the new list is not equal to the
            // shown one. The indicator is then attached to the new adapter.
            if (hasPages) {
                if (states != pagerAdapter?.items) {
                    updatePages(states)
                    binding.pagerIndicator.attachToPager(binding.cardPager)
                }
            } else {
                updatePages(states)
                // This runs after updatePages has picked a page, so a saved position overrides
                // that choice. It applies only to the first list for this view.
                savedInstanceState?.getInt(CURRENT_PAGE)?.let { position ->
                    binding.cardPager.currentItem = position
                }
                binding.pagerIndicator.reattach()
            }
        }

        viewModel.removing.observe(viewLifecycleOwner) { removing ->
            if (removing == true) {
                activity?.let {
                    ProgressActivity.controller.show(it)
                }
            } else {
                ProgressActivity.controller.dismiss()
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { message ->
            if (EvseIdValidator.isNotNullOrEmpty(message)) {
                // Show the snackbar
                SnackbarFactory.createCardActivatedBanner(requireView(),
                    requireContext(),
                    getString(StringRes.success_card_added),
                    getString(StringRes.card_added),
                    false)
                // Clearing the message stops the same text from raising the banner again on a
                // later delivery.
                viewModel.clearMessage()
            }
        }
        binding.ivAddCard.setOnClickListener { onAddCardClicked(it) }


    }

    private fun onAddCardClicked(view: View) {
         appNavigation.navigate(this, AppNavigation.Destination.ADD_CREDIT_CARD)
        analytics.trackScreen(AnalyticsScreen.MY_CARDS, mapOf("TAPPED_ADD_CARD" to "true"))
    }


    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
        // Disabling the button blocks repeated taps while the back action is handled.
        view.isEnabled = false
        analytics.trackScreen(AnalyticsScreen.MY_CARDS, mapOf("TAPPED_BACK" to "true"))
    }

    /**
     * Rebuilds the pager and picks a page in this order: the previously shown card, then the first
     * default card, then page 0. For example, suppose token X was on page 2 and is now at index 1:
     * page 1 is chosen. If X is gone and the default card sits at index 3, page 3 is chosen. If
     * there is no default, indexOfFirst gives -1, which falls through to page 0.
     */
    private fun updatePages(states: List<SplashState>) {
        // This must be read before the adapter is replaced, because it uses the old list and the
        // current page.
        val selectedStateBeforeLoad = pagerAdapter?.items?.get(binding.cardPager.currentItem)
        pagerAdapter = CardsPagerAdapter(childFragmentManager, states)
        binding.cardPager.adapter = pagerAdapter

        binding.cardPager.adapter?.notifyDataSetChanged()

        val selectedPaymentMethod = selectedStateBeforeLoad
        var selectedPosition = 0
        if (selectedPaymentMethod is SplashState.PaymentMethodState) {
            // Cards are matched by hashToken rather than by object equality, so a reloaded copy of
            // the same card still matches.
            selectedPosition = states.indexOfFirst {
                it is SplashState.PaymentMethodState && it.paymentMethod.hashToken ==
                        selectedPaymentMethod.paymentMethod.hashToken
            }
            if (selectedPosition >= 0) {
                binding.cardPager.setCurrentItem(selectedPosition, true)
                return
            }
        }

        selectedPosition = states.indexOfFirst {
            (it as? SplashState.PaymentMethodState)?.paymentMethod?.default == true
        }

        val itemCount = binding.cardPager.adapter?.count ?: 0

        if (selectedPosition in 0..itemCount) {
            binding.cardPager.setCurrentItem(selectedPosition, true)
        } else {
            binding.cardPager.setCurrentItem(0, true)
        }
    }

    /**
     * Maps each state to a page. A payment method shows its card, a loading state shows
     * ConnectChargeCardsFragment, and any other state shows AddCardFragment. Only the visible page
     * is moved to the resumed state.
     */
    inner class CardsPagerAdapter(
        fragmentManager: FragmentManager,
        val items: List<SplashState>
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(i: Int): Fragment {
            return when (val state = items[i]) {
                is SplashState.PaymentMethodState -> MyCardFragment.newInstance(state.paymentMethod)
                is SplashState.LoadingState -> ConnectChargeCardsFragment()
                else -> AddCardFragment()
            }
        }

        override fun getCount(): Int = items.size
    }

    companion object {

        /**
         * Bundle key for the pager position kept across recreation.
         */
        private const val CURRENT_PAGE = "CURRENT_PAGE"

    }


}
