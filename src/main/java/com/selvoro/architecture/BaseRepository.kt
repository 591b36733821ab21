package com.selvoro.architecture

abstract class BaseRepository {

    suspend fun <T> networkBoundResource(
        saveCallResult: suspend (T) -> Unit = { },
        shouldFetch: (T?) -> Boolean = { true },
        fetchFromRemote: suspend () -> T?,
        loadFromDb: (suspend () -> T?)? = null
    ): T? {
        // Load from DB first
        val dataFromDB = loadFromDb?.invoke()

        // Return the local data when no fetch is needed
        if (shouldFetch(dataFromDB).not()) {
            // Without loadFromDb, shouldFetch receives null, and the default always fetches.
            return dataFromDB
        }

        // Fetch from remote
        val result = fetchFromRemote()

        // Save the remote result when there is one
        result?.let { saveCallResult(it) }

        // A null remote result is returned without saving, and local data is not used as a
        // fallback.
        return result
    }

    /**
     * A null item gives null without calling transform.
     */
    fun <Entity, Domain> transform(item: Entity?, transform: (Entity) -> Domain?): Domain? {
        return if (item != null) transform(item) else null
    }
}
