/*
 * Shows the user's charging stations as a swipeable pager, together with per-station autostart
 * controls, an optional single-page schedule pager, a price-optimized child fragment and a
 * persistent snackbar for stations whose charging points report an unknown status. The
 * subscription LiveData picks between showStations and hideStations. showStations observes
 * chargingPointStatuses and then stations, and every non-empty list goes through onStationsLoaded,
 * which resets the selection to index 0 and rebuilds all pages. After that, each page change in
 * firstPager updates the selected index and refreshes the autostart view, the child fragments and
 * the snackbar. Status polling runs only between onResume and onPause. The snackbar and the
 * skeleton must exist before any observer that touches them fires, which onViewCreated guarantees
 * by creating them first.
 */
package app.schedule.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.drarorio.domain.enums.ActivityRequestCode
import com.drarorio.domain.model.AutostartStatus
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationStatus
import com.google.android.material.snackbar.Snackbar
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationsBinding
import com.eltetix.laadpalen.databinding.StationStatusUnknownSupportBinding
import com.eltetix.laadpalen.ui.activity.MyStationsAutostartActivity
import com.eltetix.laadpalen.ui.activity.MyStationsStationStatusInfoActivity
import com.eltetix.laadpalen.ui.activity.WebViewActivity
import com.eltetix.laadpalen.viewmodel.MyChargingStationAutostartViewModel
import com.eltetix.laadpalen.viewmodel.MyStationsViewModel
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

import app.extensions3.createIntent
import extensions.hide
import app.extensions3.getStatusBarHeight
import extensions.visible
import extensions.setVisible
import kotlinx.coroutines.launch
import navigation.AppNavigation

class MyChargingStationsFragment : BaseFragment() {
	/**
	 * All three view models are scoped to this fragment through viewModels(), so they survive
	 * configuration changes but not removal of the fragment.
	 */
	private val stationsViewModel: MyStationsViewModel by viewModels()
	private val autostartViewModel: MyChargingStationAutostartViewModel by viewModels()
	private val priceOptimizedViewModel: PriceOptimizedOnboardingViewModel by viewModels()

	private val binding by viewBinding(FragmentMyChargingStationsBinding::bind)

	/**
	 * Must be assigned before onBuyHomeChargerClicked or onRefreshClicked runs, otherwise the
	 * lateinit read throws UninitializedPropertyAccessException.
	 */
	lateinit var appNavigation: AppNavigation
	/**
	 * Assigned in setupLoadingObservers; the stationsEmptyState observer and hideSkeleton both
	 * read it.
	 */
	lateinit var skeleton: SkeletonScreen
	lateinit var unknownStatusSupportSnackbanner: Snackbar
	/**
	 * Set when the user taps retry in the snackbar. While it is true, stations with unknown points
	 * do not bring the snackbar back. handleUnknownStatus clears it as soon as a station without
	 * unknown points is shown.
	 */
	private var retryRequested = false
	/**
	 * Holds the latest chargingPointStatuses value and decides whether a page change also rebuilds
	 * the schedule pager.
	 */
	private var hasAutostartAccess = false

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_my_charging_stations, container, false)

	/**
	 * Dismissing the indefinite snackbar here keeps it from staying on screen while polling is
	 * stopped.
	 */
	override fun onPause() {
		super.onPause()
		stationsViewModel.stopStatusPolling()
		dismissSnackbar()
	}

	/**
	 * Only the view model's selected index is reset to 0 here; the pager keeps its current page
	 * until the stations list emits again.
	 */
	override fun onResume() {
		super.onResume()
		stationsViewModel.selectedIndex(0)
		stationsViewModel.startStatusPolling()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Child fragments report through this key. Only a bundle with state_loaded set to true
		// marks the stations as loaded, and the listener lives as long as this fragment's
		// lifecycle.
		childFragmentManager.setFragmentResultListener(
			"load_price_optimized_state", this
		) { _: String, bundle: Bundle ->
			if (bundle.getBoolean("state_loaded")) stationsViewModel.markStationsLoaded()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		unknownStatusSupportSnackbanner = createSnackbar()

		stationsViewModel.getUserSubscription().observe(viewLifecycleOwner) { hasAccess ->
			binding.panelLayout.visibility = View.GONE
			if (hasAccess) showStations()
			else hideStations()
		}
		// The emitted value is ignored. Every loading change re-notifies the stations adapter,
		// whose POSITION_NONE makes every page rebuild, and it re-evaluates the snackbar for the
		// selected station.
		stationsViewModel.loading.observe(viewLifecycleOwner) {
			// refresh the pages and the unknown status snackbar of the selected station
			stationsViewModel.stations.value?.let {
				if (it.isNotEmpty()) {
					binding.firstPager.adapter?.notifyDataSetChanged()
					handleUnknownStatus(it[stationsViewModel.getSelectedIndex()])
				}
			}
		}
		// The top padding equals the status bar height, so the content starts below the status
		// bar.
		binding.contentLayout.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)
		binding.iconButton.setOnClickListener { onBackClicked(it) }
		binding.infoImage.setOnClickListener { onStatusInfoClicked(it) }
		binding.firstButton.setOnClickListener { onRefreshClicked(it) }
		binding.secondButton.setOnClickListener { onBuyHomeChargerClicked(it) }
		binding.surveyBinding.root.setOnClickListener { onHelpClicked(it) }
		// This has to run before the stationsEmptyState observer is registered below, because that
		// observer calls skeleton.show and skeleton.hide.
		setupLoadingObservers()
		// On a page change, the schedule pager is swapped only with autostart access, while the
		// price-optimized fragment is always replaced. The selection is stored before
		// triggerRefresh, so the refresh works on the new station.
		binding.firstPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				setPagerPosition(position)
				stationsViewModel.stations.value?.let { stations ->
					val station = stations[position]
					if (hasAutostartAccess) showStationPager(station)
					showPriceOptimizedFragment(station.stationName)
					stationsViewModel.selectedIndex(position)
					stationsViewModel.triggerRefresh()
					handleUnknownStatus(station)
					showAutostartFor(station)
				}
			}
		})

		// showAutostartFor can make this container visible again for stations whose status is ON,
		// OFF or NOT_CONFIGURED.
		if (!stationsViewModel.isAutostartEnabled()) {
			binding.autostartBinding.contentLayout.hide()
		}

		// true shows the list layout with a running skeleton; false hides both.
		stationsViewModel.stationsEmptyState.observe(viewLifecycleOwner) {
			binding.listLayout.setVisible(it)

			if (it) skeleton.show()
			else skeleton.hide()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The request code matches the one used in createAutostartClickListener. resultCode is not
		// consulted, so any returned intent carrying STATION_NAME marks that station ON and shows
		// a checked switch.
		if (requestCode == ActivityRequestCode.AUTOSTART.ordinal && data != null) {
			data.getStringExtra("STATION_NAME")?.let {
				stationsViewModel.updateAutostartStatus(
					it, AutostartStatus.ON
				)
				showAutostartSwitch(it, true)
			}
		}
	}

	fun onBackClicked(v: View) {
		requireActivity().onBackPressed()
		// Disabling the view after going back leaves further taps on this button without effect.
		v.isEnabled = false
	}

	fun onBuyHomeChargerClicked(v: View) {
		appNavigation.navigate(requireActivity(), AppNavigation.Destination.BUY_HOME_CHARGER)
	}

	fun onHelpClicked(v: View) {
		// The survey URL comes from the view model and is passed to WebViewActivity under the same
		// key the snackbar links use.
		val intent = createIntent(
			requireActivity(), WebViewActivity::class.java,
			arrayOf("WEBVIEW_URL_KEY_BUNDLE_KEY" to stationsViewModel.buildSurveyUrl())
		)
		requireActivity().startActivity(intent)
	}

	private fun showAutostartFor(station: Station) {
		// always show the status from the relevant station
		when (station.autostartStatus) {
			AutostartStatus.ON -> {
				binding.autostartBinding.contentLayout.visible()
				showAutostartSwitch(station.stationName, true)
			}

			AutostartStatus.OFF -> {
				binding.autostartBinding.contentLayout.visible()
				showAutostartSwitch(station.stationName, false)
			}

			AutostartStatus.NOT_CONFIGURED -> {
				binding.autostartBinding.contentLayout.visible()
				showAutostartOff(station)
			}

			AutostartStatus.NOT_SUPPORTED -> binding.autostartBinding.contentLayout.hide()
			else -> {}
		}
	}

	private fun showAutostartSwitch(stationName: String, checked: Boolean) {
		// show the switch
		binding.autostartBinding.actionButton.visibility = View.GONE
		binding.autostartBinding.autostartSwitch.visibility = View.VISIBLE
		binding.autostartBinding.autostartSwitch.isChecked = checked

		// isChecked is read after the click has already toggled the switch, so true means the user
		// just turned autostart on. Both view models are updated, so the cached station list
		// agrees with the backend call.
		binding.autostartBinding.autostartSwitch.setOnClickListener {
			if (binding.autostartBinding.autostartSwitch.isChecked) {
				autostartViewModel.enableAutostart(stationName)
				stationsViewModel.updateAutostartStatus(stationName, AutostartStatus.ON)
			} else {
				autostartViewModel.disableAutostart(stationName)
				stationsViewModel.updateAutostartStatus(stationName, AutostartStatus.OFF)
			}
		}
		// handle clicking on the rest of the container, same as clicking on the button
		binding.autostartBinding.contentLayout.setOnClickListener(createAutostartClickListener(stationName))
	}

	/**
	 * The request code used here is matched in onActivityResult, which then switches the station
	 * to ON.
	 */
	private fun createAutostartClickListener(stationName: String): (View) -> Unit = {
		val intent =
			Intent(context, MyStationsAutostartActivity::class.java).putExtra("STATION_NAME", stationName)
		startActivityForResult(intent, ActivityRequestCode.AUTOSTART.ordinal)
	}

	private fun showAutostartOff(station: Station) {
		// show button to enable autostart
		binding.autostartBinding.actionButton.visibility = View.VISIBLE
		binding.autostartBinding.autostartSwitch.visibility = View.GONE

		// The container listener is then overwritten with a no-op, so a listener left by
		// showAutostartSwitch for a station cannot open the autostart screen.
		binding.autostartBinding.actionButton.setOnClickListener(createAutostartClickListener(station.stationName))
		binding.autostartBinding.contentLayout.setOnClickListener {
			// the container no longer opens the autostart screen
		}
	}

	private fun showPriceOptimizedFragment(station: String) {
		// Each call creates a new PriceOptimizedChargingFragment and replaces the previous one
		// under the same tag. commit is asynchronous, so the swap happens on a later frame.
		childFragmentManager.beginTransaction().replace(
			binding.frameContainer.id, PriceOptimizedChargingFragment.newInstance(station), "PriceOptimizedFragment"
		).commit()
	}

	/**
	 * A fresh adapter per station, together with the per-station item id, forces the schedule page
	 * to be rebuilt; a null station leaves the pager untouched.
	 */
	private fun showStationPager(station: Station?) {
		station?.let {
			binding.secondPager.adapter = SinglePagerAdapter(childFragmentManager, it)
			binding.secondPager.adapter?.notifyDataSetChanged()
			binding.secondPager.setCurrentItem(0, false)
		}
	}

	/**
	 * disabledCarouselPages receives the accessToScheduledCharging value from showStations. When
	 * it is true, the second pager shows the first station's schedule. With an empty list, the
	 * price-optimized fragment gets an empty station name.
	 */
	private fun showStationPages(
		stations: List<Station>, disabledCarouselPages: Boolean
	) {
		binding.firstPager.adapter = StationsPagerAdapter(childFragmentManager, stations)
		binding.firstPager.adapter?.notifyDataSetChanged()
		binding.firstPager.setCurrentItem(0, true)

		val activeStation = stations.firstOrNull()
		if (disabledCarouselPages) {
			showStationPager(activeStation)
			binding.secondPager.visibility = View.VISIBLE
		} else binding.secondPager.visibility = View.GONE

		if (priceOptimizedViewModel.isPriceOptimizedEnabled()) {
			showPriceOptimizedFragment(activeStation?.stationName ?: "")
			binding.frameContainer.visibility = View.VISIBLE
		} else binding.frameContainer.visibility = View.GONE

		updatePagerIndicator(stations)
	}

	private fun onStationsLoaded(
		stations: List<Station>, disabledCarouselPages: Boolean
	) {
		// Indexes with the selected position, so the list must be non-empty; showStations only
		// calls this after checking isEmpty. The pager returns to its first page, so the selection
		// does too.
		stationsViewModel.selectedIndex(0)
		showAutostartFor(stations[stationsViewModel.getSelectedIndex()])
		showStationPages(stations, disabledCarouselPages)
		handleUnknownStatus(stations[stationsViewModel.getSelectedIndex()])
		binding.panelLayout.visibility = View.GONE
		binding.scrollView.visibility = View.VISIBLE
		binding.footerLayout.visibility = View.GONE
	}

	private fun updatePagerIndicator(stations: List<Station>) {
		binding.pagerIndicator.attachToPager(binding.firstPager)
		// The indicator appears only for two or more stations; with one station the pager still
		// works, but no dots are shown.
		binding.pagerIndicator.isVisible = stations.size > 1
	}

	/**
	 * True when at least one charging point of the station reports UNKNOWN.
	 */
	private fun hasUnknownChargingPoints(station: Station): Boolean =
		station.chargingPointsStatuses.filter { it.status == StationStatus.UNKNOWN }.any()

	private fun setPagerPosition(position: Int) {
		try {
			binding.pagerIndicator.setCurrentPosition(position)
		} catch (e: Exception) {
			// ignore positions the indicator rejects
		}
	}

	private fun handleUnknownStatus(station: Station) {
		// Example: a station with an unknown point after retry leaves the snackbar dismissed.
		// Swiping to a fully known station clears the flag, so the next unknown station shows it
		// again.
		if (hasUnknownChargingPoints(station) && retryRequested) return // dismissed and user pressed retry
		if (hasUnknownChargingPoints(station)) showSnackbar()
		else {
			retryRequested = false
			dismissSnackbar()
		}
	}

	/**
	 * Bound to the snackbar's action button in createSnackbar.
	 */
	private fun onRetryClicked(v: View) {
		retryRequested = true
		dismissSnackbar()
	}

	private fun showLoadingState() {
		binding.panelLayout.visibility = View.VISIBLE
		binding.scrollView.visibility = View.GONE
		binding.footerLayout.visibility = View.GONE
	}

	/**
	 * panelLayout is left as it was, unlike in showLoadingState, which sets all three areas.
	 */
	private fun showEmptyState() {
		binding.footerLayout.visibility = View.VISIBLE
		binding.scrollView.visibility = View.GONE
	}

	fun onRefreshClicked(v: View) {
		// The session is loaded in lifecycleScope. A null account does nothing, an enabled account
		// restarts authentication, and a disabled one is sent to the login destination.
		lifecycleScope.launch {
			val account = stationsViewModel.loadAuthSession()
			if (account != null) {
				if (account.isEnabled()) {
					stationsViewModel.authenticationManager.startAuthentication(account)
				} else {
					appNavigation.navigate(
						requireActivity(), AppNavigation.Destination.LOGIN_WITH_MYINCHARGE
					)
				}
			}
		}
	}

	private fun dismissSnackbar() = unknownStatusSupportSnackbanner.dismiss()
	private fun showSnackbar() = unknownStatusSupportSnackbanner.show()

	private fun onStatusInfoClicked(v: View) = startActivity(
		Intent(
			context, MyStationsStationStatusInfoActivity::class.java
		)
	)

	private fun setupLoadingObservers() {
		// The shimmer skeleton is shown immediately with a 1000 ms sweep at angle 0, and it stays
		// until authInProgress emits false.
		skeleton = Skeleton.bind(binding.listLayout).load(R.layout.skeleton_station)
			.color(R.color.skeleton_shimmer).angle(0).duration(1_000).show()
		stationsViewModel.authInProgress.observe(viewLifecycleOwner) {
			if (!it) hideSkeleton()
		}
	}

	private fun hideSkeleton() {
		skeleton.hide()
		// Hiding the skeleton alone would leave listLayout visible, so that is hidden as well.
		binding.listLayout.visibility = View.GONE
	}

	private fun createSnackbar(): Snackbar {
		// LENGTH_INDEFINITE keeps the snackbar up until dismissSnackbar is called. Its view is
		// stripped of padding and made non-clickable and non-focusable, so only the inflated
		// support layout handles input.
		val snackbar = Snackbar.make(binding.contentLayout, "", Snackbar.LENGTH_INDEFINITE)
		(snackbar.view as Snackbar.SnackbarLayout).apply {
			setPadding(0, 0, 0, 0)
			setBackgroundResource(R.color.snackbar_background)
			isClickable = false
			isFocusable = false
			StationStatusUnknownSupportBinding.inflate(
				LayoutInflater.from(requireContext()), this, true
			).run {
				supportLinkButtons.setOnUrlClickListener { url ->
					val intent = createIntent(
						requireActivity(),
						WebViewActivity::class.java,
						arrayOf("WEBVIEW_URL_KEY_BUNDLE_KEY" to url)
					)
					requireActivity().startActivity(intent)
				}
				// requireArguments throws if the fragment was created without arguments; a missing
				// FLAVOR entry falls back to "unknown".
				supportLinkButtons.setFlavour(requireArguments().getString("FLAVOR") ?: "unknown")
				actionButton.setOnClickListener(::onRetryClicked)
			}
		}
		return snackbar
	}

	private fun showStations() {
		// Every chargingPointStatuses emission removes the earlier stations observer before adding
		// a new one, so only one stations observer exists and it captures the latest access flag.
		stationsViewModel.chargingPointStatuses
			.observe(viewLifecycleOwner) { accessToScheduledCharging ->
				hasAutostartAccess = accessToScheduledCharging
				stationsViewModel.stations.removeObservers(viewLifecycleOwner)
				stationsViewModel.stations.observe(viewLifecycleOwner) { stations ->
					if (stations.isEmpty()) {
						showEmptyState()
						hideBanner()
					} else {
						onStationsLoaded(stations, accessToScheduledCharging)
						showBanner()
					}
				}
			}
	}

	private fun hideStations() {
		// The subscription observer sets panelLayout to GONE just before this, and
		// showLoadingState then makes it visible again.
		showLoadingState()
		hideSkeleton()
	}

	private fun hideBanner() {
		binding.surveyBinding.root.visibility = View.GONE
	}

	private fun showBanner() {
		binding.surveyBinding.root.visibility = View.VISIBLE
	}

	/**
	 * Holds exactly one page, the schedule fragment for a single station; only the current
	 * fragment reaches the resumed state.
	 */
	internal inner class SinglePagerAdapter(fragmentManager: FragmentManager, private val station: Station) :
		FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		override fun getCount(): Int = 1
		override fun getItem(position: Int): Fragment = StationScheduleFragment.newInstance(station)
		// A per-station id gives each station its own fragment tag, so another station's page is not reused.
		override fun getItemId(position: Int): Long = station.stationName.hashCode().toLong()
	}

	/**
	 * Returning POSITION_NONE makes each notifyDataSetChanged destroy and recreate every station
	 * page instead of keeping the existing ones.
	 */
	internal inner class StationsPagerAdapter(
		fragmentManager: FragmentManager, private val stations: List<Station>
	) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		override fun getCount(): Int = stations.size
		override fun getItem(position: Int): Fragment = StationFragment.newInstance(stations[position])
		override fun getItemPosition(`object`: Any): Int = POSITION_NONE
	}

	companion object
}
