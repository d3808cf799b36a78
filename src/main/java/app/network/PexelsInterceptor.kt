package app.network

import adapters.BindingAdapters
import okhttp3.Interceptor
import okhttp3.Response

/** Signs every Pexels request with the API key (the Authorization header Pexels reads). */
class PexelsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", BindingAdapters.pexelsKey)
            .build()
        return chain.proceed(request)
    }
}
