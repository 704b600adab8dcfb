package app.resource

/**
 * The state of a request as the screens show it: loading, its data, or the error it failed with.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>()
}
