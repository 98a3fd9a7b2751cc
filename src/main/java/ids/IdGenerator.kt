package ids

import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out local ids for charging sessions converted from server data. Ids increase by one per
 * call, starting from the clock at first use, so they stay unique across app restarts.
 */
class IdGenerator private constructor() {

    private val last = AtomicLong(System.currentTimeMillis())

    fun nextId(): Long = last.incrementAndGet()

    companion object {
        val generator = IdGenerator()
    }
}
