/*
 * Stores values by string key with their write time, and returns them only while they are no older
 * than durationInMillis; a lock shared by every instance guards each read and write.
 */
package com.android.kit.model

import kotlin.math.abs
import androidx.collection.LruCache

class DataCache<out T>(private val durationInMillis: Long = 86400L) {

    private val cache: LruCache<String, Pair<T?, Long>> by lazy { LruCache<String, Pair<T?, Long>>(cacheSize) }

    fun get(key: String): T? {
        val result: T?
        synchronized(SYNC) {
            val (obj, time) = cache[key] ?: Pair(null, 0L)
            // Missing keys read as null, and stale entries stay stored.
            result = obj?.takeIf { abs(System.currentTimeMillis() - time) <= durationInMillis }
        }
        return result
    }

    fun set(key: String, value: @UnsafeVariance T) {
        synchronized(SYNC) {
            cache.put(key, Pair(value, System.currentTimeMillis()))
        }
    }


    companion object {
        private val SYNC = Any()
        internal const val cacheSize = 1024 * 1024 * 50
    }

}
