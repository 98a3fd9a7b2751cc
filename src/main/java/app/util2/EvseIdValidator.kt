/*
 * Provides static string checks; isNotBlank also rejects strings made only of whitespace.
 */
package app.util2

abstract class EvseIdValidator {

    companion object {

        fun isNullOrEmpty(item: String?): Boolean = item.isNullOrEmpty()

        fun isNotNullOrEmpty(item: String?) = !this.isNullOrEmpty(item)

        fun isNotBlank(item: String?): Boolean = !item.isNullOrBlank()
    }
}
