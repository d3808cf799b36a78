package viewmodel

/**
 * Extra values handed to a ViewModel factory, stored by [Key].
 */
public abstract class CreationExtras {
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /** Key of one extra value of type [T]. */
    public interface Key<T>

    /** Extras holding nothing. */
    public object Empty : CreationExtras()
}
