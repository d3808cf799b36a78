package coroutine.runtime

/**
 * Final state of a job that completed with [cause].
 */
internal open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "${this::class.java.simpleName}[$cause]"
}
