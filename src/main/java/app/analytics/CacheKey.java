/*
 * Pairs a tag with an access token as an immutable, serializable key whose equality and hash
 * depend on both fields. A null or empty tag is stored as a null name. Serialization goes through
 * the nested SerializedCacheKey. writeReplace swaps the key for it, and its readResolve builds a
 * CacheKey again through the constructor.
 */
package app.analytics;

import java.io.Serializable;

import com.facebook.internal.Utility;

public final class CacheKey implements Serializable {
    public final String name;
    public final String value;

    public CacheKey(String tag, String accessToken) {
        // The name becomes null whenever Utility.isNullOrEmpty(tag) holds. The value is stored as given.
        this.name = Utility.isNullOrEmpty(tag) ? null : tag;
        this.value = accessToken;
    }

    public static final class SerializedCacheKey implements Serializable {
        public final String name;
        public final String value;

        public SerializedCacheKey(String tag, String accessToken) {
            this.name = tag;
            this.value = accessToken;
        }

        private Object readResolve() {
            return new CacheKey(this.name, this.value);
        }
    }

    private Object writeReplace() {
        return new SerializedCacheKey(this.name, this.value);
    }

    @Override
    public final boolean equals(Object tag) {
        boolean z = false;
        if (!(tag instanceof CacheKey)) {
            return false;
        }
        CacheKey o = (CacheKey) tag;
        if (Utility.areObjectsEqual(o.name, this.name) && Utility.areObjectsEqual(o.value, this.value)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Each null field contributes 0 and the two string hashes are XORed, so a key whose fields
        // are both null hashes to 0.
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.value;
        return hashCode ^ (str2 == null ? 0 : str2.hashCode());
    }
}
