/*
 * Draws the playlist header whatever index or lazy item scope it receives, because neither
 * argument is used.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.videocontent.component.playlist.VideoPlaylistHeader

@Suppress("UNUSED_PARAMETER")
internal object StickyHeaderLambda {
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        VideoPlaylistHeader()
    }
}
