/*
 * Models a value as Success with data or Failure with a possibly null exception, with no loading
 * state; both variants compare and hash by their payload.
 */
package app.flow2

sealed interface Result<out T> {
    class Success<T>(val data: T) : Result<T> {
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

    class Failure(val exception: Throwable?) : Result<Nothing> {
        override fun toString(): String = "Error(exception=$exception)"

        /**
         * A null exception hashes to zero through the nullable hashCode extension, consistent with
         * two null exceptions being equal.
         */
        override fun hashCode(): Int = exception.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Failure)
                return false

            if (exception != other.exception) return false

            return true
        }
    }
}
