/*
 * Packs an x and y velocity in pixels per second into one Long. The float bits of x go in the
 * upper 32 bits and those of y in the lower 32. Each accessor unpacks its own half. Each operator
 * unpacks both halves, does the float math per axis and repacks the result.
 */
package unit

import kotlin.jvm.JvmInline

/**
 * Two-dimensional velocity on pixels
 *
 * @param packedValue The x and y velocity packed into a Long.
 * @constructor Creates an [PxVelocity] with the given values.
 */
@JvmInline
internal value class PxVelocity(internal val packedValue: Long) {

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): PxVelocity =
        PxVelocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    operator fun minus(other: PxVelocity): PxVelocity {
        val dx = x - other.x
        val dy = y - other.y
        return PxVelocity((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun plus(other: PxVelocity): PxVelocity {
        val sumX = x + other.x
        val sumY = y + other.y
        return PxVelocity((sumX.toRawBits().toLong() shl 32) or (sumY.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun times(operand: Float): PxVelocity {
        val scaledX = x * operand
        val scaledY = y * operand
        return PxVelocity((scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    override fun toString(): String = "($x, $y) px/sec"

    companion object {
        /**
         * All bits zero decode to 0.0f on both axes.
         */
        val zero = PxVelocity(0L)
    }
}
