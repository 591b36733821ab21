/*
 * Runs the event-sync engine for the current user: one second after subscription it publishes
 * aliases, processes third-party data events and creates one engine. That engine is then primed
 * with the current script, third-party data, lookalike data, segments, stored query states and
 * fetched events. While the sync work runs, four parallel streams persist query-state changes,
 * republish them through queryStates(), push data changes into the engine and restart it on later
 * scripts. The engine object is passed as SyncEngine, EngineScheduler and QueryStateProvider at
 * once, and engine calls from the streams move onto its own scheduler. It is closed when the
 * merged work terminates or is disposed.
 */
package com.welredor.android.engine

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.Tuple7
import arrow.core.toOption

import com.welredor.android.common.Repository
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.EventStore
import com.welredor.android.event.LatestFetchedEventTimeRepository
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.logging.Logger
import com.welredor.android.lookalike.LookalikeDataProvider
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.rhinoengine.RhinoEventSyncEngine
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessor
import com.welredor.android.thirdparty.ThirdPartyDataProcessor
import com.squareup.moshi.Moshi

import errorreporting.ErrorReporter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Each subscription to run() builds its own engine, while queryStatesSubject is shared across runs
 * and holds the latest published states for queryStates().
 */
internal class EventSyncManager(
    private val moshi: Moshi,
    private val queryStatesSubject: BehaviorSubject<Pair<String, Map<String, QueryState>>>,
    private val sessionIdProvider: SessionIdProvider,
    private val scriptProvider: ScriptProvider,
    private val configProvider: ConfigProvider,
    private val eventFetcher: EventFetcher,
    private val eventProcessor: EventProcessor,
    private val segmentEventProcessor: EventStore,
    private val lookalikeProvider: LookalikeDataProvider,
    private val thirdPartyDataProcessor: ThirdPartyDataProcessor,
    private val thirdPartyDataEventProcessor: ThirdPartyDataEventProcessor,
    private val eventDao: EventDao,
    private val aliasPublisher: AliasPublisher,
    private val repository: Repository<Pair<String, Map<String, QueryState.EventSyncQueryState>>>,
    private val latestFetchedEventTimeRepository: LatestFetchedEventTimeRepository,
    private val networkConnectivityProvider: NetworkConnectivityProvider,
    private val metricTracker: MetricTracker,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineFactory: EngineFactory
) : EventSyncRunner {

    /**
     * hide() exposes the subject as a plain Observable, so consumers of queryStates() cannot push
     * values into it.
     */
    private val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>> = queryStatesSubject.hide()

    /**
     * The engine is created here and closed by run() when the sync work using it terminates or is
     * disposed.
     */
    private fun createEngine(): Single<CloseableEngine> = Single.fromCallable<CloseableEngine> {
        RhinoEventSyncEngine(moshi, engineFactory, errorReporter, logger)
    }

    private fun getEventsAndQueryStatesForUser(currentUserId: String): Single<Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents>> {
        // Stored states count only when they belong to currentUserId; a missing entry or one for
        // another user yields None.
        val queryStates = repository.get().toOption()
            .filter { state -> state.first == currentUserId }
        return when (queryStates) {
            is None -> {
                // Resets the repository to an empty map for this user before fetching, so a
                // previous user's states are not reused; for example, stored ("a", {...}) with
                // currentUserId "b" becomes ("b", {}).
                repository.store(currentUserId to emptyMap())
                eventFetcher.fetchEvents(currentUserId, false)
                    .map { fetchedEvents -> emptyMap<String, QueryState.EventSyncQueryState>() to fetchedEvents }
            }
            is Some -> {
                // With states already stored for this user, only unprocessed events are fetched
                // and paired with those states.
                val (_, storedQueryStates) = queryStates.t
                eventFetcher.fetchUnprocessedEvents(currentUserId, false)
                    .map { fetchedEvents -> storedQueryStates to fetchedEvents }
            }
        }
    }

    /**
     * Pushes later changes of third-party data, lookalike data or segments into the engine on its
     * scheduler. The passed values are those the engine was initialised with: distinctUntilChanged
     * drops a first combined emission equal to them, and skip(1) drops the seed itself, so the
     * engine is updated only when something differs.
     */
    private fun handleDataChange(
        engine: SyncEngine,
        engineScheduler: EngineScheduler,
        tpd: Map<String, List<String>>,
        lookalikes: LookalikeData,
        userIdAndSegments: Pair<String, Set<String>>
    ): Completable = Observables.combineLatest(
        thirdPartyDataProcessor.thirdPartyDataObservable(),
        lookalikeProvider.lookalikeData(),
        segmentEventProcessor.segmentsObservable()
    )
        // Seeded with the current data and skipped, so only later changes reach the engine
        .startWith(Triple(tpd, lookalikes, userIdAndSegments))
        .distinctUntilChanged()
        .skip(1)
        .observeOn(engineScheduler.scheduler())
        .doOnNext { engine.updateData(it.first, it.second, it.third) }
        .ignoreElements()

    /**
     * Republishes each state change from the engine to queryStatesSubject on the IO scheduler,
     * which is what queryStates() observers receive.
     */
    private fun handleQueryStatesChange(queryStateProvider: QueryStateProvider): Completable = queryStateProvider
        .stateChanges()
        .observeOn(Schedulers.io())
        .doOnNext { queryStatesSubject.onNext(it) }
        .ignoreElements()

    /**
     * skip(1) ignores the script already applied in run(), so only later scripts restart the
     * engine. switchMapSingle drops gathering for an older script when a newer one arrives. For
     * each script, the current user and session, that user's unprocessed events, third-party data,
     * lookalike data, online status and event size limit are each taken once before the engine is
     * updated.
     */
    private fun handleScriptChanges(
        engine: SyncEngine,
        engineScheduler: EngineScheduler
    ): Completable = scriptProvider
        .getScript()
        .skip(1)
        .switchMapSingle { script ->
            Singles.zip(
                sessionIdProvider.sessionIdObservable().firstOrError()
                    .flatMap { userIdAndSessionId ->
                        eventDao.unprocessedEvents(userIdAndSessionId.userId)
                            .map { events -> userIdAndSessionId to events }
                    },
                thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                lookalikeProvider.lookalikeData().firstOrError(),
                networkConnectivityProvider.networkStatus().map { it.isOnline }.firstOrError(),
                configProvider.configuration.map { it.eventSizeLimit }.firstOrError()
            ) { (userIdAndSessionId, events), thirdPartyData, lookalikeData, isOnline, eventSizeLimit ->
                Tuple7(script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, eventSizeLimit)
            }
        }
        .observeOn(engineScheduler.scheduler())
        .doOnNext { (script, userIdAndSessionId, events, thirdPartyData, lookalikeData, isOnline, eventSizeLimit) ->
            metricTracker.trackTime(
                {
                    // Script update and restart are timed together as a single script-execution
                    // metric.
                    engine.updateScript(script)
                    engine.start(userIdAndSessionId, events, thirdPartyData, lookalikeData, eventSizeLimit)
                },
                { Metric.scriptExecutionTime(it) }
            )
            // Records whether the device was online when the inputs were gathered, then flushes
            // the tracker.
            metricTracker.trackMetric(Metric.scriptUpdated(isOnline))
            metricTracker.flush()
        }
        .ignoreElements()

    /**
     * Persists every state change on the IO scheduler; this stored copy is what
     * getEventsAndQueryStatesForUser reads at the next run for the same user.
     */
    private fun serializeQueryStates(engine: QueryStateProvider): Completable = engine.stateChanges()
        .observeOn(Schedulers.io())
        .doOnNext {
            repository.store(it)
            recordQueryStatesSize()
        }
        .ignoreElements()

    private fun recordQueryStatesSize() {
        // Measures the length of the stored raw form, reporting 0 when the repository has nothing
        // raw.
        metricTracker.trackMetric(Metric.queryStatesSize(repository.getRaw()?.length ?: 0))
    }

    /**
     * Nothing starts until subscription; the chain subscribes on the IO scheduler, so the blocking
     * calls inside run there.
     */
    override fun run(): Completable {
        return Observable.timer(1, TimeUnit.SECONDS)
            .flatMapCompletable {
                // Of the three merged sources only the createEngine branch emits; the alias and
                // third-party completables emit nothing and contribute only completion or errors,
                // and an error from any of them ends the merge. Each starts one second after the
                // outer timer.
                Observable.merge(
                    aliasPublisher.publishAliases()
                        .toObservable<CloseableEngine>(),
                    Single
                        .timer(1, TimeUnit.SECONDS)
                        .flatMap { createEngine() }
                        .toObservable(),
                    Single
                        .timer(1, TimeUnit.SECONDS)
                        .flatMapCompletable { thirdPartyDataEventProcessor.process() }
                        .toObservable<CloseableEngine>()
                )
                    .doOnNext { engine -> engine.updateScript(scriptProvider.getScript().blockingFirst()) }
                    .compose(initializeEngine())
                    .doOnNext { (engine, thirdPartyData, lookalikeData, userIdAndSegments) ->
                        val (queryStates, fetchedEvents) =
                            getEventsAndQueryStatesForUser(userIdAndSegments.first).blockingGet()
                        // Stored states and events are loaded by blocking, for the user taken from
                        // the segments pair, so the four maintenance streams start only after the
                        // engine is fully primed.
                        engine.initialise(userIdAndSegments, queryStates, fetchedEvents, thirdPartyData, lookalikeData)
                    }
                    .flatMapCompletable { (engine, thirdPartyData, lookalikeData, userIdAndSegments) ->
                        Completable.mergeArray(
                            serializeQueryStates(engine),
                            handleQueryStatesChange(engine),
                            handleDataChange(engine, engine, thirdPartyData, lookalikeData, userIdAndSegments),
                            handleScriptChanges(engine, engine)
                        ).doFinally { engine.close() }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Pairs each engine with the first value of third-party data, lookalike data and segments;
     * because of firstOrError, an upstream that completes without a value fails the chain.
     */
    private fun initializeEngine(): ObservableTransformer<CloseableEngine, Tuple4<CloseableEngine, Map<String, List<String>>, LookalikeData, Pair<String, Set<String>>>> {
        return ObservableTransformer { upstream ->
            upstream.flatMapSingle { engine ->
                Singles.zip(
                    thirdPartyDataProcessor.thirdPartyDataObservable().firstOrError(),
                    lookalikeProvider.lookalikeData().firstOrError(),
                    segmentEventProcessor.segmentsObservable().firstOrError()
                ) { t1, t2, t3 -> Tuple4(engine, t1, t2, t3) }
            }
        }
    }

    /**
     * Returns the shared hidden stream, so a new observer gets the latest published states at
     * once, even before the current run emits.
     */
    override fun queryStates(): Observable<Pair<String, Map<String, QueryState>>> = queryStatesObservable

    companion object

}
