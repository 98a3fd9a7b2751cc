/*
 * Abstract time source from which elapsed time and the current Date are derived.
 */
package util

import java.util.Date

abstract class Clock {

    abstract fun currentTimeMillis(): Long

    fun elapsedSince(date: Date): Long = currentTimeMillis() - date.time

    fun now(): Date = Date(currentTimeMillis())

}
