package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.charging.ChargingPointMonitor
import app.charging.FavoriteChargingPoints
import app.charging.MapFilterController
import app.config.RemoteConfig
import app.injection.views.ChargingLocationDetailsHeaderViewBase
import com.drarorio.domain.model.UsedChargingLocation
import com.norratia.core.model.chargingpoint.ChargingPointStatus

/**
 * The head of the selected location's sheet: its address and city, and how many of its points
 * that pass the map's filter are available.
 */
class ChargingLocationDetailsHeaderView(context: Context, attrs: AttributeSet? = null) :
    ChargingLocationDetailsHeaderViewBase(context, attrs) {

    @JvmField var favoritesController: FavoriteChargingPoints? = null
    @JvmField var mapFilterController: MapFilterController? = null
    @JvmField var monitorController: ChargingPointMonitor? = null
    @JvmField var remoteConfig: RemoteConfig? = null

    private val tvAddress = TextView(context)
    private val tvCity = TextView(context)
    private val tvAvailability = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tvAddress)
            addView(tvCity)
            addView(tvAvailability)
        })
    }

    fun setChargingLocation(chargingLocation: UsedChargingLocation) {
        tvAddress.text = chargingLocation.location.address
        tvCity.text = chargingLocation.location.city
        val points = chargingLocation.chargingPoints.map { it.chargingPoint }
            .filter { !chargingLocation.shouldFilter || mapFilterController?.matchesFilter(it) != false }
        val available = points.count { it.status == ChargingPointStatus.AVAILABLE }
        tvAvailability.text = "$available/${points.size}"
    }
}
