package util

/** String helpers for the generated binding code. */
object StringUtils {

    /** [prefix] followed by [value]'s text ("null" for null). */
    @JvmStatic
    fun concat(prefix: String?, value: Any?): String = prefix + value
}
