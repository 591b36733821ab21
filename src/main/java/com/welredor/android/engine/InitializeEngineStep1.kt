/*
 * Reads the current user and session ids once, then combines seven pieces of data with
 * Singles.zip: the script (wrapped with logging and withFallback), the user's query states and
 * events, segments, third-party data, lookalike data, connectivity status and a cached-event
 * limit. The zipped values are packed into a nine-element tuple and passed to the engine's sync,
 * which is timed as a metric. After the sync, it records connectivity, logs the query-state size,
 * stores events up to the cache limit and saves the latest fetched event time for the user. Only
 * the engine, third-party data, lookalikes and segments are passed on, as a Tuple4.
 */
package com.welredor.android.engine

import arrow.core.Tuple4
import arrow.core.Tuple9
import com.welredor.android.common.withFallback
import com.welredor.android.common.withLogging
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.metrics.Metric
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import mapping.EventMapper

/**
 * Implements the function type directly, so an instance can be used wherever a (CloseableEngine)
 * -> SingleSource of that Tuple4 is expected.
 */
internal class InitializeEngineStep1(
    private val eventSyncManager: EventSyncManager
) : (CloseableEngine) -> SingleSource<out Tuple4<CloseableEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> {
    /**
     * Only the first emitted user and session id pair is used, and firstOrError fails the whole
     * chain if the provider completes without emitting.
     */
    override fun invoke(
        engine: CloseableEngine
    ) = eventSyncManager.sessionIdProvider.sessionIds()
        .firstOrError()
        .flatMap { userIdAndSessionId ->
            Singles.zip(
                withFallback(
                    withLogging(eventSyncManager.scriptProvider.script.firstOrError(), eventSyncManager.logger, "fetching script"),
                    eventSyncManager.logger,
                    scriptFallback()
                ),
                eventSyncManager.fetchEventsAndQueryStatesForUser(userIdAndSessionId.userId)
                    .j(fetchEventsStep(eventSyncManager, userIdAndSessionId))
                    .flatMap(processEventsStep(eventSyncManager)),
                eventSyncManager.thirdPartyDataProcessor.servable().firstOrError(),
                eventSyncManager.lookalikeProvider.lookalikeData().firstOrError(),
                eventSyncManager.networkConnectivityProvider.connectivity().firstOrError().map(connectivityStatusMapper()),
                eventSyncManager.configProvider.configuration().firstOrError().map(cacheLimitMapper())
            ) { s, triple, map, data, b, integer ->
                Tuple9(
                    s,
                    userIdAndSessionId,
                    triple.first,
                    triple.second,
                    map,
                    data,
                    triple.third,
                    b,
                    integer
                )
            }
                .y(engine.scheduler())
                // Sync the engine with the fetched state, then persist the fetched events
                .j { (
                    script,
                    userIdAndSessionId,
                    queryStates,
                    userEvents,
                    tpd,
                    lookalikes,
                    segments,
                    isOnline,
                    maxCachedEvents
                ) ->

                    eventSyncManager.metricTracker.trackTime({
                        // Both the new events and the full event list are converted with
                        // EventMapper before syncing. Of the segments pair, only its second
                        // element, the set, is passed in.
                        engine.sync(
                            userIdAndSessionId.userId,
                            userIdAndSessionId.sessionId,
                            script,
                            queryStates,
                            userEvents.events.map(EventMapper::toEvent),
                            userEvents.allEvents.map(EventMapper::toEvent),
                            tpd,
                            segments.second,
                            lookalikes,
                            maxCachedEvents
                        )
                    }) { Metric.fromLong(it) }
                    // Flushes right after the sync duration is recorded, and before the
                    // connectivity metric is tracked.
                    eventSyncManager.metricTracker.flush()
                    eventSyncManager.metricTracker.track(Metric.fromOnline(isOnline))

                    eventSyncManager.logQueryStatesSize()

                    // The new events are inserted only when the fetch reported some, while
                    // allEvents below is inserted every time. Both inserts are capped by
                    // maxCachedEvents.
                    if (userEvents.hasNewEvents) {
                        eventSyncManager.eventDao.insertWithLimit(maxCachedEvents, *userEvents.events.toTypedArray())
                    }

                    eventSyncManager.eventDao.insertWithLimit(maxCachedEvents, *userEvents.allEvents.toTypedArray())

                    // Runs only after both inserts, so if either insert throws, the stored fetch
                    // time stays at its previous value.
                    eventSyncManager.latestFetchedEventTimeRepository.update(
                        userIdAndSessionId.userId,
                        userEvents.lastFetchedEventTime
                    )
                }
        }
        .y(Schedulers.c())
        .map { (_, _, _, _, tpd, lookalikes, segments) ->
            Tuple4(engine, tpd, lookalikes, segments)
        }
}
