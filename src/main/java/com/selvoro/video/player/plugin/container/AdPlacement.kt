/*
 * Maps each ad placement to its string code.
 */
package com.selvoro.video.player.plugin.container

import androidx.annotation.Keep

@Keep
enum class AdPlacement(val value: String) {
    IN_STREAM("1"),
    ACCOMPANYING("2")
}
