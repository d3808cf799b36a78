package coroutine.runtime

/**
 * A job that exposes its state: a StateHandle while incomplete, a CompletedExceptionally after a
 * failure, otherwise the result (possibly boxed in a HandleHolder).
 */
internal interface JobSupport : Job {
    val state: Any?
}
