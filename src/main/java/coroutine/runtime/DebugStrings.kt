package coroutine.runtime

/**
 * Identity hash code in hex, so two objects of one class print differently.
 */
internal val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))
