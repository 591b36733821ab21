/*
 * Typed accessors over SharedData's sharedData map under fixed string keys.
 */
package com.selvoro.video.player.extensions

import com.selvoro.video.player.plugin.container.stats.PlaybackSessionStats
import com.selvoro.video.player.util.MetricsSession
import io.meltaria.player.shared.SharedData

var SharedData.metricsSession: MetricsSession?
    get() {
        // A value of another type under this key reads as null rather than throwing.
        return sharedData["metricsSession"] as? MetricsSession
    }
    set(value) {
        if (value != null) {
            sharedData["metricsSession"] = value
        } else {
            // Assigning null removes the key rather than storing null.
            sharedData.remove("metricsSession")
        }
    }

var SharedData.sessionStats: PlaybackSessionStats?
    get() {
        return sharedData["sessionStats"] as? PlaybackSessionStats
    }
    set(value) {
        if (value != null) {
            sharedData["sessionStats"] = value
        } else {
            sharedData.remove("sessionStats")
        }
    }

var SharedData.eventCounter: Int
    get() {
        // Missing or non-Int entries read as 0, so the counter starts at zero.
        return sharedData["eventCounter"] as? Int ?: 0
    }
    set(value) {
        sharedData["eventCounter"] = value
    }
