package unit

import kotlin.jvm.JvmInline

/**
 * Represents font size in density independent `sp` or `em` size unit.
 *
 * There are 3 kinds of [TextUnit] that are expressible by `sp`, `em`, and `Unspecified`
 */
@JvmInline
value class TextUnit internal constructor(
    @PublishedApi
    internal val packedValue: Long
) {
    /** The bits of [packedValue] that hold the unit type. */
    val rawType: Long
        get() = packedValue and 0xFF00000000L

    /** Returns the type of this [TextUnit] instance. */
    val type: TextUnitType
        get() = types[(rawType ushr 32).toInt()]

    /** Returns the value of this [TextUnit] instance. */
    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Returns a string representation of this [TextUnit] instance when it's [Unspecified] and/or `sp` / `em` unit.
     */
    override fun toString(): String {
        // For example, a packed value of 0x141800000 has type bits 1 (Sp) and low bits 0x41800000,
        // so it prints 16.0.sp.
        val type = type
        return when (type) {
            TextUnitType.Unspecified -> "Unspecified"
            TextUnitType.Sp -> "${value}.sp"
            TextUnitType.Em -> "${value}.em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * Order matters: the index is the type bits shifted down by 32, so 0 is Unspecified, 1 is
         * Sp and 2 is Em, matching the raw values in TextUnitType.
         */
        private val types = arrayOf(
            TextUnitType.Unspecified, TextUnitType.Sp,
            TextUnitType.Em
        )

        /**
         * [Unspecified] represents the absence or unset value of a TextUnit, which will likely fallback to defaults or
         * be derived from context or composition.
         */
        val Unspecified = pack(0L, Float.NaN)
    }
}

/**
 * The unit type goes in the upper bits and the float's bits in the lower 32, as rawType and value
 * read them back.
 */
internal fun pack(unitType: Long, v: Float): TextUnit =
    TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFFL))
