/*
 * Maps a URL to a content type string by testing it against the routing rules in list order and
 * returning the type of the first match, or null when none matches.
 */
package com.selvoro.navigation.utils

import android.content.Context

class ContentTypeHub {

    companion object {

        const val TEMPO_REAL = "tempo_real"

        /**
         * Mutable, so another ContentType implementation can be assigned in place of the default.
         */
        internal var contentType: ContentType = ContentTypeImpl()

        @Suppress("ReturnCount")
        fun getContentType(context: Context, url: String): String? {
            // Whitespace and the fragment are dropped first, so " a/b#x" is tested as "a/b".
            val normalizedUrl = url.trim().substringBefore('#')
            contentType.getRegexList(context).forEach {
                // Rules without a regex are skipped rather than treated as non-matching.
                val regexPattern = it.regex ?: return@forEach
                if (RegexUtilsImpl().matches(regexPattern, normalizedUrl)) {
                    return it.type
                }
            }
            return null
        }
    }
}
