package app.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.drarorio.domain.model.Station
import com.drarorio.domain.model.StationStatus
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationBinding
import com.eltetix.laadpalen.viewmodel.DashboardViewModel
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.visible

/**
 * One page of the stations pager: the station's name and image and the status of its connectors,
 * one in the default view or two side by side; a connector's view opens its charge plan, which the
 * Dashboard shows.
 */
class StationFragment : Fragment() {

    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_charging_station, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound here, not through a delegate: the pager rebuilds its pages, and each binds its own
        // view once.
        val binding = FragmentMyChargingStationBinding.bind(view)
        val args = requireArguments()
        binding.stationTitle.text = args.getString(STATION_NAME)
        args.getString(IMAGE_URL)?.let { Picasso.get().load(it).into(binding.stationIcon) }
        val statuses = args.getStringArrayList(STATUSES).orEmpty().map { StationStatus.of(it) }
        if (statuses.size > 1) {
            binding.defaultView.root.hide()
            showStatus(statuses[0], binding.leftView.icon, binding.leftView.text)
            showStatus(statuses[1], binding.rightView.icon, binding.rightView.text)
            binding.leftView.root.setOnClickListener { showChargePlan(0) }
            binding.rightView.root.setOnClickListener { showChargePlan(1) }
        } else {
            binding.leftView.root.hide()
            binding.rightView.root.hide()
            binding.defaultView.root.visible()
            statuses.firstOrNull()?.let { showStatus(it, binding.defaultView.icon1, binding.defaultView.text1) }
            if (statuses.isNotEmpty()) binding.defaultView.root.setOnClickListener { showChargePlan(0) }
        }
    }

    private fun showChargePlan(connector: Int) {
        val args = requireArguments()
        dashboardViewModel.showChargePlan(
            args.getString(STATION_NAME)!!, args.getIntArray(CONNECTOR_IDS)!![connector],
            args.getString(IMAGE_URL), args.getStringArrayList(STATUSES)!![connector]
        )
    }

    private fun showStatus(status: StationStatus, icon: ImageView, text: TextView) {
        val (iconRes, textRes) = when (status) {
            StationStatus.AVAILABLE -> R.drawable.ic_status_available to R.string.status_available
            StationStatus.CHARGING -> R.drawable.ic_charging to R.string.charging_status_text
            StationStatus.CHARGING_SUSPENDED -> R.drawable.ic_charging_suspanded to R.string.charging_suspended_text
            StationStatus.UNKNOWN -> R.drawable.ic_unknown_status to R.string.unknown_status_text
        }
        icon.setImageResource(iconRes)
        text.setText(textRes)
    }

    companion object {
        private const val STATION_NAME = "STATION_NAME"
        private const val IMAGE_URL = "STATION_IMAGE_URL"
        private const val STATUSES = "CONNECTOR_STATUSES"
        private const val CONNECTOR_IDS = "CONNECTOR_IDS"

        // Connectors in the order of their ids, so the left view is always the first one.
        fun newInstance(station: Station) = StationFragment().apply {
            val connectors = station.chargingPointsStatuses.sortedBy { it.connectorId }
            arguments = bundleOf(
                STATION_NAME to station.stationName,
                IMAGE_URL to station.imageUrl,
                STATUSES to ArrayList(connectors.map { it.status.status }),
                CONNECTOR_IDS to connectors.map { it.connectorId }.toIntArray()
            )
        }
    }
}
