/*
 * Glide cache key that combines a wrapped key with an int version, so the same wrapped key under a
 * different version is a different key; equality, hashing and the disk digest all use both parts.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * A key that wraps another key and adds a version number to it.
 */
public final class ComposedKey implements Key {
    public final int version;
    public final Key key;

    public ComposedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o instanceof ComposedKey) {
            ComposedKey other = (ComposedKey) o;
            result = this.version == other.version && this.key.equals(other.key);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.version);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // Four big-endian version bytes follow the wrapped key's bytes, so version 1 and version 2
        // of one key digest differently.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }
}
