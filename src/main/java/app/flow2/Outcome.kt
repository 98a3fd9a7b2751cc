/*
 * Models a loaded value as Loading, Success carrying data, or Failure carrying a possibly null
 * cause; Success and Failure compare and hash by their payload.
 */
package app.flow2

sealed interface Outcome<out T> {
    /**
     * Loading is one shared object, so its equality is by identity.
     */
    object Loading : Outcome<Nothing>
    class Success<T>(val data: T) : Outcome<T> {
        override fun toString(): String = "Success(data=$data)"

        override fun hashCode(): Int = data.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Success<*>)
                return false

            if (data != other.data) return false

            return true
        }
    }

    class Failure(val cause: Throwable?) : Outcome<Nothing> {
        override fun toString(): String = "Error(exception=$cause)"

        /**
         * A null cause hashes to zero through the nullable hashCode extension, consistent with two
         * null causes being equal.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Failure)
                return false

            if (cause != other.cause) return false

            return true
        }
    }
}
