/*
 * Builds DaiVideoStreamPlayer instances bound to a Container and a URL handler, keeping no state
 * between calls.
 */
package com.selvoro.video.player.plugin.container.dai

import io.meltaria.player.components.Container

class DaiVideoStreamPlayerFactory() {
    fun createStreamPlayer(
        container: Container,
        onUrlLoaded: (String) -> Unit,
    ): DaiVideoStreamPlayer {
        return DaiVideoStreamPlayer(container, onUrlLoaded)
    }
}
