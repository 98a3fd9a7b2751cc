package dates

import app.extensions3.timeOnlyFormat
import java.util.Date

/** Hours and minutes of this date, e.g. "14:00". */
fun Date.format(): String = timeOnlyFormat.format(this)
