/*
 * Splits a result's text into main and secondary parts, with match spans for the main part.
 */
package com.norratia.core.model.search

data class StructuredFormatting(
    val mainText: String,
    val mainTextMatchedSubstrings: List<DisplayNameMatch>,
    val secondaryText: String
)
