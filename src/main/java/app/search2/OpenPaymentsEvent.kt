package app.search2

/**
 * Posted on the event bus to open the payment methods (my cards) tab of the dashboard.
 */
class OpenPaymentsEvent
