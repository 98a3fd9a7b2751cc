package app.ui

import util.DateFormatter

import java.util.Calendar
import java.util.Locale

abstract class DateLabels {
    companion object {
        val currentDateUpper: String
            get() {
                val time = Calendar.getInstance().time
                // Read anew on each access; the English locale keeps uppercasing independent of
                // device locale rules.
                return DateFormatter.formatDate(time).uppercase(Locale.ENGLISH)
            }
    }
}
