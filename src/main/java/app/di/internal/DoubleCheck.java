/*
 * Wraps a factory so that its first result is built once and cached, and every later get returns
 * that cached object without calling the factory again. create does not wrap a provider that is
 * already a DoubleCheck. get reads the volatile instance field first and takes the lock on this
 * only while nothing is cached.
 */
package app.di.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel compared by identity, so a delegate that returns null still counts as computed and
     * is not asked again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public DoubleCheck(Factory rawProvider) {
        this.delegate = rawProvider;
    }

    public static Provider create(Factory rawProvider) {
        return (Object) rawProvider instanceof DoubleCheck ? rawProvider :
                new DoubleCheck(rawProvider);
    }

    /**
     * Throws only when a re-entrant get on this same provider, made during delegate.get, already
     * stored a different object. An identical object is accepted.
     */
    public static void checkNotRecursive(Object currentInstance, Object newInstance) {
        if ((currentInstance != UNINITIALIZED) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
    }

    @Override
    public final T get() {
        // double-checked locking: the delegate is asked only once
        T result = (T) this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = (T) this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    checkNotRecursive(this.instance, result);
                    this.instance = result;
                    // The delegate is dropped after caching so it can be collected; it is never
                    // read again once instance is no longer the sentinel.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
