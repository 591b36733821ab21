/*
 * Derives DAI pod-serving eligibility and an ad flag string from a Resource2.
 */
package com.selvoro.video.player.extensions

import com.selvoro.video.player.plugin.container.Resource2
import com.selvoro.video.player.settings.FeatureFlag
import com.selvoro.video.player.settings.FeatureFlags

val Resource2.isDaiPodServing: Boolean
    get() = isDai &&
        !isDaiError &&
        !daiPodCustomAssetKey.isNullOrEmpty() &&
        !daiPodNetworkCode.isNullOrEmpty() &&
        FeatureFlags.isEnabled(FeatureFlag.ENABLE_DAI_POD_SERVING)

/**
 * Yields "true" or "false" for DAI success, or null when isDai is false.
 */
val Resource2.adFlagString: String?
    get() = if (isDai) "${!isDaiError}" else null
