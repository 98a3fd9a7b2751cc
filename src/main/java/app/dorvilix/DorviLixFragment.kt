/*
 * Drives a screen that lists charging sessions grouped by month, with a horizontal month bar, a
 * collapsing title, a running-session card and a debounced search box. Each emission of the view
 * model's grouped sessions reaches showSessionList. That method flattens every month key and its
 * sessions into one list for the sessions RecyclerView, and it builds a MonthAdapter whose clicks
 * call scrollToMonth. Every scroll of the sessions list goes through onListScrolled. It turns the
 * first visible position into a y value, uses it to move the title, search panel, month bar and
 * divider, and then syncs the selected month. setupTitleLabel runs in onViewCreated before any
 * scroll callback, because titleLabelDescriptor is lateinit and every position update reads it.
 */
package app.dorvilix

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.history.ui.HistoryAdapter
import app.history.ui.MonthAdapter
import app.logging.AppLogger
import snackbar.SnackbarFactory
import app.ui.KeyboardUtils
import app.ui.TickerSource
import app.extensions3.getScreenSize
import app.extensions3.getStatusBarHeight
import util.DimensionUtils.dpToPx
import extensions.setVisible
import app.extensions3.textChanges
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.domain.presenter.ChargingSessionPresenter
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentDorviLixBinding
import com.eltetix.laadpalen.ui.activity.DorviLixFiltersActivity
import com.eltetix.laadpalen.ui.activity.MissingDataActivity
import com.eltetix.laadpalen.ui.activity.ProgressActivity
import com.eltetix.laadpalen.viewmodel.DorviLixViewModel
import com.norratia.component.charging_indicator.ChargingIndicatorViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import ui.decoration.HorizontalEdgeSpacingDecoration
import ui.decoration.VerticalEdgeSpacingDecoration
import ui.map.CollapsingTitle
import ui.map.MonthlySessionHelper

class DorviLixFragment: LoginFragmentBase() {

    private val monthCalculator = MonthlySessionHelper()
    /**
     * Top inset currently attached to the sessions list. It is kept as a field so setupTitleLabel
     * can remove it before adding one sized to the measured header. It starts with zero insets.
     */
    private var sectionDecoration: VerticalEdgeSpacingDecoration = VerticalEdgeSpacingDecoration(0, 0)
    /**
     * Last measured header height in pixels. The -1 value means not measured yet, so the first
     * positive height always differs from it and installs the decoration.
     */
    private var headerHeight: Int = -1
    /**
     * Its y value is the offset onListScrolled reports once the first visible item is past
     * position 0.
     */
    private val screenSize: Point by lazy { requireActivity().getScreenSize() }
    private val toolbarHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.toolbar_height) }
    private val footerHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.footer_height) }
    private lateinit var titleLabelDescriptor: CollapsingTitle
    private var monthAdapter: MonthAdapter? = null
    private var sessionsLayoutManager: LinearLayoutManager? = null
    private var monthLayoutManager: LinearLayoutManager? = null
    /**
     * Subscription to the search field's text changes, set in onViewCreated and disposed in
     * onDestroyView.
     */
    private var searchDisposable: Disposable? = null
    lateinit var nuonAnalytics: AnalyticsTracker

    private val chargingIndicatorViewModel: ChargingIndicatorViewModel by viewModels()

    /**
     * Shows the search panel but hides its icons, input and divider. INVISIBLE keeps their layout
     * space, so the panel's height does not change.
     */
    private fun showSearchBarOnly() {
        binding.rightPanel.visibility = View.VISIBLE
        binding.fourthIcon.visibility = View.INVISIBLE
        binding.secondIcon.visibility = View.INVISIBLE
        binding.inputText.visibility = View.INVISIBLE
        binding.secondDivider.visibility = View.INVISIBLE
    }

    private fun setupTitleLabel() {
        titleLabelDescriptor = CollapsingTitle.create(binding.titleText)

        // The header height is only known after layout, so this listener reads it just before a
        // draw. It then removes itself, so later header size changes do not update the inset.
        // Returning true lets the draw go ahead.
        binding.headerLayout.viewTreeObserver
        .addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val height = binding.headerLayout?.height ?: 0
                    if(headerHeight != height && height > 0) {
                        headerHeight = height;
                        with(binding.sessionsList) {
                            // Removing the old decoration first keeps a single top inset. Adding
                            // without removing would stack the offsets.
                            removeItemDecoration(sectionDecoration)
                            sectionDecoration = VerticalEdgeSpacingDecoration(headerHeight, 0)
                            addItemDecoration(sectionDecoration)
                        }
                    }
                    binding.headerLayout.viewTreeObserver.removeOnPreDrawListener(this);
                    return true
                }
            }
        );
    }

    /**
     * Rebuilds the same flattened order that showSessionList uses, a month key followed by its
     * sessions, only to count positions. monthIndex is zero-based. Example: two months with 3 and
     * 2 sessions, and monthIndex 1. The first entry raises sectionIndex to 1, adds 4 items and
     * sets nextLabelPosition to 4. The second entry raises it to 2, which is above 1, so the list
     * scrolls to position 4, the second month's key. If monthIndex is not below the month count,
     * the loop ends without scrolling.
     */
    private fun scrollToMonth(monthIndex: Int) {
        val sessions = dorviLixViewModel.groupedSessionsLiveData.value
        var nextLabelPosition = 0
        val items = mutableListOf<Any>()
        var sectionIndex = 0

        sessions?.forEach {
            if(++sectionIndex <= monthIndex) {
                items.add(it.key)
                items.addAll(it.value)
                nextLabelPosition = items.size
            } else {
                // we need to scroll to a certain position here
                binding.sessionsList.postDelayed(
                    {
                        // Posted 100 ms later on the list rather than run at once. The offset
                        // leaves the month key below the toolbar and footer heights, less 8dp.
                        sessionsLayoutManager?.scrollToPositionWithOffset(
                            nextLabelPosition,
                            (toolbarHeight + footerHeight) - dpToPx(requireContext(), 8f)
                        )
                    },
                    100
                )

                return
            }
        }
    }

    /**
     * Gives up until showSessionList has created a month adapter, and when no layout manager is
     * set yet.
     */
    private fun onListScrolled(sessionsList: RecyclerView) {
        if(monthAdapter == null) return

        val layoutManager = sessionsLayoutManager ?: return
        val y: Int
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        // An empty list gives 0. At position 0 the real pixel offset is used. Past the first item,
        // every position update treats the list as scrolled by a full screen height.
        y = when (firstItemPosition) {
            RecyclerView.NO_POSITION -> 0
            0 -> sessionsList.computeVerticalScrollOffset()
            else -> screenSize.y
        }

        AppLogger.log("onScrolled y:$y, firstItemPosition: $firstItemPosition")

        titleLabelDescriptor.animateTitle(y, binding.titleText, binding.firstDivider)
        updateSearchVisibility(y)
        updateTitlePosition(y)
        updateHeaderPosition(y)
        updateMonthSelection()
        // Runs on every scroll callback, so one gesture sends this screen event many times.
        nuonAnalytics.trackScreen(
            screen = AnalyticsScreen.CHARGING_SESSION_LIST,
            mapOf("SCROLLED_LIST" to "true")
        )
    }

    /**
     * Maps the first completely visible flattened position back to a month index through
     * monthCalculator, with a null map replaced by an empty sorted map. It redraws the whole month
     * adapter, then scrolls the month bar so that month sits at the title's endY offset.
     */
    private fun updateMonthSelection() {
        val layoutManager = sessionsLayoutManager ?: return
        val currentMonthPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val monthPosition =
            monthCalculator.findMonthIndex(dorviLixViewModel.groupedSessionsLiveData.value ?: sortedMapOf(), currentMonthPosition)

        AppLogger.log("onScrolledMonthBarSelection() | monthPosition: $monthPosition")

        monthAdapter?.setSelectedIndex(monthPosition)
        monthAdapter?.notifyDataSetChanged()
        monthLayoutManager?.scrollToPositionWithOffset(
            monthPosition,
            titleLabelDescriptor.endY.toInt()
        )
    }

    /**
     * The local headerHeight shadows the field. It sums the title fade end, the running-session
     * card when shown, the search panel and 32dp. Example with 2 px per dp, fadeEnd 100, card
     * gone, search panel 50 and toolbar 56: the header is 214 and sectionHeight is 72, so the
     * limit is 142. At y 42 the month bar sits at 172. At y 200 it stays at 72, and the divider
     * grows to toolbar plus footer.
     */
    private fun updateHeaderPosition(y: Int) {
        val sectionHeight = toolbarHeight + dpToPx(requireContext(), 8f)
        val divider = binding.firstDivider
        val title = binding.startedSessionView
        val searchBar = binding.rightPanel

        val paddingDp = 32f
        val headerHeight = if (title.visibility != View.GONE) {
            titleLabelDescriptor.fadeEnd + title.height + searchBar.height + dpToPx(
                requireContext(),
                paddingDp
            )
        } else {
            titleLabelDescriptor.fadeEnd + searchBar.height + dpToPx(
                requireContext(),
                paddingDp
            )
        }

        if (y <= headerHeight - sectionHeight) {
            binding.historyList.y = headerHeight - y.toFloat()
            val params = divider.layoutParams
            params.height = toolbarHeight
            divider.layoutParams = params
        } else {
            binding.historyList.y = sectionHeight.toFloat()
            val params = divider.layoutParams
            params.height = toolbarHeight + footerHeight
            divider.layoutParams = params
        }
    }
    /**
     * Shifts the card and search panel up by y from fadeEnd. The search panel sits directly below
     * the card when the card is shown.
     */
    private fun updateTitlePosition(y: Int) {
        val titleBottom = titleLabelDescriptor.fadeEnd

        if (binding.startedSessionView.visibility != View.GONE) {
            binding.startedSessionView.y = titleBottom - y
            binding.rightPanel.y = titleBottom + binding.startedSessionView.height - y
        } else {
            binding.rightPanel.y = titleBottom - y
        }
    }

    /**
     * Shows firstIcon once y reaches the search panel's resting bottom, less 8dp and the divider's
     * bottom, and hides the keyboard each time. The filterActive observer also sets firstIcon, so
     * the last write wins.
     */
    private fun updateSearchVisibility(y: Int) {
        val searchBar: View = binding.rightPanel
        val title: View = binding.startedSessionView
        val divider: View = binding.firstDivider

        val searchPosition = if (title.visibility != View.GONE) {
            titleLabelDescriptor.fadeEnd + title.height + searchBar.height
        } else {
            titleLabelDescriptor.fadeEnd + searchBar.height
        }

        val paddingPx = dpToPx(requireContext(), 8f)
        val shouldBeVisible = y >= searchPosition - paddingPx - divider.bottom
        if (shouldBeVisible) {
            binding.firstIcon.visibility = View.VISIBLE
            binding.inputText?.let { KeyboardUtils.hideKeyboard(it) }
        } else {
            binding.firstIcon.visibility = View.GONE
        }
    }
    private fun applySearch(search: String) {
        dorviLixViewModel.setSearchInput(search)
    }

    /**
     * Replaces both adapters on every emission. The search panel shows only when there are items,
     * and the month bar starts with index 0 selected.
     */
    private fun showSessionList(sessions: SortedMap<DateTime, List<HistoricalChargingSession>>?) {
        val items = mutableListOf<Any>()

        sessions?.forEach {
            items.add(it.key)
            items.addAll(it.value)
        }

        binding.rightPanel.setVisible(!items.isEmpty())
        binding.sessionsList.adapter = HistoryAdapter(items)
        monthAdapter = MonthAdapter(
            sessions?.map { it.key } ?: emptyList(),
            0,
            object : MonthAdapter.OnMonthClickListener {
                override fun onMonthClick(position: Int) {
                    scrollToMonth(position)
                }
            }
        ).also {
            binding.historyList.adapter = it
        }

        nuonAnalytics.trackScreen(
            screen = AnalyticsScreen.CHARGING_SESSION_LIST,
            mapOf("IS_EMPTY" to items.isEmpty().toString())
        )
    }

    /**
     * Every scroll, in either direction, goes through onListScrolled.
     */
    private fun setupSessionList(v: View) {
        sessionsLayoutManager = LinearLayoutManager(v.context)
        binding.sessionsList.layoutManager = sessionsLayoutManager

        binding.sessionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onListScrolled(recyclerView)
            }
        })
    }

    /**
     * Only makes the subtitle and detail text visible. Nothing here hides them again.
     */
    private fun updateMissingInfoVisibility() {
        if(dorviLixViewModel.isUserLoggedIn || dorviLixViewModel.hasStoredPaymentMethods) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
        }
    }

    /**
     * The month bar scrolls sideways, with the same spacing dimension applied at its start and
     * end.
     */
    private fun setupMonthList() {
        monthLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.historyList.layoutManager = monthLayoutManager
        val itemSpacing = requireContext().resources.getDimensionPixelSize(R.dimen.charging_sessions_month_item_spacing)
        binding.historyList.addItemDecoration(
            HorizontalEdgeSpacingDecoration(
                startSpacing = itemSpacing,
                endSpacing = itemSpacing
            )
        )
    }

    private fun setUnderlinedText(text: String, view: TextView) {
        val content = SpannableString(text).apply {
            // The underline spans the whole string, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, text.length, 0)
        }
        view.text = content
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
          // The layout is inflated here, and the viewBinding delegate later binds
          // FragmentDorviLixBinding to this view.
          val view = inflater.inflate(R.layout.fragment_charging_sessions, container, false)

        return view
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reapplies header positions from the current scroll when the screen returns. Any
            // exception is caught, so enableActions still runs.
            onListScrolled(binding.sessionsList)
        }catch (ex: Exception){}
        binding.startedSessionView.enableActions()
    }

    override fun onDestroyView() {
        // Disposed before super so that search results stop reaching a view that is being torn
        // down.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reloads sessions on each start, so the list refreshes whenever the screen becomes
        // visible again.
        dorviLixViewModel.refreshSessions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val statusBarHeight = requireActivity().getStatusBarHeight()
        // Top padding equal to the status bar height keeps content below the status bar.
        binding.coordinatorContainer.setPadding(0, statusBarHeight, 0, 0);

        // setup views
        setupTitleLabel()
        binding.chargingIndicator.setup(
            viewLifecycleOwner,
            chargingIndicatorViewModel
        )

        // The payment method id is consumed once. Clearing arguments stops a later onViewCreated
        // on this fragment from selecting it again.
        arguments?.getString("PAYMENT_METHOD_ID")?.let {
            dorviLixViewModel.selectLocalPaymentMethod(it)
            arguments = null
        }

        dorviLixViewModel.groupedSessionsLiveData.observe(
            viewLifecycleOwner,
            {
                showSessionList(it)
                // The empty state shows only with no sessions, no search text and no active
                // filter, where null counts as inactive. Its message depends on whether a session
                // is running.
                if(it.isEmpty() && dorviLixViewModel.searchInput.isEmpty() && dorviLixViewModel.filterActive.value != true) {
                    binding.leftPanel.visibility = View.VISIBLE
                    if(dorviLixViewModel.currentSessionLiveData.value != null) {
                        binding.statusText.setText(R.string.changingSessionBusy_title)
                    } else {
                        binding.statusText.setText(R.string.chargingSession_empty)
                    }
                    showSearchBarOnly()
                } else {
                    binding.leftPanel.visibility = View.GONE
                    binding.rightPanel.visibility = View.VISIBLE
                }
            }
        )

        dorviLixViewModel.currentSessionLiveData.observe(
            viewLifecycleOwner,
            {
                // The card shows while a session runs, and is gone otherwise.
                binding.startedSessionView.setVisible(it != null)
                if (it != null) {
                    binding.startedSessionView.setChargingSession(it, dorviLixViewModel.moneyAuthorization)
                }
            }
        )

        dorviLixViewModel.loading.observe(
            viewLifecycleOwner,
            {
                // Only true shows the progress screen. Both false and null dismiss it.
                if(it == true) {
                    ProgressActivity.controller.show(requireActivity())
                } else {
                    ProgressActivity.controller.dismiss()
                }

            }
        )

        dorviLixViewModel.error.observe(
            viewLifecycleOwner,
            {
                // After the snackbar is shown, the view model is told to clear the error.
                it?.also {
                    // A missing title falls back to the default unknown-error string.
                    val title = it.title ?: getString(R.string.Default_ErrorUnknown)
                    SnackbarFactory.showErrorSnackbar(
                        view = binding.coordinatorContainer,
                        header = title,
                        message = it.message,
                        indefinite = false,
                        context = requireContext()
                    )

                    dorviLixViewModel.clearError()
                }
            }
        )

        dorviLixViewModel.filterActive.observe(
            viewLifecycleOwner,
            {
                binding.secondIcon.setVisible(it)
                binding.firstIcon.setVisible(it)
            }
        )

        // Every second, while the view lifecycle is active, the running session's duration is
        // recomputed against the current time.
        TickerSource.tick(1000L).observe(
            viewLifecycleOwner,
            {
                dorviLixViewModel.currentSessionLiveData.value?.also {
                    binding.startedSessionView.setDuration(
                        ChargingSessionPresenter.printDuration(
                            it,
                            Calendar.getInstance().time
                        )
                    )
                }
            }
        )

        binding.startedSessionView.setOnStopChargingClicked {
            dorviLixViewModel.stopChargingSession()
        }

        binding.secondIcon.setOnClickListener(filterClickListener)
        binding.firstIcon.setOnClickListener(filterClickListener)
        setupMonthList()
        setupSessionList(view)
        updateMissingInfoVisibility()

        // Text changes are debounced by 300 ms and repeats are dropped. Typing "a" then "ab"
        // within 300 ms gives a single applySearch("ab"). Results are delivered on the main
        // thread.
        searchDisposable = binding.inputText.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { applySearch(it) },
                onError = { it.printStackTrace() }
            )

        val resetButtonText = requireContext().getString(R.string.dorviLix_missingMessage)

        setUnderlinedText(resetButtonText, binding.detailText)

        binding.detailText.setOnClickListener {
            startActivity(Intent(requireContext(), MissingDataActivity::class.java))
        }
    }

    companion object Factory {

        /**
         * Passes the payment method's hashToken under the key that onViewCreated reads and then
         * clears.
         */
        fun newInstance(paymentMethod: LocalPaymentMethod): DorviLixFragment {
            return DorviLixFragment().apply {
                arguments = Bundle().apply {
                    putString("PAYMENT_METHOD_ID", paymentMethod.hashToken)
                }
            }
        }
    }

    private val dorviLixViewModel: DorviLixViewModel by viewModels()
    /**
     * Both filter icons share this listener, which opens the filters screen from the clicked
     * view's context.
     */
    private val filterClickListener = View.OnClickListener { DorviLixFiltersActivity.launch(it.context) }
    /**
     * Binds to the root view returned by onCreateView, so it is only usable between onViewCreated
     * and onDestroyView.
     */
    private val binding: FragmentDorviLixBinding by viewBinding(FragmentDorviLixBinding::bind)
}
