package app.ui

import app.extensions3.getDayName

import java.util.Calendar
import java.util.Locale

abstract class DateLabels {
    companion object {
        /** Today's day name as opening times name their days, e.g. "MONDAY". */
        fun currentDayName(): String {
            val time = Calendar.getInstance().time
            // Read anew on each call; the English locale keeps uppercasing independent of
            // device locale rules.
            return time.getDayName().uppercase(Locale.ENGLISH)
        }
    }
}
