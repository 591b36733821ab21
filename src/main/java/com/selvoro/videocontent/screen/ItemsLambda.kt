/*
 * Ignores both scope and index and always draws one playlist item placeholder, so every row looks
 * identical.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.placeholder.VideoPlaylistItemPlaceholder

@Suppress("UNUSED_PARAMETER")
internal object ItemsLambda {
    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        VideoPlaylistItemPlaceholder()
    }
}
