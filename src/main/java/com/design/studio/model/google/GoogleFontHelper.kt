/*
 * Turns a font family and variant into a Google Fonts provider query and fetches the Typeface
 * through FontsContractCompat, caching results by query string. requestFont(family, variant)
 * builds the query with query() and hands it to requestFont(query). That overload answers from
 * typefaceHash when it can, and otherwise sends a FontRequest with a handler on a shared
 * background thread. Non-null typefaces are cached, while failures are logged and reported as
 * null.
 */
package com.design.studio.model.google

import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import com.design.studio.app.DesignStudioApp
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import com.logo.maker.studio.R
import helpers.AdsHelper
import java.util.regex.Pattern

object GoogleFontHelper {
    const val SORT_ALPHA = "alpha"
    const val SORT_DATE = "date"
    const val SORT_POPULARITY = "popularity"
    const val SORT_STYLE = "style"
    const val SORT_TRENDING = "trending"
    const val REGULAR = "regular"
    const val ITALIC = "italic"

    private var handler: Handler? = null
    /**
     * Keyed by the full query string, so one family in different weights or italic forms is cached
     * separately.
     */
    val typefaceHash: MutableMap<String, Typeface> = mutableMapOf()

    private val handlerThreadHandler: Handler
        get() {
            // The thread named fonts is started on first use, and its handler is reused for every
            // later request.
            if (handler == null) {
                val handlerThread = HandlerThread("fonts")
                handlerThread.start()
                handler = Handler(handlerThread.looper)
            }
            return handler!!
        }

    /**
     * For example, "700italic" gives ITALIC_MAX, and removing italic leaves "700", which matches
     * the pattern, so the weight is 700. "regular" or plain "italic" leave no number, so
     * WEIGHT_DEFAULT is used.
     */
    fun query(family: String, variant: String): String {
        val italic = if (variant.contains(ITALIC)) GoogleFontQueryBuilder.ITALIC_MAX else GoogleFontQueryBuilder.ITALIC_MIN
        val newVariant = variant.replace(ITALIC, "")
        val m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(newVariant)
        val weight = if (m.matches()) Integer.parseInt(newVariant) else GoogleFontQueryBuilder.WEIGHT_DEFAULT
        return GoogleFontQueryBuilder(family).withItalic(italic).withWeight(weight)
            .withWidth(GoogleFontQueryBuilder.WIDTH_DEFAULT).build()
    }

    fun requestFont(family: String, variant: String, response: (Typeface?) -> Unit) {
        val query = query(family, variant)
        requestFont(query, response)
    }

    fun requestFont(query: String, response: (Typeface?) -> Unit) {
        // A cache hit calls response at once on the caller's thread and sends no provider request.
        if (typefaceHash.containsKey(query)) {
            response.invoke(typefaceHash[query])
        } else {
            AdsHelper.log("query: $query", this)
            val request = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs)
            FontsContractCompat.requestFont(
                DesignStudioApp.instance.applicationContext,
                request,
                object : FontsContractCompat.FontRequestCallback() {
                    // On failure an error is logged and response receives null for this query.
                    override fun onTypefaceRequestFailed(resultCode: Int) {
                        super.onTypefaceRequestFailed(resultCode)
                        AdsHelper.logError("Font request Failed: $resultCode-${error(resultCode)}", this)
                        response.invoke(null)
                    }

                    override fun onTypefaceRetrieved(typeface: Typeface?) {
                        super.onTypefaceRetrieved(typeface)
                        AdsHelper.log("Font Received: $query", this)
                        // Only non-null typefaces are cached, so a failed or empty result is
                        // requested again on the next call.
                        if (typeface != null) typefaceHash[query] = typeface
                        response.invoke(typeface)
                    }
                },
                handlerThreadHandler
            )
        }



    }

    /**
     * Only code 1 gets a label, and every other code yields an empty string.
     */
    private fun error(code: Int): String {
        when (code) {
            1 -> return "Font Not Found"
            2 -> return ""
        }
        return ""
    }
}
