/*
 * Wraps a nullable value of any type; of only calls the constructor.
 */
package app.ui

data class Optional(val value: Any?) {
    companion object {
        fun of(value: Any?) = Optional(value)
    }
}
