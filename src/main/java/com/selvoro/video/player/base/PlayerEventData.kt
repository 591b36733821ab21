/*
 * Keys for data carried with player events; sender and listener must use the same value string.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class PlayerEventData(val value: String) {
    CUEPOINTS_LOADED("cuepoints_loaded"),
    CUEPOINT_REACHED("cuepoint_reached"),
    SKIP_BUTTON_LABEL("skip_button_label");
}
