/*
 * Records one matched span of text as an offset and length.
 */
package com.norratia.core.model.search

data class DisplayNameMatch(val offset: Int, val length: Int)
