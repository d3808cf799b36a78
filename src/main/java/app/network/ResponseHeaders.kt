package app.network

import android.util.Log
import okhttp3.Response

/** Logs the status line and the headers of this response (tag "Response"), for debugging. */
fun Response.printHeader() {
    Log.d(TAG, "$code $message ${request.url}")
    for ((name, value) in headers) {
        Log.d(TAG, "$name: $value")
    }
}

private const val TAG = "Response"
