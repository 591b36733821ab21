/*
 * Mute states, each holding a lowercase string such as muted.
 */
package com.selvoro.videocontent.core.util

enum class Volume(val value: String) {
    MUTED("muted"),
    UNMUTED("unmuted")
}
