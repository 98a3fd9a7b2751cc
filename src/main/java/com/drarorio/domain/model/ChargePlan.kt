/*
 * Describes a charge plan as a list of Period entries.
 */
package com.drarorio.domain.model

data class ChargePlan (val periods: List<Period>)
