/*
 * Maps each WeekDay to its localized string resource. The when has no else branch, so adding an
 * enum value fails compilation until a case is added here.
 */
package app.onboarding

import android.content.Context
import com.drarorio.domain.model.WeekDay
import com.eltetix.laadpalen.R

/**
 * Localized display name of this week day.
 */
fun WeekDay.getDayName(context: Context): String = when (this) {
    WeekDay.MONDAY -> context.getString(R.string.monday)
    WeekDay.TUESDAY -> context.getString(R.string.tuesday)
    WeekDay.WEDNESDAY -> context.getString(R.string.wednesday)
    WeekDay.THURSDAY -> context.getString(R.string.thursday)
    WeekDay.FRIDAY -> context.getString(R.string.friday)
    WeekDay.SATURDAY -> context.getString(R.string.saturday)
    WeekDay.SUNDAY -> context.getString(R.string.sunday)
}
