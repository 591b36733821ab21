/*
 * Decides which home feed layout alternative applies, and reports impressions and conversions only
 * while a remote config flag turns the experiment on.
 */
package com.selvoro.core

import com.selvoro.core.globoabmanager.BaseGloboAb
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class GeHomeLayoutV1Experiment(
    private val remoteConfig: FirebaseRemoteConfig
) : BaseGloboAb("ge-app-android-home-layout-v1") {

    fun getActualAlternative(): String {
        // Stacked is returned only when the flag is on and the control alternative is not enabled;
        // otherwise the result is control.
        return if (isExperimentEnabled && !isAlternativeEnabled(HOME_FEED_BLOCK_CONTROL))
            HOME_FEED_BLOCK_STACKED
        else HOME_FEED_BLOCK_CONTROL
    }

    override fun impression(url: String) {
        if (isExperimentEnabled) super.impression(url)
    }

    override fun conversion(url: String) {
        if (isExperimentEnabled) super.conversion(url)
    }

    /**
     * Read from remote config on every access, not cached.
     */
    val isExperimentEnabled: Boolean
        get() = remoteConfig.getBoolean(HOME_FEED_BLOCK_EXPERIMENT_ENABLER)

    companion object {
        const val HOME_FEED_BLOCK_EXPERIMENT_ENABLER = "ab_heart_team_position_enabler"
        const val HOME_FEED_BLOCK_CONTROL = "home-feed-blocos-control"
        const val HOME_FEED_BLOCK_STACKED = "home-feed-empilhado"
    }
}
