package app.network

import okhttp3.Interceptor
import okhttp3.Response
import views.ViewFinder

/** Adds the Pixabay API key (the "key" query parameter Pixabay reads) to every request. */
class PixabayInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url.newBuilder()
            .setQueryParameter("key", ViewFinder.pixabayKey)
            .build()
        return chain.proceed(original.newBuilder().url(url).build())
    }
}
