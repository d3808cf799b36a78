package app.network

/**
 * Loading status of a resource.
 */
enum class Status2{
    /**
     * ResourceCallAdapter names this enum only to satisfy EnumMap's bound.
     */
    SUCCESS,
    ERROR,
    LOADING
}
