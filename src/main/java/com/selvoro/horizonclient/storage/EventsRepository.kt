/*
 * Keeps two in-memory FIFO queues of event records, one validated and one unvalidated, that mirror
 * records held in roomRepository. Construction reloads both queues from the store. saveEvents
 * drops the oldest records to stay within capacity and then hands the batch to persistROOM.
 * loadEvents takes records off the front of a queue and deletes them from the store. All store
 * work runs in coroutines launched on scope, so each public call returns before its store work
 * ends, and the queues change only when that work finishes.
 */
package com.selvoro.horizonclient.storage

import com.selvoro.horizonclient.bus.EventCallback
import com.selvoro.horizonclient.metrics.MetricReason
import com.selvoro.horizonclient.metrics.MetricType
import com.selvoro.horizonclient.model.InternalEvent
import logging.Logger
import data.storage.EventsRepository2
import metrics.MetricsCollector
import tracking.EventRecord
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * capacity is enforced per queue, so each of the two queues may hold up to capacity records.
 */
class EventsRepository(
    private val capacity: Int,
    private val roomRepository: EventsRepository2,
    private val metricCollector: MetricsCollector,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val logger: Logger? = null
) : EventStorage {

    /**
     * All store inserts, deletes and reloads are launched on this scope and run concurrently on
     * the dispatcher.
     */
    private val scope = CoroutineScope(dispatcher)

    private val validatedQueue: Queue<EventRecord> = ConcurrentLinkedQueue()
    private val unvalidatedQueue: Queue<EventRecord> = ConcurrentLinkedQueue()

    override fun isUploadPending(validated: Boolean): Boolean {
        return if (validated) !validatedQueue.isEmpty()
        else !unvalidatedQueue.isEmpty()
    }

    override fun saveEvents(
        actionsToPersist: Array<InternalEvent>,
        validated: Boolean,
        callback: EventCallback?
    ) {
        val eventsToDelete = mutableListOf<String>()
        val eventsQueue = if (validated) validatedQueue else unvalidatedQueue
        var events = actionsToPersist
        // When the batch alone exceeds capacity, every queued record is scheduled for deletion and
        // only the first capacity items are kept. For example, with capacity 3 and a batch of 5,
        // the queue is cleared and items 0 to 2 remain.
        if (actionsToPersist.size > capacity) {
            eventsQueue.forEach {
                eventsToDelete.add(it.id)
            }
            metricCollector.recordReason(
                MetricType.QUEUE_STATUS,
                MetricReason.QUEUE_DISCARDED_BY_OVERFLOW
            )
            eventsQueue.clear()
            events = actionsToPersist.sliceArray(0 until capacity)
        }
        // Counts the oldest records that must go so the queue plus the batch fits. For example,
        // with capacity 5, 4 queued and 3 new, the 2 oldest are polled. After the branch above,
        // this is always 0, so the overflow metric is not recorded twice.
        val discardedEventsCount = max(0, eventsQueue.size + events.size - capacity)
        if (discardedEventsCount > 0) {
            metricCollector.recordReason(
                MetricType.QUEUE_STATUS,
                MetricReason.QUEUE_DISCARDED_BY_OVERFLOW
            )
        }
        repeat(discardedEventsCount) {
            eventsQueue.poll()?.let {
                eventsToDelete.add(it.id)
            }
        }
        // Deletion and insertion are launched as separate coroutines, so no order between them is
        // fixed.
        deleteEvents(eventsToDelete)
        persistROOM(eventsQueue, events, validated, callback)
    }

    override fun countEvents(validated: Boolean): Int {
        return if (validated) {
            validatedQueue.size
        } else {
            unvalidatedQueue.size
        }
    }

    override fun loadEvents(eventsCount: Int, validated: Boolean): List<InternalEvent> {
        val eventsToReturn = mutableListOf<EventRecord>()
        val eventsQueue = if (validated) validatedQueue else unvalidatedQueue
        val sizeMetricKey = if (validated)
            MetricReason.QUEUE_VALIDATED_CURRENT_SIZE else MetricReason.QUEUE_UNVALIDATED_CURRENT_SIZE

        // Polls at most eventsCount records and stops adding once the queue is empty. A zero or
        // negative count returns an empty list.
        repeat(eventsCount) {
            eventsQueue.poll()?.let {
                eventsToReturn.add(it)
            }
        }
        metricCollector.recordReason(
            MetricType.QUEUE_STATUS,
            sizeMetricKey,
            eventsQueue.size
        )

        // Splits the polled records into store ids for deletion and payloads for the caller. The
        // records leave memory at once but leave the store only when the launched delete runs.
        val (idsToDelete, payloads) = eventsToReturn
            .map { Pair(it.id, it.events) }
            .unzip()

        deleteEvents(idsToDelete)
        return payloads
    }

    private fun deleteEvents(eventsIds: List<String>) {
        scope.launch {
            try {
                roomRepository.deleteEvents(eventsIds)
                logger?.debug(
                    "EventsRepository",
                    "Events deleted ids: $eventsIds"
                )
            } catch (exception: Exception) {
                logger?.error(
                    "EventsRepository",
                    "could not delete events. ${exception.message}.",
                    exception
                )
            }
        }
    }

    internal fun persistROOM(
        eventsQueue: Queue<EventRecord>,
        actionsToPersist: Array<InternalEvent>,
        validated: Boolean,
        callback: EventCallback?
    ) {
        scope.launch {
            try {
                val roomEvents = actionsToPersist.map {
                    EventRecord(
                        events = it,
                        enabled = validated
                    )
                }
                // The store insert comes before addAll. If it throws, the queue is left unchanged
                // and the callback receives onFailure.
                roomRepository.insertEvents(roomEvents)
                eventsQueue.addAll(roomEvents)
                val sizeMetricKey = if (validated)
                    MetricReason.QUEUE_VALIDATED_CURRENT_SIZE
                else
                    MetricReason.QUEUE_UNVALIDATED_CURRENT_SIZE
                metricCollector.recordReason(
                    MetricType.QUEUE_STATUS,
                    sizeMetricKey,
                    eventsQueue.size
                )
                callback?.onSuccess()
            } catch (exception: Exception) {
                // Only unvalidated batches get a tag in the log message. Validated ones get an
                // empty tag.
                val validatedTag = if (!validated) "unvalidated" else ""
                logger?.error(
                    "EventsRepository",
                    "could not persist $validatedTag events. ${exception.message}.",
                    exception
                )
                callback?.onFailure(exception.message)
            }
        }
    }

    fun recoverROOM() {
        scope.launch {
            try {
                val events = roomRepository.loadEvents()
                // Splits stored records by their enabled flag. A flag with no records gives null,
                // so its let block is skipped and that queue stays empty after its clear.
                val eventsPerCategory = events.groupBy { it.enabled }
                validatedQueue.clear()
                eventsPerCategory[true]?.let {
                    validatedQueue.addAll(it)
                }
                unvalidatedQueue.clear()
                eventsPerCategory[false]?.let {
                    unvalidatedQueue.addAll(it)
                }
                metricCollector.setValidationCount(true, validatedQueue.size)
                metricCollector.setValidationCount(false, unvalidatedQueue.size)
            } catch (exception: Exception) {
                logger?.error(
                    "EventsRepository",
                    "could not recover events. ${exception.message}.",
                    exception
                )
            }
        }
    }

    /**
     * The init block sits after the scope and queue initializers, so they already exist when
     * recoverROOM launches.
     */
    init {
        recoverROOM()
    }
}
