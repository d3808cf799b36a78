package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the Unsplash API for its version 1 answers on every request. */
class UnsplashInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept-Version", "v1")
            .build()
        return chain.proceed(request)
    }
}
