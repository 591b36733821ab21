package com.selvoro.nativesdk.core.base

abstract class BaseRepository {

    // Loads the local data and, when shouldFetch asks for it, fetches fresh data and saves a non-null result.
    internal suspend fun <T> networkBoundResource(
        saveCallResult: suspend (T) -> Unit,
        shouldFetch: (T?) -> Boolean,
        fetch: suspend () -> T?,
        loadFromDb: (suspend () -> T?)?): T? {

        val data = loadFromDb?.invoke()

        if (shouldFetch.invoke(data)) {
            val response = fetch.invoke()
            response?.let { saveCallResult.invoke(it) }
            // A null fetch result is returned as is, never replaced by the local data, and is not
            // saved.
            return response
        }

        return data
    }
}
