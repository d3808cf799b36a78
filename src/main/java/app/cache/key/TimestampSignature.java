/*
 * Glide signature key built from a long timestamp together with a fixed identifier and revision 1,
 * so keys differ exactly when their timestamps differ. The same three fields drive equality, the
 * hash and the disk cache digest.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class TimestampSignature implements Key {
    public final String identifier;
    public final long timestamp;
    public final int revision;

    public TimestampSignature(long timestamp) {
        this.identifier = "";
        this.timestamp = timestamp;
        this.revision = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TimestampSignature that = (TimestampSignature) o;
        if (timestamp != that.timestamp) return false;
        if (revision != that.revision) return false;
        return identifier.equals(that.identifier);
    }

    @Override
    public int hashCode() {
        int result = identifier.hashCode();
        // Folds the 64-bit timestamp into an int by XOR of its high and low 32-bit halves, the
        // same scheme Long.hashCode uses.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + revision;
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The 12 bytes hold the 8-byte timestamp followed by the 4-byte revision, both big-endian,
        // and they go in ahead of the identifier bytes.
        messageDigest.update(
                ByteBuffer.allocate(12)
                        .putLong(timestamp)
                        .putInt(revision)
                        .array());
        messageDigest.update(identifier.getBytes(Key.CHARSET));
    }
}
