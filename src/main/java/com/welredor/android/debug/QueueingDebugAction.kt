/*
 * Keeps a newest-first history of debug actions and streams it to observers. Each recorder method
 * adds one action under a lock, copies the whole history, then sends that copy through a channel
 * outside the lock. observeStatus exposes the channel as a flow, so a collector gets full
 * snapshots rather than single actions.
 */
package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class QueueingDebugAction(
    buffered: Boolean,
    private val currentTimeFunc: () -> Long
) : DebugEventRecorder,
    DebugStatusSource {

    /**
     * Shared history guarded by its own monitor; 500 is only the starting capacity, and nothing
     * here removes entries.
     */
    private val recentEvents: ArrayDeque<ActionButton> = ArrayDeque(500)

    /**
     * With a buffer, up to 500 snapshots wait and the oldest is dropped past that; without one, a
     * zero-capacity channel with DROP_OLDEST keeps only the latest snapshot, and send does not
     * suspend.
     */
    private val channel: Channel<List<ActionButton>> =
        if (buffered) {
            Channel(
                capacity = 500,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        } else {
            Channel(onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
    /**
     * receiveAsFlow hands each snapshot to a single collector, so several collectors would split
     * the snapshots between them.
     */
    private val flow: Flow<List<ActionButton>> = channel.receiveAsFlow()

    /**
     * Sends one snapshot per event, so three events give three lists of growing length; an empty
     * list sends nothing.
     */
    override suspend fun onEventsTracked(eventTracked: List<EventTracked>) {
        eventTracked.forEach {
            val result = synchronized(recentEvents) {
                recentEvents.addFirst(it)
                recentEvents.toList()
            }
            // send stays outside synchronized because a suspension point may not sit inside a
            // critical section.
            channel.send(result)
        }
    }

    override suspend fun updateSessionEvents(provider: String, cohortsAttached: List<String>) {
        val result = synchronized(recentEvents) {
            recentEvents.addFirst(AdRequestAction(provider, cohortsAttached, Date(currentTimeFunc())))
            recentEvents.toList()
        }
        channel.send(result)
    }

    override suspend fun onEventsPublished(eventPublished: List<EventPublished>) {
        eventPublished.forEach {
            val result = synchronized(recentEvents) {
                recentEvents.addFirst(it)
                recentEvents.toList()
            }
            channel.send(result)
        }
    }

    override suspend fun markEventsSent(currentCohorts: List<String>) {
        val result = synchronized(recentEvents) {
            recentEvents.addFirst(CohortUpdateAction(currentCohorts, Date(currentTimeFunc())))
            recentEvents.toList()
        }
        channel.send(result)
    }

    override suspend fun insertDebugEvent(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
        val result = synchronized(recentEvents) {
            recentEvents.addFirst(
                Identification(tag, alias, expiry, priority, Date(currentTimeFunc()), insertionResult)
            )
            recentEvents.toList()
        }

        channel.send(result)
    }

    override suspend fun insertResult(alias: String,
                                      tag: String,
                                      priority: Int?,
                                      serverResponse: DebugInsertionResult) {
        val result = synchronized(recentEvents) {
            recentEvents.addFirst(IdentityPublished(tag, alias, priority, Date(currentTimeFunc()), serverResponse))
            recentEvents.toList()
        }

        channel.send(result)
    }

    override fun observeStatus(): Flow<List<ActionButton>> {
        return flow
    }

    companion object {
        private val className: String = QueueingDebugAction::class.java.simpleName

    }
}
