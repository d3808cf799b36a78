package app.network

import com.design.studio.model.Quote
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The quotes API (forismatic) under [ApiHosts.QUOTES], which TextStyleRepository holds for the
 * text editor.
 */
interface QuotesService {
    /**
     * A random quote: http://api.forismatic.com/api/1.0/?method=getQuote&format=json&lang=en
     *
     * lang is "en" or "ru"; key (a number up to 6 digits) picks the quote, and without it the
     * server picks one at random.
     */
    @GET(value = "1.0/")
    suspend fun getQuote(
        @Query("method") method: String = "getQuote",
        @Query("format") format: String = "json",
        @Query("lang") lang: String = "en",
        @Query("key") key: Int? = null,
    ): Quote
}
