/*
 * Keeps a per-workspace user id in shared preferences and a bounded in-memory queue of tracked
 * events. Each event is stamped with the aliases, client info, a session id and a view id; the
 * engine drains the queue with takeEvents(). Segments and reactions are derived from queryStates,
 * which the engine sets. Page trackers set the current view that ad and targeting records use. The
 * session rolls over after 30 minutes without activity, measured on elapsedRealtime.
 */
package com.welredor.android

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.context.Platform
import com.welredor.android.engine.model.Event
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import com.welredor.queryengine.queries.QueryStates
import java.util.Date
import java.util.UUID

/**
 * The audience SDK of one workspace. Tracked events are kept, with the user's aliases, session
 * and view, for the engine; the segments come from the engine's query states.
 */
class Welredor(
    context: Context,
    workspaceId: UUID,
    apiKey: UUID,
) : AudienceSdk, ContextualEventTracker {

    private val workspace = workspaceId.toString()
    /** Authenticates the workspace's uploads. */
    internal val apiKey = apiKey.toString()
    /**
     * One preferences file per workspace, so each workspace keeps its own user id.
     */
    private val preferences = context.getSharedPreferences("welredor_$workspace", Context.MODE_PRIVATE)
    /**
     * The first instance generates a random UUID and persists it; later instances read it back.
     */
    private val userId: String = preferences.getString(KEY_USER_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }
    /**
     * This default client info is used by record(); track() passes the caller's instead.
     */
    private val clientInfo = ClientInfo(Platform.ANDROID, appVersion(context), android.os.Build.VERSION.RELEASE)

    @Volatile
    private var developerMode = false
    @Volatile
    private var aliases: List<Alias> = emptyList()
    /**
     * session and lastActivity change only in touchSession(), which runs under the instance lock
     * from record() and sessionId().
     */
    private var session: String = UUID.randomUUID().toString()
    private var lastActivity = SystemClock.elapsedRealtime()
    @Volatile
    private var currentView: String? = null
    /**
     * ArrayDeque is not thread-safe; it is touched only inside the synchronized record() and
     * takeEvents().
     */
    private val events = ArrayDeque<Event>()

    /** The states of the workspace's queries for this user, as the engine last computed them. */
    @Volatile
    internal var queryStates: QueryStates = QueryStates.of(emptyMap())

    private val logger = object : Logger {
        override fun log(level: Int, throwable: Throwable?, message: () -> String) {
            // For example, a DEBUG line is dropped unless developer mode is on, while WARN and
            // ERROR are always written. The message lambda runs only when the line is written.
            if (developerMode || level >= Log.WARN) Log.println(level, TAG, message() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    /** In developer mode every SDK log line is written, not only warnings and errors. */
    fun setDeveloperMode(enabled: Boolean) {
        developerMode = enabled
    }

    fun setIdentity(aliases: List<Alias>) {
        // The list is copied, so later changes to the caller's list do not alter the aliases on
        // new events.
        this.aliases = aliases.toList()
        logger.d { "Identity set: ${aliases.joinToString { it.name }}" }
    }

    /** Starts a page view with its own view id and tracks it; the returned tracker ends it. */
    fun trackPage(properties: EventProperties?, title: String, url: Uri, referrer: Uri): PageTracker {
        // Each page view gets a new id and becomes the current view; the most recently started
        // page wins.
        val viewId = UUID.randomUUID().toString()
        currentView = viewId
        // The combined second set means title, url and referrer overwrite caller properties with
        // the same keys.
        val pageProperties = EventProperties.combine(
            properties,
            EventProperties.from("title" to title, "url" to url.toString(), "referrer" to referrer.toString())
        )
        record("PageView", pageProperties, viewId)
        return object : PageTracker {
            @Volatile
            private var closed = false

            override fun track(eventName: String, properties: EventProperties?) {
                // After close() events are dropped and only a debug line is logged.
                if (closed) {
                    logger.d { "Event $eventName dropped: page view $viewId is closed" }
                    return
                }
                record(eventName, properties, viewId)
            }

            override fun close() {
                // A second close() records no extra PageExit.
                if (closed) return
                closed = true
                record("PageExit", null, viewId)
                // The current view is cleared only if no newer page has replaced it. For example,
                // if page A opens, then page B, then A closes, the current view stays B.
                synchronized(this@Welredor) { if (currentView == viewId) currentView = null }
            }
        }
    }

    override fun track(
        eventName: String,
        properties: EventProperties?,
        clientInfo: ClientInfo,
        viewId: String?,
        eventType: EventType,
    ) {
        // eventType is not used; the event is recorded with the caller's client info instead of
        // the default one.
        record(eventName, properties, viewId, clientInfo)
    }

    /** The events tracked and not yet taken by the engine, oldest first. */
    @Synchronized
    internal fun takeEvents(): List<Event> = events.toList().also { events.clear() }

    val currentCohorts: List<String>
        get() = getCurrentSegments().map { it.toString() }

    /**
     * IDs are merged across destinations without duplicates; {dfp: [1, 2], other: [2, 3]} gives
     * [1, 2, 3].
     */
    override fun getCurrentSegments(): List<Int> = getCurrentReactions().values.flatten().distinct()

    /** The activated segment ids per destination, over all queries. */
    override fun getCurrentReactions(): Map<String, List<Int>> {
        // The sets remove duplicates per destination while keeping first-seen order. Ids that do
        // not parse as Int are dropped, so "12", "x", "12" gives [12].
        val reactions = LinkedHashMap<String, MutableSet<Int>>()
        queryStates.activations.values.forEach { activations ->
            activations.forEach { (destination, ids) ->
                reactions.getOrPut(destination) { LinkedHashSet() }.addAll(ids.mapNotNull { it.toIntOrNull() })
            }
        }
        return reactions.mapValues { it.value.toList() }
    }

    override fun currentUserId(): String = userId

    /**
     * Asking for the session id counts as activity and can start a new session.
     */
    @Synchronized
    override fun sessionId(): String = touchSession()

    override fun viewId(): String? = currentView

    override fun workspaceId(): String = workspace

    override fun logger(): Logger = logger

    /**
     * The call is timed. A failure is logged at error level and rethrown, and the duration is
     * logged at verbose level either way.
     */
    override fun <T> trackApiCall(name: ApiFunction, func: () -> T): T {
        val start = SystemClock.elapsedRealtime()
        try {
            return func()
        } catch (e: Exception) {
            logger.e(e) { "$name failed" }
            throw e
        } finally {
            logger.v { "$name took ${SystemClock.elapsedRealtime() - start} ms" }
        }
    }

    override fun recordGamTargeting(cohortIdsAttached: List<String>) {
        record("GamTargeting", EventProperties.from("cohort_ids" to cohortIdsAttached), currentView)
    }

    override fun recordAppNexusTargeting(cohortIdsAttached: List<String>) {
        record("AppNexusTargeting", EventProperties.from("cohort_ids" to cohortIdsAttached), currentView)
    }

    override fun recordAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    ) {
        val properties = EventProperties.from(
            "ad" to EventProperties.from(
                "auction_id" to auctionId,
                "buyer_member_id" to buyerMemberId,
                "creative_id" to creativeId?.toIntOrNull(),
                "source" to source,
                "type" to type,
            ),
            "slot" to EventProperties.from(
                "height" to height,
                "tag_id" to tagId?.toIntOrNull(),
                "targeting" to targeting.map { EventProperties.from("key" to it.first, "value" to it.second) }
            ),
        )
        record("AppNexusAdImpression", properties, currentView)
    }

    /** The session ends after [SESSION_TIMEOUT_MS] without events; the next one gets a new id. */
    private fun touchSession(): String {
        val now = SystemClock.elapsedRealtime()
        // For example, with the last activity 31 minutes ago a new UUID is made; at 29 minutes the
        // session is kept and the timer restarts.
        if (now - lastActivity > SESSION_TIMEOUT_MS) session = UUID.randomUUID().toString()
        lastActivity = now
        return session
    }

    @Synchronized
    private fun record(name: String, properties: EventProperties?, viewId: String?, client: ClientInfo = clientInfo) {
        // The aliases and client keys are set after the caller's properties, so they overwrite any
        // properties with those names.
        val values = LinkedHashMap<String, Any>(properties?.toMap() ?: emptyMap())
        values["aliases"] = aliases.associate { it.name to it.value }
        // Platform is always present; app and OS versions are added only when they are non-null.
        values["client"] = mapOf("platform" to client.platform.nameString) +
            listOfNotNull(client.appVersion?.let { "app_version" to it }, client.osVersion?.let { "os_version" to it })
        events.addLast(Event(name, values, DateAdapter.toDateString(Date()), touchSession(), viewId))
        // The queue holds at most 1000 events; if the engine does not drain it, the 1001st event
        // evicts the oldest.
        while (events.size > MAX_CACHED_EVENTS) events.removeFirst()
        logger.d { "Event tracked: $name (view $viewId)" }
    }

    private companion object {
        const val TAG = "Welredor"
        const val KEY_USER_ID = "user_id"
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val MAX_CACHED_EVENTS = 1000

        /**
         * Any failure reading the package info gives a null app version, which the client map then
         * omits.
         */
        fun appVersion(context: Context): String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
