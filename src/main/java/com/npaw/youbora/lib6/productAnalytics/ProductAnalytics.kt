/*
 * Sends player interactions through the attached adapter as "[PLAYER] " events, each with a
 * two-level property map built from the current page, the caller's properties and fixed values.
 * While an adapter is attached but its flags say playback has not started, interactions wait in
 * pendingEvents. They are replayed in arrival order just before the next interaction that finds
 * playback started. adapterAfterSet attaches the adapter and, when the settings are enabled,
 * creates a ProductAnalyticsUserState that uses fireEventAdapter as its callback and hears of each
 * interaction not marked skipUserState. reset drops the adapter, the user state and any queued
 * interactions.
 */
package com.npaw.youbora.lib6.productAnalytics

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.infinity.Infinity
import java.util.concurrent.atomic.AtomicReference
import com.npaw.youbora.lib6.adapter.BaseAdapter

/**
 * It is initialized when built. While the adapter exists but playback hasn't started,
 * interactions are queued and replayed in order on the next interaction.
 */
class ProductAnalytics(private var options: Options, private var infinity: Infinity) {
    private var initialized = true
    private var adapter: BaseAdapter? = null
    private var userState: ProductAnalyticsUserState? = null
    private var config: ProductAnalyticsSettings = ProductAnalyticsSettings()
    private var page = ""
    private var contentId = ""

    private class PendingEvent(
        val eventName: String,
        val contentId: String?,
        val customProperties: Map<String, String>?,
        val metrics: Map<String, Double>,
        val skipUserState: Boolean
    )

    /**
     * Holds queued interactions in arrival order; only flushPendingEvents or reset empties it, and
     * reset discards them unsent.
     */
    private val pendingEvents = ArrayList<PendingEvent>()

    /**
     * Later puts override earlier ones, so "eventSource" always wins. Example: page "home", first
     * map {eventType=ContentPlayback} and second map {contentId=c1, utmSource=mail} give top
     * {contentId=c1, utmSource=mail} and custom {page=home, eventType=ContentPlayback,
     * utmSource=mail, eventSource=Product Analytics}.
     */
    private fun buildProperties(
        customEventProperties: Map<String, String>?,
        metrics: Map<String, String>?
    ): Map<*, *> {
        // Add product analytics base props
        val customDimensionsMap: MutableMap<String?, Any?> = mutableMapOf("page" to page)

        // Append supplied custom dims/props
        customEventProperties?.let { customDimensionsMap.putAll(customEventProperties) }
        metrics?.let { customDimensionsMap.putAll(metrics) }

        // Set static values
        customDimensionsMap.putAll(
            mapOf(
                "eventSource" to "Product Analytics"
            )
        )

        // Build props maps
        val mapKeys = arrayOf(
            "contentid", "contentId", "contentID", "utmSource", "utmMedium", "utmCampaign",
            "utmTerm", "utmContent", "profileId", "profile_id"
        )
        val topValueMap = mutableMapOf<String?, Any>().apply {
            mapKeys
                .filter { it in customDimensionsMap }
                .forEach { put(it, customDimensionsMap[it]!!) }
        }
        /**
         * Only the content and profile id spellings leave custom; the utm keys stay in both maps.
         */
        mapKeys.filter {
            it == "contentid" || it == "contentId" || it == "contentID" ||
                it == "profileId" || it == "profile_id"
        }.forEach { customDimensionsMap.remove(it) }

        // Wrap custom and top value maps in single map
        return mapOf(
            "custom" to customDimensionsMap,
            "top" to topValueMap
        )
    }

    private fun fireEventAdapter(
        eventName: String,
        customProperties: Map<String, String>?,
        metrics: Map<String, String>?,
        params: Map<String, Double>
    ) {
        val properties = buildProperties(customProperties, metrics)
        val myAdapter = adapter
        // buildProperties returns Map<*, *>, so each part is cast back, unchecked, to a
        // string-keyed map.
        val custom: Map<String, Any?> = if (properties.containsKey("custom")) {
            properties["custom"]!! as Map<String, Any?>
        } else {
            mutableMapOf()
        }
        val top: Map<String, Any?> = if (properties.containsKey("top")) {
            properties["top"]!! as Map<String, Any?>
        } else {
            mutableMapOf()
        }

        // With no adapter the event is dropped after a warning; it is not queued.
        if (myAdapter != null) {
            myAdapter.fireEvent(eventName, custom, params, top)
        } else {
            YouboraLog.warn("Adapter event cannot be fired since adapter is unavailable.")
        }
    }

    private fun trackPlayerEvent(
        interactionName: String,
        contentId: String?,
        customProperties: Map<String, String>?,
        metrics: Map<String, Double>,
        skipUserState: Boolean
    ) {
        // This map is buildProperties' first map and the caller's properties are its second, so a
        // caller's eventType or contentId overrides these values.
        val contentIdMap = mutableMapOf<String, String>("eventType" to "ContentPlayback")
        contentId?.let { contentIdMap["contentId"] = it }
        YouboraLog.debug("[PLAYER] $interactionName")
        fireEventAdapter(
            "[PLAYER] $interactionName", contentIdMap,
            customProperties, metrics
        )
        // The user state is told after the event is sent, so any state switch event follows the
        // interaction that caused it.
        if (!skipUserState) userState?.onPlayerActivity(interactionName)
    }

    private fun flushPendingEvents() {
        // Replayed events use the adapter attached at flush time and update the user state as
        // well; the list is cleared only after all of them are sent.
        pendingEvents.forEach { e ->
            this.trackPlayerEvent(e.eventName, e.contentId, e.customProperties, e.metrics, e.skipUserState)
        }
        pendingEvents.clear()
    }

    /**
     * Each call builds a fresh user state, replacing any existing one.
     */
    fun adapterAfterSet(adapter: BaseAdapter) {
        if (this.initialized) {
            this.adapter = adapter
            // config.batchSize goes in as the user state's dimension, which picks the Options
            // field that receives the active or passive state.
            if (config.isEnabled) {
                if (this.userState != null) {
                    YouboraLog.warn("userState is already initialized.")
                }
                userState = ProductAnalyticsUserState(
                    config.batchSize,
                    config.sessionTimeoutMillis,
                    this::fireEventAdapter,
                    AtomicReference(options)
                )
            } else {
                userState = null
            }
        }
    }

    fun reset() {
        userState?.stop()
        userState = null
        adapter = null
        pendingEvents.clear()
    }

    fun trackStart() {
        // Product analytics is initialised when built
        if (this.initialized) {
            // skipUserState is true, so a start alone does not make the user state active; before
            // playback starts it is queued like any other interaction.
            trackPlayerInteraction("start", mutableMapOf(), mutableMapOf(), true)
        }
    }

    fun trackPlayerInteraction(
        eventName: String,
        properties: Map<String, String>?,
        metrics: Map<String, Double>,
        skipUserState: Boolean
    ) {
        if (!this.initialized) {
            YouboraLog.warn("Cannot track player interaction since Product Analytics is uninitialized.")
            return
        }
        if (eventName == "") {
            YouboraLog.warn("Cannot track player interaction since no interaction name has been supplied.")
            return
        }
        val adapter = adapter

        // Adapter has not started playback, push into a pending list to be fired at playback start
        if (adapter != null && !adapter.flags.isStarted) {
            pendingEvents.add(PendingEvent(eventName, null, properties, metrics, skipUserState))
            return
        }
        flushPendingEvents()
        trackPlayerEvent(eventName, null, properties, metrics, skipUserState)
    }
}
