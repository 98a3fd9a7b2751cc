/*
 * Shows the user's favorite and monitored charging groups in a list. View-model state drives the
 * empty view, the loading view and the adapter contents, and one-shot view-model effects become
 * snackbars. Row actions from FavoriteAdapter go to view-model calls, with analytics and, for
 * monitoring, a launch of the time-selection screen. Only one snackbar is kept at a time, since
 * each new one dismisses the previous. observeState is called before setupViews in onViewCreated.
 */
package com.norratia.feature.favorites.favorite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.norratia.component.charging_indicator.ChargingIndicatorViewModel
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import com.norratia.feature.favorites.R
import com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionActivity
import com.norratia.feature.favorites.databinding.FragmentFavoriteBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.favorites.FavoriteFragmentBase
import app.favorites.FavoriteStationsAnalytics
import snackbar.CISnackbar
import app.injection.nointernet.setNavigationIconVisible
import app.injection.nointernet.setVisible

class FavoriteFragment : FavoriteFragmentBase(R.layout.fragment_favorite) {
    /**
     * Read lazily from the arguments set by newInstance; missing arguments or a missing key give
     * false, which hides the navigation icon.
     */
    private val displayBackButton by lazy {
        arguments?.getBoolean(BUNDLE_KEY_DISPLAY_BACK) ?: false
    }

    private val chargingIndicatorViewModel: ChargingIndicatorViewModel by viewModels()

    private val favoriteViewModel: FavoriteViewModel by viewModels()
    /**
     * CreateMethod.BIND binds to the fragment's existing view instead of inflating a new layout.
     */
    private val binding: FragmentFavoriteBinding by viewBinding(CreateMethod.BIND)
    /**
     * Holds the snackbar currently on screen so the next show call can dismiss it first; all three
     * show functions share it.
     */
    private var snackbar: Snackbar? = null

    /**
     * The adapter is created with the fragment, not with its view, so it survives view recreation;
     * every callback is a reference to a method of this fragment.
     */
    private val adapter =
        FavoriteAdapter(
            onFavoriteRemove = ::removeFavoriteChargingGroup,
            onMonitoredRemove = ::removeMonitoredChargingGroup,
            onAddOrRemoveFromFavoritesMonitored = ::addOrRemoveFromFavoritesMonitoredChargingGroup,
            onAddToMonitored = ::addToMonitoredChargingGroup,
            onLocationClick = ::openChargingGroupOnMap,
            getTimeText = ::getMonitoredTimeText,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        setupViews()
    }

    private fun setupViews() {
        binding.favoritesList.adapter = adapter
        binding.toolbar.setNavigationIconVisible(displayBackButton)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh starts no work here; the spinner is cleared at once so it never
            // keeps spinning.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.chargingIndicator.setup(viewLifecycleOwner, chargingIndicatorViewModel)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so binding is not touched while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favoriteViewModel.stateFlow.collect { state ->
                    val isEmpty =
                        state is FavoritesState.EmptyState
                    binding.emptyView.root.setVisible(isEmpty)
                    binding.loadingView.root.setVisible(state == FavoritesState.InitialFavorites)
                    when {
                        // LoadingFavorites keeps the current list; the empty and loading views
                        // have already been hidden above for this state.
                        state == FavoritesState.LoadingFavorites -> Unit
                        isEmpty -> {
                            // The last row removed leaves the list as well as showing the empty view.
                            adapter.submitList(emptyList())
                            // A network issue on an empty state still shows the network message
                            // over the empty view.
                            if (state.hasNetworkIssue) {
                                showSnackbar()
                            }
                        }
                        state is FavoritesState.SuccessState -> {
                            adapter.submitList(state.data)
                            if (state.hasNetworkIssue) {
                                showSnackbar()
                            }
                        }
                    }
                }
            }
        }

        // Effects are collected on the view lifecycle scope without repeatOnLifecycle, so they are
        // handled for as long as the view exists, even while it is stopped.
        favoriteViewModel.eventFlow
            .onEach { effect ->
                when (effect) {
                    is FavoriteEffect.LoadingState -> {
                        // This can override the loading-view visibility set by the state
                        // collector; whichever runs last decides.
                        binding.loadingView.root.setVisible(shouldBeDisplayed = effect.shouldBeDisplayed)
                    }

                    is FavoriteEffect.ShowUndoForFavoriteRemoval -> {
                        showFavoriteRemovedSnackbar(
                            removedChargingGroup = effect.removedChargingGroup,
                        )
                    }

                    is FavoriteEffect.ShowUndoForMonitoredRemoval -> {
                        showMonitoredRemovedSnackbar(
                            removedMonitoredChargingGroup = effect.removedMonitoredChargingGroup,
                        )
                    }

                    // A Dismissed effect shows the same network-issue message as a state with
                    // hasNetworkIssue.
                    FavoriteEffect.Dismissed -> {
                        showSnackbar()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun addToMonitoredChargingGroup(chargingGroup: ChargingGroup) {
        FavoriteStationsAnalytics.trackAddToMonitor(
            favoriteViewModel.analyticsHelper,
        )
        // The selection is stored in the view model before the activity starts, because the start
        // call passes only a context and no group.
        favoriteViewModel.selectChargingGroup(chargingGroup)
        MonitoringTimeSelectionActivity.start(context = requireContext())
    }

    private fun openChargingGroupOnMap(chargingGroup: ChargingGroup) {
        FavoriteStationsAnalytics.trackOpenLocationDetails(
            favoriteViewModel.analyticsHelper,
        )
        // A location click only records analytics and hands the group to the view model; this
        // fragment does no navigation itself.
        favoriteViewModel.trackSelection(
            chargingGroup = chargingGroup,
        )
    }

    private fun addOrRemoveFromFavoritesMonitoredChargingGroup(
        monitoredType: FavoriteItem.MonitoredChargingGroupItem,
    ) {
        favoriteViewModel.setMonitoredListDataType(monitoredType)
    }

    private fun getMonitoredTimeText(
        start: String?,
        end: String?,
    ): String =
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            // Both values must be non-empty: start "08:00" and end "18:00" fill time_card_text,
            // while a null or "" for either gives the default text.
            getString(R.string.time_card_text, start, end)
        } else {
            getString(R.string.time_card_default_text)
        }

    private fun removeFavoriteChargingGroup(chargingGroup: ChargingGroup) {
        favoriteViewModel.removeFavorite(chargingGroup = chargingGroup)
    }

    private fun removeMonitoredChargingGroup(monitoredChargingGroup: MonitoredChargingGroup) {
        favoriteViewModel.removeMonitored(monitoredChargingGroup = monitoredChargingGroup)
    }

    private fun showSnackbar() {
        // Dismissing before replacing keeps a single snackbar; without it an older one would be
        // lost from the field yet stay on screen.
        snackbar?.dismiss()
        snackbar =
            CISnackbar.showMessage(
                view = view,
                messageRes = R.string.network_issue_message,
            )
    }

    private fun showFavoriteRemovedSnackbar(removedChargingGroup: ChargingGroup) {
        snackbar?.dismiss()
        // The removed group is captured in the undo lambda, and its address is shown as the
        // message; undo passes that same object back to addFavorite.
        snackbar =
            CISnackbar.showUndo(
                view = view,
                message = removedChargingGroup.address,
                actionLabel = R.string.snackbar_undo_action,
                undo = {
                    favoriteViewModel.addFavorite(
                        chargingGroup = removedChargingGroup,
                    )
                },
            )
    }

    private fun showMonitoredRemovedSnackbar(removedMonitoredChargingGroup: MonitoredChargingGroup) {
        snackbar?.dismiss()
        // Undo restores the whole captured MonitoredChargingGroup through addMonitored, while the
        // message uses the address of its nested charging group.
        snackbar =
            CISnackbar.showUndo(
                view = view,
                message = removedMonitoredChargingGroup.chargingGroup.address,
                actionLabel = R.string.snackbar_undo_action,
                undo = {
                    favoriteViewModel.addMonitored(
                        monitoredChargingGroup = removedMonitoredChargingGroup,
                    )
                },
            )
    }

    companion object {
        private const val BUNDLE_KEY_DISPLAY_BACK = "BUNDLE_KEY_DISPLAY_BACK"

        /**
         * Stores the back-button flag in the arguments, so it is still there when the fragment is
         * recreated and displayBackButton reads it.
         */
        fun newInstance(displayBackButton: Boolean): FavoriteFragment =
            FavoriteFragment().apply {
                arguments =
                    bundleOf(
                        BUNDLE_KEY_DISPLAY_BACK to displayBackButton,
                    )
            }
    }
}
