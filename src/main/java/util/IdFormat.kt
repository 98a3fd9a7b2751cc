package util

import java.util.regex.Pattern

/** The id and address formats the app checks typed text against. */
enum class IdFormat(private val regex: String) {
    /** An e-mail address. */
    EMAIL("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"),

    /** The start or the whole of a visual id as printed on a charging point, e.g. "DMO-500" of "DMO-50011". */
    PARTLY_VISUAL_ID("(?i)[A-Z]{2,4}-\\d*");

    fun compiledPattern(): Pattern = Pattern.compile(regex)
}
