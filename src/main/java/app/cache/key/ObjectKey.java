/*
 * Glide cache key whose identity is a single non-null object: equality and hash delegate to that
 * object, and the disk cache digest receives its toString() encoded in Key.CHARSET.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A key backed by an object; the object's {@link Object#toString()} is written
 * to the disk cache key.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected up front because equals, hashCode and updateDiskCacheKey all
        // dereference object.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with equal toString() output give the same digest even when equals says they
        // differ.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}
