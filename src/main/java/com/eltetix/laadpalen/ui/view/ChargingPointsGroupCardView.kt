/*
 * Shows one charging group as a card: its plug types, favorite and monitor badges, the price of
 * its first point, and one button per charging point. setChargingGroup rebuilds the whole card.
 * setChargingPointsStatus then refreshes the status of those same buttons in place, matching them
 * to a location's points by uuid. Both controllers are lateinit and must be assigned before
 * setChargingGroup runs. Taps on badges and buttons go to listeners that callers register. A tap
 * is ignored while its listener is unset.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.charging.ChargingPointMonitor
import app.charging.FavoriteChargingPoints
import app.core.ColorRes
import app.injection.views.ChargingPointsGroupCardViewBase
import util.DimensionUtils
import extensions.setVisible
import com.drarorio.domain.model.UsedChargingGroup
import com.drarorio.domain.model.UsedChargingLocation
import com.drarorio.domain.model.UsedChargingPoint
import com.eltetix.laadpalen.databinding.ViewChargingPointsGroupCardBinding
import com.eltetix.laadpalen.ui.activity.ChargingPointPriceComponentDetailsActivity
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PriceComponents
import util.Clock

class ChargingPointsGroupCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ChargingPointsGroupCardViewBase(context, attrs, defStyle) {

    private val binding: ViewChargingPointsGroupCardBinding
    /**
     * Created once and shared by every button added in setChargingGroup: full width, 68dp tall,
     * with an 8dp gap below each button.
     */
    private val buttonLayoutParams: LinearLayout.LayoutParams

    /**
     * setChargingGroup reads this before anything else, even for an empty group, so it must be
     * assigned first or the lateinit access throws.
     */
    lateinit var monitoredChargingPointsController: ChargingPointMonitor
    lateinit var favoritesController: FavoriteChargingPoints

    init {
        binding = ViewChargingPointsGroupCardBinding.inflate(LayoutInflater.from(context), this)
        buttonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DimensionUtils.dpToPx(context, 68f)
        ).apply {
            setMargins(0, 0, 0, DimensionUtils.dpToPx(context, 8f))
        }

        // Don't show shadow
        cardElevation = 0f
        // The card radius takes pixels as a Float, so the 8dp conversion result is widened from
        // Int.
        radius = DimensionUtils.dpToPx(context, 8f).toFloat()

        // Only horizontal padding is applied. The top and bottom stay at zero, and the dimension
        // is truncated to whole pixels.
        val paddingSize = context.resources.getDimension(ColorRes.cardPadding).toInt()
        setPadding(paddingSize, 0, paddingSize, 0)
    }

    /**
     * These stay null until a setter is called. The private handlers use safe calls, so taps
     * before registration do nothing.
     */
    private var onChargingPointClicked: ChargingPointClickListener? = null
    private var onFavoriteClicked: FavoriteClickListener? = null
    private var onMonitorClicked: MonitorClickListener? = null

    fun setOnChargingPointClicked(onChargingPointClicked: ChargingPointClickListener) {
        this.onChargingPointClicked = onChargingPointClicked
    }

    fun setOnFavoriteClicked(listener: FavoriteClickListener) {
        onFavoriteClicked = listener
    }

    fun setOnMonitorClicked(listener: MonitorClickListener) {
        onMonitorClicked = listener
    }

    private fun onFavoriteClick(chargingGroup: ChargingGroup, v: View) {
        onFavoriteClicked?.onFavoriteClicked(chargingGroup)
    }

    private fun onMonitorClick(chargingGroup: ChargingGroup, v: View) {
        onMonitorClicked?.onMonitorClicked(chargingGroup)
    }

    /**
     * Only the wrapped chargingPoint is passed on, not the status data held by UsedChargingPoint.
     */
    private fun onChargingPointClick(usedChargingPoint: UsedChargingPoint, v: View) {
        onChargingPointClicked?.onChargingPointClicked(usedChargingPoint.chargingPoint)
    }

    fun setChargingGroup(
        usedChargingGroup: UsedChargingGroup,
        appClock: Clock,
        onTimeBasedLearnMoreCLicked: (PriceComponents?) -> Unit
    ) {
        // Converted once. The same group object is used for both badge lookups and is captured by
        // both badge click lambdas.
        val group = usedChargingGroup.toChargingGroup()
        
        val isMonitored = monitoredChargingPointsController.isGroupMonitored(group)

        val usedChargingPoints = usedChargingGroup.usedChargingPoints
        // With no points, the card is hidden and old buttons are dropped, so a reused view shows
        // nothing stale. The badges and price are left as they were.
        if (usedChargingPoints.isEmpty()) {
            binding.layout.visibility = View.GONE
            binding.layoutChargingGroupsCards.removeAllViews()
            return
        }
        binding.layout.visibility = View.VISIBLE

        // Generic charging group information
        binding.plugTypesList.setPlugDetails(usedChargingGroup.usedChargingPoints[0].chargingPoint)

        // Favorite and monitoring badges
        val isFavorite = favoritesController.isGroupFavorite(group)
        binding.ivFavorite.setVisible(isFavorite)
        binding.ivFavorite.setOnClickListener { onFavoriteClick(group, it) }
        binding.ivMonitored.setVisible(isMonitored)
        binding.ivMonitored.setOnClickListener { onMonitorClick(group, it) }

        // Pricing
        binding.priceView.bindComponents(
            priceComponents = usedChargingPoints.first().chargingPoint.priceComponent,
            showPrice = false,
            onTimeBasedLearnMoreCLicked = onTimeBasedLearnMoreCLicked
        ) {
            // The price shown and the details screen both come from the first point only. When its
            // priceComponent is null, the tap opens nothing.
            usedChargingPoints.first().chargingPoint.priceComponent?.let {
                ChargingPointPriceComponentDetailsActivity.start(context, it)
            }
        }

        // Charging points
        binding.layoutChargingGroupsCards.removeAllViews()
        // The container was emptied just above, so rebinding replaces the buttons rather than
        // appending to them. Buttons follow the list order.
        for (usedChargingPoint in usedChargingPoints) {
            val chargingPointButton = ChargingPointButton(context)
            chargingPointButton.setChargingPoint(usedChargingPoint, appClock)
            binding.layoutChargingGroupsCards.addView(chargingPointButton, buttonLayoutParams)
            chargingPointButton.setOnClickListener { onChargingPointClick(usedChargingPoint, it) }
        }
    }

    /**
     * Updates status text and state on the buttons already built by setChargingGroup, without
     * rebuilding. Calling it before any group is bound changes nothing.
     */
    fun setChargingPointsStatus(
        usedChargingLocation: UsedChargingLocation,
        appClock: Clock
    ) {
        val layout = binding.layoutChargingGroupsCards

        for (i in 0 until layout.childCount) {
            // Children that are not ChargingPointButton are skipped.
            val chargingPointButton = layout.getChildAt(i) as? ChargingPointButton
                ?: continue

            // A linear search runs for each button. A button whose point is absent from the
            // location keeps its previous status.
            val chargingPointWithStatus = usedChargingLocation.chargingPoints.firstOrNull {
                it.chargingPoint.uuid == chargingPointButton.chargingPoint?.uuid
            } ?: continue

            chargingPointButton.setChargingPointState(chargingPointWithStatus, appClock)
            chargingPointButton.setChargingPointStatusDescription(chargingPointWithStatus)
            chargingPointButton.setLastUpdatedTime(chargingPointWithStatus)
        }
    }

    // Callback handlers

    interface ChargingPointClickListener {
        fun onChargingPointClicked(chargingPoint: ChargingPointNew)
    }

    interface FavoriteClickListener {
        fun onFavoriteClicked(chargingGroup: ChargingGroup)
    }

    interface MonitorClickListener {
        fun onMonitorClicked(chargingGroup: ChargingGroup)
    }
}
