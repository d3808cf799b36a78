/*
 * Keeps one process-wide HTTP client for image downloads, built lazily from the application
 * context; each get wraps a URL in a new, unstarted Call that the caller executes or enqueues.
 */
package network

import android.content.Context
import app.network.ConnectivityInterceptor
import okhttp3.Cache
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The shared HTTP client for downloading image files: `IImageLoader.getInstance(context)[url]`
 * is a call that fetches [url].
 */
class IImageLoader private constructor(context: Context) {

    /**
     * The disk cache holds up to 52,428,800 bytes (50 × 1024 × 1024).
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .cache(Cache(File(context.cacheDir, "image_loader"), 50L * 1024 * 1024))
        .addInterceptor(ConnectivityInterceptor(context))
        .build()

    /** A new call that GETs [url]. */
    operator fun get(url: String): Call =
        client.newCall(Request.Builder().url(url).build())

    companion object {
        @Volatile
        private var instance: IImageLoader? = null

        @JvmStatic
        fun getInstance(context: Context): IImageLoader =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null build only one
                // client; the application context keeps no activity alive.
                instance ?: IImageLoader(context.applicationContext).also { instance = it }
            }
    }
}
