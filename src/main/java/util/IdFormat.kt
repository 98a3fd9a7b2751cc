package util

import android.util.Patterns
import java.util.regex.Pattern

/** The formats PatternValidator checks text against. */
enum class IdFormat(private val pattern: Pattern) {
    EMAIL(Patterns.EMAIL_ADDRESS);

    fun compiledPattern(): Pattern = pattern
}
