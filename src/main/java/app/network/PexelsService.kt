/*
 * Retrofit endpoints, relative to the service's base URL, for curated and searched photos; both
 * page through results with page and per_page, which defaults to 15.
 */
package app.network

import com.design.studio.model.pexel.PexelResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PexelsService {
    @GET(value = "curated")
    suspend fun listCurated(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
    ): PexelResponse


    @GET(value = "search")
    suspend fun searchPhotos(
        @Query("key") key: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
    ): PexelResponse
}
