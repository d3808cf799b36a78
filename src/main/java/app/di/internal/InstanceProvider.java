/*
 * Factory whose get always returns the object passed to the constructor.
 */
package app.di.internal;

import dagger.internal.Factory;

public final class InstanceProvider<T> implements Factory<T> {
    public final T instance;

    public InstanceProvider(T t) {
        this.instance = t;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
