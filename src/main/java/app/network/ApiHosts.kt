package app.network

/**
 * Base URLs of the web APIs the Retrofit services call. Each is read once from a system property
 * (for example `-Dapi.unsplash.url=http://127.0.0.1:8080/unsplash/`, so that a local stand-in
 * server can answer) and otherwise is the real host. A base URL must end in a slash.
 */
object ApiHosts {

    @JvmField
    val UNSPLASH: String = baseUrl("api.unsplash.url", "https://api.unsplash.com/")

    @JvmField
    val PEXELS: String = baseUrl("api.pexels.url", "https://api.pexels.com/v1/")

    @JvmField
    val PIXABAY: String = baseUrl("api.pixabay.url", "https://pixabay.com/")

    @JvmField
    val GOOGLE_FONTS: String = baseUrl("api.googlefonts.url", "https://www.googleapis.com/webfonts/v1/")

    @JvmField
    val QUOTES: String = baseUrl("api.quotes.url", "http://api.forismatic.com/api/")

    /** The URL in the system property [property], or [defaultUrl] when it is unset or blank. */
    @JvmStatic
    fun baseUrl(property: String, defaultUrl: String): String {
        val url = System.getProperty(property)?.trim()
        if (url.isNullOrEmpty()) return defaultUrl
        return if (url.endsWith("/")) url else "$url/"
    }
}
