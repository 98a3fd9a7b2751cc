package app.selectpayment

/** Which part of the payment methods a screen lists: one kind of method, or all of them. */
enum class PaymentDisplayMode {
    DISPLAY_CHARGE_CARDS,
    DISPLAY_CREDIT_CARDS,
    DISPLAY_ONE_OFFS,
    ALL,
}
