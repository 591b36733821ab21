/*
 * Loads a confront's live event by url and manages a push stream of its updates.
 */
package com.selvoro.confront.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.ConfrontUpdateBufferedEvents

interface ConfrontLiveRepository {
    suspend fun getConfrontLiveEvents(url: String): SuspendableResult<ConfrontLiveEvent, Exception>

    /**
     * bufferedEvents is the callback for pushed batches, errors and the stream's closing.
     */
    suspend fun startConfrontPushStreamListener(
        url: String,
        bufferedEvents: ConfrontUpdateBufferedEvents
    )

    fun closePushStream()
}
