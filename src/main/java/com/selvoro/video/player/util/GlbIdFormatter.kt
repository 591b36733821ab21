/*
 * Builds a GLBID=<token> string from the container's token option, or returns null when no token
 * is set.
 */
package com.selvoro.video.player.util

import com.selvoro.video.player.PlayerOption
import io.meltaria.player.components.Container

internal fun formatGlbId(container: Container): String? {
    val token = container.options[PlayerOption.TOKEN.value]
    return token?.let { String.format("GLBID=%s", it) }
}
