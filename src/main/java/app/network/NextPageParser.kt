/*
 * SuccessResource passes this to lazy, so it runs at most once per response; it returns null when
 * there is no "next" link, no page match or an unparsable number.
 */
package app.network

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Reads the page number from the "next" link of a response.
 */
class NextPageParser(private val response: SuccessResource<*>) : Lambda<Int?>(0), () -> Int? {
    override fun invoke(): Int? {
        val next = response.links["next"]
        return if (next != null) {
            // For a next link ending "?page=3", group 1 is "3" and 3 is returned; digits too large
            // for an Int are logged instead.
            SuccessResource.PAGE_PATTERN.matcher(next).run {
                if (find() && groupCount() == 1) {
                    try {
                        val s = group(1)
                        return s?.toInt()
                    } catch (err: NumberFormatException) {
                        Log.w(response.tag, "cannot parse next page from %s $next")
                    }
                }
                null
            }
        } else {
            null
        }
    }
}
