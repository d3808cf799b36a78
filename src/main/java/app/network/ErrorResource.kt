/*
 * Failure result whose equality and hash depend only on the message, so errors with the same text
 * are equal whatever their type argument.
 */
package app.network

/**
 * Failed request with its error message.
 */
class ErrorResource<T>(val errorMessage: String) : Resource<T>() {
    override fun toString(): String {
        return "ApiErrorResponse(errorMessage=$errorMessage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResource<*>) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        return errorMessage.hashCode()
    }
}
