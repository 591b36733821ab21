/*
 * Loads editorial feed pages through Apollo as HTTP GET queries and caches each successful
 * response in memory for five minutes. fetchEditorialFeed builds a CacheKey from slug, item count
 * and cursor. It returns a fresh cached entry if one exists; otherwise it runs the query and
 * stores the result. cacheLock guards every access to the cache map.
 */
package com.selvoro.hometeams.data.repository.remote

import app.feed.query.GetEditorialFeedCompleteQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.http.HttpMethod

class EditorialFeedRemoteDataSourceImpl(
   private val apolloClient: ApolloClient,
) : EditorialFeedRemoteDataSource {
   // Cache das respostas do feed, protegido por cacheLock
   private val cacheLock = Any()
   /**
    * Entries are removed only when they are read after expiry, so keys that are never read again
    * stay in the map.
    */
   private val cache = mutableMapOf<CacheKey, CacheEntry>()

   private data class CacheEntry(
      val data: GetEditorialFeedCompleteQuery.Data,
      val timestamp: Long,
   )

   // Busca no cache
   private fun getFromCache(cacheKey: CacheKey): GetEditorialFeedCompleteQuery.Data? {
      val currentTime = System.currentTimeMillis()

      return synchronized(cacheLock) {
         val entry = cache[cacheKey]
         // A hit requires an age of at most CACHE_TTL_MS, inclusive: an entry saved at t is still
         // served at t + 300000 ms and expires at t + 300001.
         when {
            entry == null -> null
            (currentTime - entry.timestamp) <= CACHE_TTL_MS -> entry.data

            else -> {
               // Deletando entradas expiradas
               cache.remove(cacheKey)
               null
            }
         }
      }
   }

   // Salva a nova request no cache
   private fun saveOnCache(
      cacheKey: CacheKey,
      data: GetEditorialFeedCompleteQuery.Data,
   ) {
      synchronized(cacheLock) {
         cache[cacheKey] =
            CacheEntry(
               data = data,
               timestamp = System.currentTimeMillis(),
            )
      }
   }

   override suspend fun fetchEditorialFeed(
      slug: String,
      itensAmount: Int,
      cursor: String?,
   ): GetEditorialFeedCompleteQuery.Data {
      // identificador da request
      val cacheKey =
         CacheKey(
            url = slug,
            itensAmount = itensAmount,
            after = cursor,
         )

      // Verificando se já tem a request em cache
      getFromCache(cacheKey)?.let {
         return it
      }

      // Cursor nulo ou vazio é enviado como parâmetro ausente
      val afterParam =
         when {
            // Blank cursors become Absent, but the cache key keeps the raw cursor, so null, empty
            // and whitespace cursors are cached separately for the same request.
            cursor.isNullOrBlank() -> Optional.Absent
            else -> Optional.Present(cursor)
         }

      // Consultando dados
      val response =
         apolloClient
            .query(
               query =
                  GetEditorialFeedCompleteQuery(
                     url = slug,
                     itensAmount = itensAmount,
                     after = afterParam,
                  ),
            ).httpMethod(httpMethod = HttpMethod.Get)
            .execute()

      // A response without data throws, with the GraphQL errors in the message. Only non-null data
      // reaches the cache, so a failed request is queried again on the next call.
      return (
         response.data
            ?: throw IllegalStateException("null data: ${response.errors}")
      ).also {
         saveOnCache(
            cacheKey = cacheKey,
            data = it,
         )
      }
   }

   companion object {
      // 5 minutos
      private const val CACHE_TTL_MS = 5 * 60 * 1_000L
   }

   private data class CacheKey(
      val url: String,
      val itensAmount: Int,
      val after: String?,
   )
}
