// Stand-in for NPAW Youbora lib6 (not served by any registry): the plugin, under the names the app calls.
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
class f_2(private var options: Options, context: Context?, fastDataConfig: FastDataConfig?) {
    private var adapter: PlayerAdapter<*>? = null
    private var adsAdapter: AdAdapter? = null

    /** Whether the adapter starts the view by itself when its player gets ready. */
    val autoStartEnabled: Boolean
        get() = options.isAutoStart

    /** fireInit: opens a view for the current options before the player starts it. */
    fun B0() = init()

    /** fireInit, as the player plugin calls it when a source is about to load. */
    fun D0() = init()

    private fun init() {
        if (adapter?.flags?.isStarted != true) record(null, "init", mapOf("resource" to options.contentResource.toString(), "title" to options.contentTitle.toString()))
    }

    /** fireError: an error that no adapter reports, e.g. before the player exists. */
    fun A0(code: String?, message: String?, metadata: String?, exception: Exception?) {
        val adapter = adapter
        if (adapter != null) {
            adapter.fireError(code, message, metadata, exception)
        } else {
            record(null, "error", mapOf("errorCode" to code.toString(), "msg" to (message ?: exception?.message).toString(), "errorMetadata" to metadata.toString()))
        }
    }

    /** getAdapter */
    fun l1(): PlayerAdapter<*>? = adapter

    /** getAdsAdapter */
    fun n1(): AdAdapter? = adsAdapter

    fun getAdsAdapter(): AdAdapter? = adsAdapter

    /** setAdapter: a former adapter is removed first. */
    fun b5(adapter: PlayerAdapter<*>?) {
        j4()
        adapter?.plugin = this
        this.adapter = adapter
    }

    /** setAdsAdapter: a former ads adapter is removed first. */
    fun c5(adsAdapter: AdAdapter?) {
        l4()
        adsAdapter?.plugin = this
        this.adsAdapter = adsAdapter
    }

    /** setOptions */
    fun e5(options: Options) {
        this.options = options
    }

    /** removeAdapter: stops its view and detaches it from its player and from this plugin. */
    fun j4() {
        adapter?.let { remove(it) }
        adapter = null
    }

    /** removeAdsAdapter */
    fun l4() {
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
