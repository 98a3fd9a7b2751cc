/*
 * Maps a scroll position in a flattened list of month headers and their sessions back to the index
 * of its month. flattenSessions puts each month's DateTime key ahead of its sessions, in key
 * order.
 */
package ui.map

import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import org.joda.time.DateTime
import java.util.SortedMap

class MonthlySessionHelper {
    fun findMonthIndex(monthlyDorviLix: SortedMap<DateTime, List<HistoricalChargingSession>>, scrollPosition: Int): Int {
        val flatList = flattenSessions(monthlyDorviLix)

        // Walk back from the scroll position to the nearest month header
        (scrollPosition downTo 0).forEach { index ->
            (flatList[index] as? DateTime)?.let { date ->
                return monthlyDorviLix.keys.indexOf(date)
            }
        }
        return 0
    }

    fun flattenSessions(monthlyDorviLix: SortedMap<DateTime, List<HistoricalChargingSession>>): MutableList<Any> {
        return monthlyDorviLix.flatMap { (date, sessions) ->
            listOf<Any>(date).plus(sessions)
        }.toMutableList()
    }

}
