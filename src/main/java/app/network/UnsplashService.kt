/*
 * Retrofit endpoints that send the key as client_id. listPhotos decodes a JSON list directly,
 * while searchPhotos decodes a SearchResponse. fetchUrl uses @Url to request the URL it is given
 * and returns the raw body.
 */
package app.network

import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.design.studio.ui.images.unsplash.entity.SearchResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UnsplashService {
    @GET("photos")
    suspend fun listPhotos(
        @Query("client_id") key: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
        @Query("order_by") order_by: String
    ): List<PhotoUnsplash>


    @GET(value = "search/photos")
    suspend fun searchPhotos(
        @Query("client_id") key: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int
    ): SearchResponse


    /**
     * @param url Make a GET request to the specified url and return the response body.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): ResponseBody
}
