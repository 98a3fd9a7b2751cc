package app.strings

import android.text.TextUtils

/**
 * Server text as the app shows it: the characters that markup gives a meaning to (<, >, &, ', ")
 * are escaped, so a location's address, city or country is never read as markup.
 */
fun String.escapeUnsafe(): String = TextUtils.htmlEncode(this)
