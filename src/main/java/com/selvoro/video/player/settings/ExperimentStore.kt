/*
 * Process-wide mutable holders for the current experiment pair and choice.
 */
package com.selvoro.video.player.settings

object ExperimentStore {
    var currentExperiment: Pair<String, String>? = null
    var currentExperimentChoice: String? = null
}
