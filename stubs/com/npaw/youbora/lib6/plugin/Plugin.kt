// Stand-in for NPAW Youbora lib6 (not served by any registry): the plugin.
// It holds the options and the content and ads adapters, and takes each event an adapter fires, with the
// playback's state read from that adapter, into the log instead of sending it to the analytics service.
package com.npaw.youbora.lib6.plugin

import android.content.Context
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.adapter.BaseAdapter
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.npaw.youbora.lib6.comm.transform.FastDataConfig

@Suppress("UNUSED_PARAMETER")
class Plugin(private var options: Options, context: Context?, fastDataConfig: FastDataConfig?) {
    private var adapter: PlayerAdapter<*>? = null
    private var adsAdapter: AdAdapter? = null

    /** Whether the adapter starts the view by itself when its player gets ready. */
    val autoStartEnabled: Boolean
        get() = options.isAutoStart

    /** Opens a view for the current options before the player starts it. */
    fun fireInit() {
        if (adapter?.flags?.isStarted != true) record(null, "init", mapOf("resource" to options.contentResource.toString(), "title" to options.contentTitle.toString()))
    }

    /** An error that no adapter reports, e.g. before the player exists. */
    fun fireError(code: String?, message: String?, metadata: String?, exception: Exception?) {
        val adapter = adapter
        if (adapter != null) {
            adapter.fireError(code, message, metadata, exception)
        } else {
            record(null, "error", mapOf("errorCode" to code.toString(), "msg" to (message ?: exception?.message).toString(), "errorMetadata" to metadata.toString()))
        }
    }

    fun getAdapter(): PlayerAdapter<*>? = adapter

    fun getAdsAdapter(): AdAdapter? = adsAdapter

    /** A former adapter is removed first. */
    fun setAdapter(adapter: PlayerAdapter<*>?) {
        removeAdapter()
        adapter?.plugin = this
        this.adapter = adapter
    }

    /** A former ads adapter is removed first. */
    fun setAdsAdapter(adsAdapter: AdAdapter?) {
        removeAdsAdapter()
        adsAdapter?.plugin = this
        this.adsAdapter = adsAdapter
    }

    fun setOptions(options: Options) {
        this.options = options
    }

    /** Stops the adapter's view and detaches it from its player and from this plugin. */
    fun removeAdapter() {
        adapter?.let { remove(it) }
        adapter = null
    }

    fun removeAdsAdapter() {
        adsAdapter?.let { remove(it) }
        adsAdapter = null
    }

    private fun remove(adapter: BaseAdapter) {
        adapter.fireStop()
        adapter.unregisterListeners()
        adapter.plugin = null
    }

    /** Called by an adapter for each event it fires. */
    fun onAdapterEvent(adapter: BaseAdapter, event: String, params: Map<String, String>) {
        val state = LinkedHashMap<String, String>()
        if (event == "start") {
            state["resource"] = adapter.resource ?: options.contentResource.toString()
            state["title"] = adapter.title ?: options.contentTitle.toString()
            state["duration"] = (adapter.duration ?: options.contentDuration).toString()
            state["live"] = (adapter.isLive ?: options.contentIsLive).toString()
            state["player"] = "${adapter.playerName} ${adapter.playerVersion}"
        } else if (event != "error" && event != "event") {
            state["playhead"] = adapter.playhead.toString()
        }
        state.putAll(params)
        record(adapter, event, state)
    }

    private fun record(adapter: BaseAdapter?, event: String, params: Map<String, String>) {
        val kind = if (adapter != null && adapter === adsAdapter) "ad " else ""
        YouboraLog.debug("[${options.accountCode}] $kind$event $params")
    }
}
