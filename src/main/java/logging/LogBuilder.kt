package logging

/** Builders for log messages that are put together piece by piece. */
object LogBuilder {

    /** A new builder holding [prefix], to append the rest of the message to. */
    @JvmStatic
    fun of(prefix: String?): StringBuilder = StringBuilder().append(prefix)

    /** Same as [of]. */
    @JvmStatic
    fun start(prefix: String?): StringBuilder = of(prefix)
}
