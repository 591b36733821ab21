/*
 * Classifies a URL by returning the type of the first routing entry whose regex matches it.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

class ContentTypeHub {

    companion object {

        private var contentType: ContentType = ContentTypeImpl()

        /**
         * The list is loaded again on every call. Entries with a null regex never match, and the
         * result is null when nothing matches.
         */
        fun getContentType(context: Context, url: String): String? =
            contentType.getRegexList(context).find { item ->
                item.regex?.let { RegexUtilsImpl().matches(regexPattern = it, url = url) } ?: false
            }?.type

        const val TEMPO_REAL = "tempo_real"
    }
}
