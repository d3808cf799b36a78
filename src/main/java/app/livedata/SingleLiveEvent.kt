/*
 * Wraps each observer in an ObserverWrapper and keeps every wrapper in one shared list. setValue
 * raises the pending flag on all wrappers, and the first delivery to a wrapper lowers it again.
 * Each value therefore reaches each observer at most once, and a redelivery after a lifecycle
 * restart is dropped.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 	A lifecycle-aware observable that sends only new updates after subscription.
 *
 * 	Each observer is called only for values set with setValue() after it was notified last.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val observers: MutableList<Observer<in T?>> = mutableListOf()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val theObserver = ObserverWrapper(observer)
        observers.add(theObserver)
        super.observe(owner, theObserver)
    }

    override fun observeForever(observer: Observer<in T?>) {
        val theObserver = ObserverWrapper(observer)
        observers.add(theObserver)
        super.observeForever(theObserver)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        // The argument may be a wrapper, because LiveData passes its own wrapper here when an
        // owner is destroyed. Otherwise the loop finds the wrapper around the caller's observer
        // and removes that one.
        if (observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next() as ObserverWrapper<T>
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Flags must be raised before super.setValue, because dispatch happens inside that call.
        // An observer added later starts unflagged, so it does not get the value already held.
        observers.forEach { observer -> (observer as ObserverWrapper<T?>).pending = true }
        super.setValue(value)
    }

    class ObserverWrapper<T>(val observer: Observer<in T?>) : Observer<T?> {
        var pending: Boolean = false

        override fun onChanged(t: T?) {
            // Example: a value is set, the observer stops, then it restarts. The restart
            // redelivery finds pending false and is ignored.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }

}
