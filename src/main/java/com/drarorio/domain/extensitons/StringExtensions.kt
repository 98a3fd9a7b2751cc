package com.drarorio.domain.extensitons

/**
 * True when other occurs anywhere in this string, ignoring case.
 */
fun String.containsCaseInsensitive(other: String): Boolean = contains(other, ignoreCase = true)
