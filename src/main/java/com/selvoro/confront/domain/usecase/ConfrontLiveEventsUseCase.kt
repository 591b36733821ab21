/*
 * Use-case contract that loads a confront's live event, can keep receiving pushed updates through
 * a listener, and closes that stream.
 */
package com.selvoro.confront.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.ConfrontUpdateListener

interface ConfrontLiveEventsUseCase {
    suspend fun getConfrontLiveEvents(url: String, activatePushStream: Boolean, eventsListener: ConfrontUpdateListener): SuspendableResult<ConfrontLiveEvent, Exception>

    fun closePushStream()
}
