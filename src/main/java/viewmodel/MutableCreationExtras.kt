/*
 * CreationExtras that starts from another set's entries, or from Empty, and can then be read and
 * changed by key.
 */
package viewmodel

public class MutableCreationExtras : CreationExtras {

    public constructor() : this(Empty)

    public constructor(initialExtras: CreationExtras) : super() {
        map.putAll(initialExtras.map)
    }

    public fun <T> getExtra(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    public fun <T> putExtra(key: Key<T>, value: T) {
        map[key] = value
    }
}
