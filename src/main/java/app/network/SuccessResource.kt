/*
 * Holds the body and a map from each rel name in the Link header to its URL. The next page number
 * is parsed from that map on first access and then cached.
 */
package app.network

import java.util.regex.Pattern

/**
 * Successful response with a body and the links parsed from its Link header.
 */
class SuccessResource<T>(linkHeader: String?, val body: T) : Resource<T>() {
    val links: Map<String, String> = if (linkHeader == null) {
        emptyMap()
    } else {
        val links = mutableMapOf<String, String>()
        val matcher = LINK_PATTERN.matcher(linkHeader)

        while (matcher.find()) {
            val count = matcher.groupCount()
            if (count == 2) {
                val url = matcher.group(1)
                val rel = matcher.group(2)
                if (url != null && rel != null) {
                    links[rel] = url
                }
            }
        }
        links
    }

    val tag = "ApiResponse"

    val nextPage by lazy(NextPageParser(this))

    companion object {
        val LINK_PATTERN: Pattern = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")
        val PAGE_PATTERN: Pattern = Pattern.compile("\\bpage=(\\d+)")
    }

    override fun toString(): String {
        return "ApiSuccessResponse(body=$body, links=$links)"
    }

    /**
     * Equality covers only body and links; tag is the same constant in every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResource<*>) return false
        if (body != other.body) return false
        if (links != other.links) return false
        return true
    }

    override fun hashCode(): Int {
        var result = body?.hashCode() ?: 0
        result = 31 * result + links.hashCode()
        return result
    }
}
