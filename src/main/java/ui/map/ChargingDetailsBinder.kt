/*
 * Fills the charging-location detail sheet from a nullable location. Each value it observes either
 * redraws the header and a stack of group cards, or hides the sheet and empties the container. The
 * header and container views are looked up once at construction through requireView, so it must be
 * built after the fragment's view exists. The click listeners and the layout params are created
 * once and shared by every card. Point selection and favorite toggles go straight to the view
 * model.
 */
package ui.map

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.bottomsheet.BottomSheetCoordinator
import app.dorvilix.InchargeMapFragment
import app.core.Dimens
import app.core.ViewIds
import app.map.ChargingLocationListBuilder
import com.drarorio.domain.model.UsedChargingLocation
import com.eltetix.laadpalen.ui.view.ChargingLocationDetailsHeaderView
import com.eltetix.laadpalen.ui.view.ChargingPointsGroupCardView
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PriceComponents

internal class ChargingDetailsBinder(
    private val inchargeMapFragment: InchargeMapFragment,
    private val viewModel: InchargeMapViewModel,
    private val bottomSheetsManager: BottomSheetCoordinator,
    private val onTimeBasedLearnMoreCLicked: (PriceComponents?) -> Unit,
    ): Observer<UsedChargingLocation?> {
    private val activity = inchargeMapFragment.requireActivity()
    private val resources = activity.resources
    /**
     * requireView and requireViewById throw rather than return null, so a missing view or id fails
     * here at construction, not later when a location arrives.
     */
    private val detailsHeader = inchargeMapFragment.requireView().requireViewById<ChargingLocationDetailsHeaderView>(ViewIds.chargingLocationDetailsHeader)
    private val groupsContainer = inchargeMapFragment.requireView().requireViewById<LinearLayout>(ViewIds.chargingGroupsContainer)
    /**
     * This one instance is shared by every card, with no bottom margin.
     */
    private val cardLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        setMargins(resources.getDimensionPixelSize(Dimens.cardHorizontalMargin), resources.getDimensionPixelSize(
            Dimens.cardTopMargin
        ), resources.getDimensionPixelSize(Dimens.cardHorizontalMargin), 0)
    }
    private val onPointClicked = object : ChargingPointsGroupCardView.ChargingPointClickListener {
        override fun onChargingPointClicked(chargingPoint: ChargingPointNew) {
            viewModel.selectChargingPoint(chargingPoint)
        }
    }
    private val onFavoriteClicked = object : ChargingPointsGroupCardView.FavoriteClickListener {
        override fun onFavoriteClicked(chargingGroup: ChargingGroup) {
            viewModel.toggleFavorite(chargingGroup)
        }
    }
    private val onMonitorClicked = object : ChargingPointsGroupCardView.MonitorClickListener {
        override fun onMonitorClicked(chargingGroup: ChargingGroup) {
            // The fragment's activity is null once it is detached; the monitor click is then
            // dropped without toggling anything.
            inchargeMapFragment.activity?.let { viewModel.toggleMonitored(it, chargingGroup) }
        }
    }

    override fun onChanged(chargingLocation: UsedChargingLocation?) {
        showLocation(chargingLocation)
    }

    fun showLocation(chargingLocation: UsedChargingLocation?) {
        chargingLocation?.let {
            detailsHeader.setChargingLocation(chargingLocation)
            // Old cards are removed before new ones are added, so a second emission replaces the
            // first location's cards instead of appending to them.
            groupsContainer.removeAllViews()
            // A new list builder is made on each call, so the view model's filter controller is
            // read per emission rather than captured once.
            val chargingPoints = ChargingLocationListBuilder(viewModel.mapFilterController).buildChargingPoints(chargingLocation)
            chargingPoints.forEach { point ->
                val card = ChargingPointsGroupCardView(activity)
                card.setChargingGroup(point, viewModel.appClock, onTimeBasedLearnMoreCLicked)
                groupsContainer.addView(card, cardLayoutParams)
                card.setOnChargingPointClicked(onPointClicked)
                card.setOnFavoriteClicked(onFavoriteClicked)
                card.setOnMonitorClicked(onMonitorClicked)
            }
        } ?: run {
            // A null location hides the sheet, and the container is emptied only when it still has
            // children.
            bottomSheetsManager.hideLocationSheet()
            if (groupsContainer.childCount > 0) {
                groupsContainer.removeAllViews()
            }
        }
    }
}
