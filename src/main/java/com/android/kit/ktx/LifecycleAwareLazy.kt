package com.android.kit.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value tied to [owner]: created on first access and dropped when the owner is destroyed,
 * so it does not outlive the activity or view that it was made from.
 */
class LifecycleAwareLazy<T>(
    private val owner: LifecycleOwner,
    private val initializer: () -> T
) : Lazy<T>, DefaultLifecycleObserver {

    private var cached: Any? = UNINITIALIZED

    override val value: T
        get() {
            if (cached === UNINITIALIZED) {
                cached = initializer()
                owner.lifecycle.addObserver(this)
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== UNINITIALIZED

    override fun onDestroy(owner: LifecycleOwner) {
        cached = UNINITIALIZED
        owner.lifecycle.removeObserver(this)
    }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object UNINITIALIZED
}
