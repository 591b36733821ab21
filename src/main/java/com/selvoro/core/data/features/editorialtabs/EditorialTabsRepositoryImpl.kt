/*
 * Loads editorial tabs for a page URL through an Apollo GraphQL query sent as HTTP GET and keeps
 * mapped results in an in-memory cache. getEditorialTabs normalizes the URL, asks getFromCache for
 * a fresh entry, and queries only on a miss. A successfully mapped result is stored through cache
 * under the normalized URL. Both cache helpers touch the shared map only while holding cacheLock.
 */
package com.selvoro.core.data.features.editorialtabs

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.editorialtabs.EditorialTabsQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.editorialtabs.mappers.EditorialTabsMapper
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.core.domain.repository.EditorialTabsRepository

class EditorialTabsRepositoryImpl(
    private val apolloClient: ApolloClient,
    internal val editorialTabsMapper: EditorialTabsMapper
) : EditorialTabsRepository {
    private data class CacheEntry(val value: EditorialTabs, val timestamp: Long)

    /**
     * Keyed by the normalized URL, so the http and https spellings of one page share an entry.
     */
    private val cache = mutableMapOf<String, CacheEntry>()
    private val cacheLock = Any()

    internal fun cache(newUrl: String, editorialTabs: EditorialTabs) {
        synchronized(cacheLock) { cache.put(newUrl, CacheEntry(editorialTabs, System.currentTimeMillis())) }
    }

    private fun getFromCache(url: String): EditorialTabs? {
        val now = System.currentTimeMillis()
        return synchronized(cacheLock) {
            val aux = cache[url]
            // Expired entries are dropped from the cache
            if (aux == null || now - aux.timestamp > CACHE_TTL_MS) {
                aux?.let { cache.remove(url) }
                null
            } else {
                aux.value
            }
        }
    }

    override suspend fun getEditorialTabs(url: String): SuspendableResult<EditorialTabs, Exception> {
        val newUrl = url.replace(HTTP_SCHEME, HTTPS_SCHEME).let {
            if (it.endsWith(DOUBLE_SLASH)) {
                it.substring(0, it.lastIndex)
            } else {
                it
            }
        }
        val fromCache: EditorialTabs? = getFromCache(newUrl)
        if (fromCache != null) {
            return SuspendableResult.of {
                fromCache
            }
        } else {
            return apolloClient.query(EditorialTabsQuery(newUrl)).httpMethod(HttpMethod.Get)
                .execute()
                .let { r ->
                    SuspendableResult.of {
                        // Only a non-null mapper result is cached. A missing payload or a null
                        // mapping yields empty tabs with color "#000000", which are not stored, so
                        // the next call queries again.
                        r.data?.editorialByURL?.let<@JvmSuppressWildcards EditorialTabsQuery.EditorialByURL, EditorialTabs?> {
                            editorialTabsMapper
                                .transform(it)?.also {
                                    cache(newUrl, it)
                                }
                        } ?: EditorialTabs("", "#000000", emptyList())
                    }
                }
        }
    }

    companion object {
        /**
         * 300000 ms, so entries older than five minutes are treated as misses.
         */
        private const val CACHE_TTL_MS = 300000L
        private const val DOUBLE_SLASH = "//"
        private const val HTTPS_SCHEME = "https://"
        private const val HTTP_SCHEME = "http://"
    }
}
