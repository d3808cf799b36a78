/*
 * OkHttp interceptor that sends a request on only when the device reports a network; otherwise it
 * throws ConnectivityException before anything is sent.
 */
package app.network

import android.content.Context
import com.design.studio.network.ConnectivityException
import okhttp3.Interceptor
import okhttp3.Response
import extensions.isNetworkAvailable

class ConnectivityInterceptor(
    private val context: Context,
) : Interceptor {

    @Throws(ConnectivityException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (context.isNetworkAvailable()) {
            val originalRequest = chain.request()
            // The request is passed on as an unchanged copy of the original.
            val verifyNoConnectionRequest = originalRequest.newBuilder().build()
            return chain.proceed(verifyNoConnectionRequest)
        } else
            throw ConnectivityException()
    }
}
