/*
 * Shows a time picker dialog from the wdullaer material date-time picker library and reports only
 * the chosen hour to a callback. show builds the dialog with the given hour, zero minute and
 * second, and 24-hour mode on. It routes the library's time-set callback through notifyHourChange,
 * which drops minute and second. advancePicker closes the dialog before the library handles the
 * hour, and onViewCreated adds click handlers to two text views when the layout has them.
 */
package app.schedule.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.ViewIds
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class HourPickerDialog : TimePickerDialog() {
    companion object {
        private fun onCancelClicked(view: View) {

        }

        private fun onConfirmClicked(view: View) {

        }

        private fun notifyHourChange(
            onHourChange: (Int) -> Unit,
            view: TimePickerDialog,
            hourOfDay: Int,
            minute: Int,
            second: Int
        ) {
            // Only hourOfDay reaches the caller; the picker view, minute and second are discarded.
            onHourChange(hourOfDay)
        }

        fun show(manager: FragmentManager, hour: Int, onHourChange: (Int) -> Unit) {
            val hourDialog = HourPickerDialog()
            // initialize must run before show so the dialog opens on the given hour; the final
            // true selects 24-hour mode.
            hourDialog.initialize(
                { tp, hOfD, min, sec ->
                    notifyHourChange(onHourChange, tp, hOfD, min, sec)
                },
                hour,
                0, 0,
                true
            )
            // The dialog is added to the given FragmentManager under the tag "TimePickerDialog".
            hourDialog.show(manager, "TimePickerDialog")
        }
    }

    /**
     * Dismisses this dialog before the parent implementation handles the hour, so the dialog
     * closes whenever advancePicker is called.
     */
    override fun advancePicker(hour: Int) {
        dismissDialog()
        super.advancePicker(hour)
    }

    fun dismissDialog() {
        this.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips wiring when the layout has no view with this id, so a missing view
        // causes no crash.
        requireView().findViewById<TextView>(ViewIds.e6)?.setOnClickListener {
            onCancelClicked(it)
        }
        requireView().findViewById<TextView>(ViewIds.f6)?.setOnClickListener {
            onConfirmClicked(it)
        }
    }
}
