package util

import coroutine.runtime.HandleHolder

/**
 * The state held in a [HandleHolder], or the value itself when it is not boxed.
 */
internal fun Any?.unbox(): Any? = (this as? HandleHolder)?.handle ?: this
