/*
 * Keeps anonymous identities in a concurrent in-memory queue that mirrors the room repository.
 * persistROOM writes tokens in the background and then appends them to the queue, while
 * recoverROOM reloads the queue from the repository. Both catch exceptions and log them instead of
 * throwing.
 */
package com.selvoro.horizonclient.storage

import com.selvoro.horizonclient.model.Token
import logging.Logger
import data.storage.EventsRepository2
import tracking.AnonymousIdentity
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnonymousRepository(
    private val roomRepository: EventsRepository2,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logger: Logger? = null,
) {
    private val scope = CoroutineScope(dispatcher)
    /**
     * A concurrent queue, since background coroutines and outside callers may use it at the same
     * time.
     */
    val anonymousIds: Queue<AnonymousIdentity> = ConcurrentLinkedQueue()

    fun persistROOM(idsToPersist: Array<Token>) {
        // Returns at once, so callers cannot tell when the write has finished.
        scope.launch {
            try {
                val anonymousIdentity = idsToPersist.map {
                    AnonymousIdentity(anonymousId = it)
                }
                roomRepository.insertAnonymous(anonymousIdentity)
                // Runs only after the insert succeeds, so a failed insert leaves the queue
                // unchanged.
                anonymousIds.addAll(anonymousIdentity)
            } catch (e: Exception) {
                logger?.error("AnonymousRepository", "could not persist AnonymousIds: ${e.message}.", e)
            }
        }
    }

    // Replaces the in-memory queue with the ids read back from the room repository.
    internal suspend fun recoverROOM() {
        try {
            val idsToRecover = roomRepository.deleteAnonymous()
            // Clears only after the read succeeds, so a failed read keeps the old contents; clear
            // and addAll together are not atomic.
            anonymousIds.clear()
            anonymousIds.addAll(idsToRecover)
        } catch (e: Exception) {
            logger?.error("AnonymousRepository", "could not recover AnonymousIds. ${e.message}.", e)
        }
    }

    companion object
}
