/*
 * Player display modes, each holding a lowercase string value.
 */
package com.selvoro.videocontent.core.util

enum class ViewPort(val value: String) {
    PIP("pip"),
    VIEWPORT("viewport"),
    FULLSCREEN("fullscreen")
}
