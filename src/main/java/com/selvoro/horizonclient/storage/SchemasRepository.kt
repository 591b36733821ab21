/*
 * Keeps schema references in an in-memory queue backed by roomRepository. persistROOM replaces
 * every stored schema with a single new one and appends it to the queue, without clearing the
 * queue first. recoverROOM replaces the queue's contents with whatever the store holds. Both are
 * suspend functions, and each logs and swallows any exception.
 */
package com.selvoro.horizonclient.storage

import logging.Logger
import data.storage.EventsRepository2
import tracking.SchemaRef
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class SchemasRepository(
    private val roomRepository: EventsRepository2,
    private val logger: Logger? = null
) {
    private val pendingQueue: Queue<SchemaRef> = ConcurrentLinkedQueue()
    /**
     * Returns the live queue itself, so a caller that polls or adds through it changes this
     * repository's state.
     */
    val queue: Queue<SchemaRef>
        get() = pendingQueue

    internal suspend fun persistROOM(schemaName: String) {
        try {
            val schemaRefs = listOf(SchemaRef(schemaName = schemaName))
            // The store is cleared before the insert. If the insert then throws, the store holds
            // no schemas while the queue keeps its earlier contents.
            roomRepository.clearSchemas()
            roomRepository.insertSchemas(schemaRefs)
            pendingQueue.addAll(schemaRefs)
        } catch (exception: Exception) {
            logger?.error(
                "SchemasRepository",
                "could not persist Schemas: ${exception.message}.",
                exception
            )
        }
    }

    internal suspend fun recoverROOM() {
        try {
            val schemas = roomRepository.loadSchemas()
            // The queue is cleared only after loadSchemas succeeds, so a failed load leaves the
            // previous contents in place.
            pendingQueue.clear()
            pendingQueue.addAll(schemas)
        } catch (exception: Exception) {
            logger?.error(
                "SchemasRepository",
                "could not recover Schemas. ${exception.message}.",
                exception
            )
        }
    }
}
