package app.network

import com.design.studio.model.google.FontGoogleResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * sort defaults to "alpha", while apiKey has no default, so every caller must pass a key. The doc
 * comment lists the other sort values.
 */
interface GoogleFontsService {
    /**
     * https://developers.google.com/fonts/docs/developer_api
     *
     * https://www.googleapis.com/webfonts/v1/webfonts?key=<API_KEY>
     *
    ID-based Sort:
    date - by addition date, most recent first
    style - by number of styles, most styles first
    alpha - alphabetically by family, A-Z order
    popularity - by popularity, most popular first
    trending - by trending, most trending first
     */

    @GET(value = "webfonts")
    suspend fun listFonts(
        @Query("sort") sort: String = "alpha",
        @Query("key") apiKey: String,
    ): FontGoogleResponse
}
