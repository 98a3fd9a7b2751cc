/*
 * A charging-point search screen: text typed in the search bar is debounced and passed to
 * ManualEvseIdInputViewModel, and the ViewModel's results LiveData redraws the list. An empty
 * query becomes a search with an empty string when location is enabled; otherwise the current
 * results are only redrawn. The ViewModel's resolveStatus picks one of four display states, and
 * ENABLE_GPS builds a location-permission snackbar whose grant callback starts location
 * observation and reruns the search. The isSearchEnabled argument switches between an editable
 * search bar and a tappable info row that opens ManualEvseIdInputActivity. The search subscription
 * is created in onViewCreated and disposed in onDestroyView.
 */
package app.fenvovio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.core.LayoutIds2
import app.core.StringRes
import app.extensions3.checkLocationSettings
import app.extensions3.isLocationEnabled as isLocationEnabled2
import app.extensions3.makeGone
import app.extensions3.makeVisible
import app.extensions3.resolveLocationSettings
import app.history.ui.SearchResultsAdapter
import app.permission.PermissionHelper
import app.search2.SearchTrace
import app.util2.EvseIdValidator
import app.schedule.SearchState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.ChargingPointSearchTrace
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.snackbar.Snackbar
import com.eltetix.laadpalen.databinding.FragmentManualEvseidInputBinding
import com.eltetix.laadpalen.ui.activity.ManualEvseIdInputActivity
import com.eltetix.laadpalen.viewmodel.ManualEvseIdInputViewModel
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import snackbar.SnackbarFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Provide Searching option to user
 */
class ManualEvseIdInputFragment : BaseFragment() {

    /**
     * The result click listener calls this, so it must be injected before a result is tapped; an
     * earlier read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics : AnalyticsTracker

    private val binding by viewBinding(FragmentManualEvseidInputBinding::bind)

    /**
     * Read once from the arguments set by newInstance; if the arguments or the key are missing,
     * the value is false.
     */
    private val isSearchEnabled by lazy {
        arguments?.getBoolean(IS_SEARCH_ENABLED_BUNDLE_KEY) ?: false
    }

    private val viewModel by viewModels<ManualEvseIdInputViewModel>()

    //search
    private var searchDisposable : Disposable = Disposables.disposed()
    /**
     * Both disposables start out already disposed, so onDestroyView can call dispose even if
     * onViewCreated never replaced them.
     */
    private var pendingDisposable : Disposable = Disposables.disposed()

    private var snackbar: Snackbar? = null
    private var adapter: SearchResultsAdapter? = null

    /**
     * Registers only when location permission is granted. Each location update goes to the
     * adapter, and when the search box is empty the empty search is rerun so the results follow
     * the new location.
     */
    private fun observeLocation(){
        activity?.let {
            if (PermissionHelper.isLocationPermissionGranted(it)){
                viewModel.getLocationState().observe(viewLifecycleOwner){ location ->
                    adapter?.setUserLocation(location)
                    if(binding.vSearchBar.searchEditText.text.toString().isEmpty()){
                        search("")
                    }
                }
            }
        }
    }

    fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    fun showSnackbar(){
        showLoadError()
        snackbar?.show()
    }

    /**
     * Redraws the current results first, then searches again with whatever the bar holds now.
     */
    fun resetSearch(){
        showResults()
        refreshSearchFromInput()
    }

    /**
     * Example: "" with location off skips the ViewModel and only redraws, so resolveStatus gets
     * false for location and may pick ENABLE_GPS; "" with location on still submits the empty
     * query.
     */
    private fun search(query : String){
        if (!EvseIdValidator.isNullOrEmpty(query)){
            submitQuery(query)
        } else if (context?.isLocationEnabled2() == true){
            submitQuery("")
        } else {
            showResults()
        }
    }

    private fun submitQuery(query: String){
        viewModel.search(query)
    }

    /**
     * When search is enabled, the bar is focused and the soft keyboard is requested visible;
     * otherwise the info row stands in for the bar.
     */
    private fun updateSearchUi(){
        if (isSearchEnabled){
            binding.tvSearchInfo.makeGone()
            binding.vTopDivider.makeGone()
            binding.icMagnifyGlass.makeGone()
            binding.vSearchBar.makeVisible()
            binding.vSearchBar.requestFocus()
            adjustSoftInput()
        }else{
            binding.tvSearchInfo.makeVisible()
            binding.vTopDivider.makeVisible()
            binding.icMagnifyGlass.makeVisible()
            binding.vSearchBar.makeGone()
        }

        // Both listeners are set in either mode, whichever views happen to be visible.
        binding.tvSearchInfo.setOnClickListener(::openManualEntry)
        binding.vSearchBar.backImageView.setOnClickListener(::onBackClicked)
    }

    private fun openManualEntry(view: View) {
        requireActivity().startActivity(
                Intent(requireActivity(), ManualEvseIdInputActivity::class.java)
        )
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }


    /**
     * Non-resolvable failures from checkLocationSettings are ignored; a ResolvableApiException is
     * handed to the activity's resolveLocationSettings.
     */
    private fun showLoadError(){
        val rxFragmentActivity = activity ?: return
        rxFragmentActivity.checkLocationSettings(onFailureListener = { throwable ->
            if (throwable is ResolvableApiException) {
                activity?.apply{
                    this.resolveLocationSettings(throwable)
                }
            }
        })
    }


    /**
     * Builds the snackbar without showing it, and only when permission is missing; showSnackbar
     * shows it. Any exception is printed and swallowed, which leaves the previous snackbar in
     * place.
     */
    private fun showGpsPrompt(view: View) {
        val context = requireContext()
        if(!PermissionHelper.isLocationPermissionGranted(context)){
            try {
                val requireActivity = requireActivity()
                snackbar = SnackbarFactory.createLocationAccessSnackbar(view, requireActivity,
                        onPermissionGrantedCallBack = {
                            observeLocation()
                            resetSearch()
                            snackbar?.dismiss()
                            snackbar = null
                        })
            }catch (e : Exception){
                e.printStackTrace()
            }

        }
    }

    private fun adjustSoftInput(){
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * The default is evaluated at each call, so it reads the bar's current text.
     */
    private fun refreshSearchFromInput(query : String = binding.vSearchBar.searchText){
        search(query)
    }

    /**
     * The default uses the LiveData's latest value, and null becomes an empty list. The click
     * listener is installed again on every call.
     */
    private fun showResults(chargingPoints: List<ChargingPointSearchTrace>? = viewModel.getSearchResults().value) {
        val results = chargingPoints.orEmpty()
        adapter?.submitList(results)
        adapter?.setOnClickListener(object : SearchResultsAdapter.OnChargingPointClickListener{
            override fun onClick(chargingPoint: ChargingPointSearchTrace) {
                analytics.trackEvent(AnalyticsEvent2.CLICKED_MANUALLY_SEARCHED_CHARGING_POINT)
                // The SearchTrace built from the clicked point is posted on the default EventBus
                // before the dashboard is launched.
                SearchTrace.from(chargingPoint).also {
                    EventBus.getDefault().post(it)
                }
                activity?.let(DashboardActivity.LAUNCHER::launch)
            }
        })
        // Each branch shows at most one of list, no-results view or empty text; ENABLE_GPS hides
        // all three and builds the permission prompt.
        when (viewModel.resolveStatus(binding.vSearchBar.searchText, results, context?.isLocationEnabled2() == true)){
            SearchState.CHARGING_POINTS_FOUND -> {
                binding.chargersList.visibility = View.VISIBLE
                binding.noChargersFound.root.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
            }
            SearchState.NO_CHARGING_POINTS-> {
                binding.chargersList.visibility = View.GONE
                binding.noChargersFound.root.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
            }
            SearchState.BLANK-> {
                binding.chargersList.visibility = View.GONE
                binding.noChargersFound.root.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
            }
            SearchState.ENABLE_GPS -> {
                binding.chargersList.visibility = View.GONE
                binding.noChargersFound.root.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
                // view is null once the view has been destroyed, in which case no prompt is built.
                view?.let { showGpsPrompt(it) }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds2.fragmentManualEvseidInput, container, false)
    }

    /**
     * Disposing stops the debounced stream from calling search, and with it binding, after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchDisposable.dispose()
        pendingDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding is tied to the view, so the text is saved only while a view exists.
        if (view != null) {
            outState.putString(MANUAL_EVSE_ID_INPUT, binding.vSearchBar.searchText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vSearchBar.setSearchHint(getString(StringRes.manualEvseIdSearchHint))

        // With typing of "A", "AB" and "ABC" less than 300 ms apart, only "ABC" arrives. A value
        // equal to the last one delivered is dropped. Results are delivered on the main thread
        // because search touches views. An error is printed and ends the stream.
        searchDisposable = binding.vSearchBar.searchTextObservable
                .debounce(SEARCH_DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { search(it) },
                        onError = { it.printStackTrace() }
                )

        binding.chargersList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // A null value shows an error toast; any list, including an empty one, goes to
        // showResults.
        viewModel.getSearchResults().observe(viewLifecycleOwner,{ results ->
            if (results != null){
                showResults(results)
            } else {
                Toast.makeText(context, StringRes.searchResultsError, Toast.LENGTH_SHORT).show()
            }
        })
        // INVISIBLE hides the progress bar but keeps the space it takes up in the layout.
        viewModel.getLoading().observe(viewLifecycleOwner,{ isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        })
        // On the first view creation the adapter is still null here, so the adapter calls made by
        // these steps do nothing until it is assigned below.
        observeLocation()
        updateSearchUi()
        refreshSearchFromInput()


        // The saved text is restored after the initial refresh has already run with the bar's
        // existing text.
        if (savedInstanceState != null){
            binding.vSearchBar.searchEditText.setText(savedInstanceState.getString(MANUAL_EVSE_ID_INPUT, ""))
        }

        // The adapter field outlives the view, so on view recreation the existing adapter is
        // reused. It is built once, with the placeholder for the mode and the location known at
        // that moment.
        if (this.adapter == null){
            val emptyPlaceholder = if (isSearchEnabled) StringRes.searchEnabledEmptyPlaceholder else StringRes.searchDisabledEmptyPlaceholder
            this.adapter = SearchResultsAdapter(emptyPlaceholder, viewModel.getLocationState().value)
        }
        binding.chargersList.adapter = adapter
    }

    companion object FactorySupplier {
        private const val MANUAL_EVSE_ID_INPUT = "MANUAL_EVSE_ID_INPUT"
        private const val IS_SEARCH_ENABLED_BUNDLE_KEY = "IS_SEARCH_ENABLED_BUNDLE_KEY"
        private const val SEARCH_DEBOUNCE_TIME = 300L

        /**
         * Stores the flag in the arguments bundle, which Android keeps when it recreates the
         * fragment, unlike a constructor parameter.
         */
        fun newInstance(isSearchEnabled: Boolean = false) : ManualEvseIdInputFragment{
            return ManualEvseIdInputFragment().apply {
                arguments = bundleOf(IS_SEARCH_ENABLED_BUNDLE_KEY to isSearchEnabled)
            }
        }
    }
}
