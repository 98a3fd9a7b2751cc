/*
 * Names the three unit kinds by raw values at bit 32 and above, the bits TextUnit.rawType masks;
 * any other value prints as Invalid.
 */
package unit

import kotlin.jvm.JvmInline

@JvmInline
value class TextUnitType(private val rawValue: Long) {
    companion object {
        val Unspecified = TextUnitType(0x0L)

        val Sp = TextUnitType(0x100000000L)

        val Em = TextUnitType(0x200000000L)
    }

    override fun toString(): String = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
