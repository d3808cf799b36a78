package app.network

/**
 * Result of an API call: success, empty or error.
 * @param <T>
 */
abstract class Resource<T>()
