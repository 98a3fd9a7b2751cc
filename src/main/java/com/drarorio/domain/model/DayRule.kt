/*
 * Pairs a day string with a reassignable list of schedule rules; the class is Java-serializable.
 */
package com.drarorio.domain.model

import java.io.Serializable

class DayRule (
        val day: String,
        var rules: List<ScheduleRule>
) : Serializable
