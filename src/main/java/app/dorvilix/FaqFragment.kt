/*
 * Lists FAQ entries held by the injected controller. The list is filled once at once from the
 * entries the controller already has, and again each time its load stream emits. Picking an entry
 * stores its index on the controller before the detail fragment replaces this one in the shared
 * container. The load runs on the IO scheduler, delivers on the main thread, and is disposed when
 * the view is torn down.
 */
package app.dorvilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.LayoutIds2
import app.core.ViewIds
import app.history.ui.FaqArrayAdapter
import app.extensions3.getStatusBarHeight
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.controller.FaqController
import com.eltetix.laadpalen.databinding.FragmentFaqBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FaqFragment : SettingsFragmentBase() {
    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    @Inject
    lateinit var faqController: FaqController

    private val binding by viewBinding(FragmentFaqBinding::bind)

    private var faqDisposable: Disposable? = null

    /**
     * Builds a new adapter from the controller's current list on every call, so it can run each
     * time fresh data arrives.
     */
    private fun setupFaqList() {
        val requireActivity = requireActivity()
        val faqListItems = faqController.faqList
        binding.faqList.adapter = FaqArrayAdapter(requireActivity, faqListItems)
        // The index is set before the transaction is committed. The back stack entry lets back
        // navigation return to this list.
        binding.faqList.setOnItemClickListener { _, _, position, _ ->
            faqController.setSelectedFaqIndex(position)

            val fragmentManager = parentFragmentManager
            fragmentManager
                .beginTransaction()
                .addToBackStack("FAQ Details")
                .replace(ViewIds.fragment_container, FaqDetailFragment())
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layoutId = LayoutIds2.fragment_faq
        val view = inflater.inflate(layoutId, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()

        // Re-enables the back icon that the click handler disabled, so it works again when this
        // screen resumes.
        binding.iconView.isEnabled = true
    }

    override fun onDestroyView() {
        // Disposed together with the view because onNext rebuilds the list through the binding,
        // which only exists while the view does.
        faqDisposable?.dispose()
        faqDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val requireActivity = requireActivity()
        val statusBarHeight = requireActivity.getStatusBarHeight()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)

        binding.iconView.setOnClickListener { clickedView ->
            activity?.onBackPressed()
            // Disabled after the first tap so repeated taps cannot fire more back presses or more
            // analytics events.
            clickedView.isEnabled = false

            nuonAnalytics.trackScreen(AnalyticsScreen.FAQ, mapOf("TAPPED_BACK" to "true"))
        }
        // Fills the list before the load finishes. A load error is only printed, so the list that
        // is already shown stays in place.
        setupFaqList()
        faqDisposable = faqController.loadFaqs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                setupFaqList()
            }, onError = {
                it.printStackTrace()
            })

        nuonAnalytics.trackScreen(AnalyticsScreen.FAQ)
    }
}
