package app.map.camera

import androidx.annotation.StringRes
import com.eltetix.laadpalen.R

/**
 * The reasons a charging point's issue can be reported for, with the label the reason list shows;
 * the name is sent as the type. Only [OTHER] requires a description.
 */
enum class ReportReason(@StringRes val label: Int) {
    DAMAGED(R.string.report_reason_damaged),
    NOT_CHARGING(R.string.report_reason_not_charging),
    BLOCKED(R.string.report_reason_blocked),
    OTHER(R.string.report_reason_other);
}
