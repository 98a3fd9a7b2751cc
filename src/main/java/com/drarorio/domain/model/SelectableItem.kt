/*
 * Pairs a value of any type T with its selected flag.
 */
package com.drarorio.domain.model

data class SelectableItem<T>(val item: T, val selected: Boolean)
