/*
 * Shared do-nothing click handler, used for assignment rows that must not react to taps.
 */
package app.cardscan

internal object ChargeCardRowNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
