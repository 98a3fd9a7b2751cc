/*
 * Holds an error message, an optional title and a sticky flag that defaults to false.
 */
package com.drarorio.domain.model

data class Error(
  val message: String,
  val title: String? = null,
  val sticky: Boolean = false
)
