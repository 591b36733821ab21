/*
 * Names the two CDNs, each paired with a lowercase string identifier.
 */
package com.selvoro.video.player.plugin.container

internal enum class CdnName(val cdnName: String) {
    GLOBO("globo"),
    AKAMAI("akamai");

    companion object {}
}
