package app.schedule.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.LayoutIds2
import app.core.ViewIds
import com.drarorio.domain.enums.ActivityRequestCode
import com.drarorio.domain.model.Schedule
import com.drarorio.domain.model.ScheduleState
import com.drarorio.domain.model.Station
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationScheduleBinding
import com.eltetix.laadpalen.ui.activity.MyStationsScheduleRulesEditorActivity
import com.eltetix.laadpalen.viewmodel.MyChargingStationScheduleViewModel
import com.eltetix.laadpalen.viewmodel.MyStationsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * StationScheduleFragment handles UI and logic for displaying and editing
 * a station's charging schedule, depending on the current ScheduleState.
 */
@AndroidEntryPoint
class StationScheduleFragment : Fragment() {

    companion object {
        /**
         * Factory method to create a new instance of StationScheduleFragment.
         * Prepares the fragment with the station's name and current schedule state.
         *
         * @param station The station item containing name and scheduleState.
         */
        fun newInstance(station: Station): StationScheduleFragment {
            val fragment = StationScheduleFragment()
            val args = Bundle().apply {
                putString("STATION_NAME", station.stationName)
                // ScheduleState travels as a Serializable. onViewCreated casts it back without a
                // null check, so instances are expected to come from this factory.
                putSerializable("SCHEDULE_STATE", station.scheduleState)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * ViewModel responsible for managing the schedule state (ON/OFF) for a station.
     */
    private val scheduleViewModel: MyChargingStationScheduleViewModel by activityViewModels()

    /**
     * Shared ViewModel for the stations, updated with schedule state changes.
     */
    private val stationsViewModel: MyStationsViewModel by activityViewModels()

    /** ViewBinding instance for this fragment */
    private val binding by viewBinding(FragmentMyChargingStationScheduleBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds2.fragment_my_charging_station_schedule, container, false)
    }

    /**
     * Called when the fragment's view is created and ready.
     * Reads arguments, observes ViewModel state, and decides which UI to show.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stationName =
            arguments?.getString("STATION_NAME").orEmpty()
        // This requires SCHEDULE_STATE in the arguments. The cast throws if the fragment was
        // created without it.
        val stationScheduleState =
            arguments?.getSerializable("SCHEDULE_STATE") as ScheduleState

        // Initialize the schedule ViewModel
        scheduleViewModel.updateSchedule(stationName, stationScheduleState)

        // Observe schedule changes
        scheduleViewModel.scheduleLiveData.observe(viewLifecycleOwner) { station ->
            if (station.stationName == stationName) {
                // The shared LiveData may carry other stations. Only this fragment's own station
                // drives the switch, but every update is still forwarded to the stations list
                // below.
                binding.scheduleSwitch.isChecked = station.state == ScheduleState.ON
            }
            stationsViewModel.updateScheduleState(station.stationName, station.state)
        }

        // Decide UI mode based on schedule state
        val scheduleState =
            arguments?.getSerializable("SCHEDULE_STATE")

        // The initial mode comes from the launch argument, not from live state. The setup UI is
        // switched over only by showEditMode, which onActivityResult also calls.
        if (scheduleState == ScheduleState.NO_SCHEDULE) {
            showSetupButton(stationName)
        } else {
            showEditMode(stationName)
        }
    }

    /**
     * Handles activity result callbacks.
     * After returning from the rules editor, updates the schedule of the returned
     * station and opens the schedule editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is the enum ordinal, which matches startActivityForResult in
        // showSetupButton. Both sides must use the same enum entry.
        if (requestCode == ActivityRequestCode.EDIT_RULES_PER_DAY.ordinal && resultCode == Activity.RESULT_OK) {
            data?.let {
                val stationName = it.getStringExtra("STATION_NAME").orEmpty()
                // The returned station's schedule is toggled before edit mode replaces the setup
                // button for that name.
                scheduleViewModel.toggleSchedule(stationName)
                showEditMode(stationName)
            }
            // This runs for this request code whether or not data came back, so the schedule
            // editor opens after every successful return from the rules editor.
            showScheduleFragment()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Switches UI to editable mode: the switch toggles the schedule state (ON/OFF)
     * and the edit button opens the schedule editor.
     */
    private fun showEditMode(stationName: String) {
        // Hiding the setup button matters when this is called after showSetupButton, as happens
        // from onActivityResult.
        binding.setupScheduleButton.visibility = View.GONE
        binding.scheduleSwitch.visibility = View.VISIBLE
        binding.scheduleSwitch.setOnClickListener { scheduleViewModel.toggleSchedule(stationName) }
        binding.editScheduleButton.setOnClickListener { showScheduleFragment() }
    }

    /**
     * Sets up the setup button, which launches the
     * MyStationsScheduleRulesEditorActivity to configure rules.
     */
    private fun showSetupButton(stationName: String) {
        binding.setupScheduleButton.setOnClickListener {
            val intent = Intent(
                context,
                MyStationsScheduleRulesEditorActivity::class.java
            ).apply {
                // The editor starts from an empty schedule in onboarding mode. onActivityResult
                // reads the station name back under the same STATION_NAME key.
                putExtra("CURRENT_SCHEDULE", Schedule.empty())
                putExtra("STATION_NAME", stationName)
                putExtra("ONBOARDING_SETUP", true)
            }
            startActivityForResult(intent, ActivityRequestCode.EDIT_RULES_PER_DAY.ordinal)
        }
    }

    /**
     * Shows MyChargingStationEditScheduleFragment in the fragment container
     * and adds the transaction to the back stack.
     */
    private fun showScheduleFragment() {
        val scheduleFragment = MyChargingStationEditScheduleFragment().apply {
            arguments = Bundle().apply {
                // The name is copied from this fragment's own arguments, so it is empty when they
                // lack STATION_NAME.
                putString("STATION_NAME", this@StationScheduleFragment.arguments?.getString("STATION_NAME").orEmpty())
            }
        }
        requireActivity().supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment_container, scheduleFragment)
            .addToBackStack(null)
            .commit()
    }
}
