package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.videocontent.component.playlist.VideoPlaylistHeader
import app.placeholder.VideoPlaylistItemPlaceholder

// Sticky header of the playlist
internal val playlistHeader: @Composable LazyItemScope.() -> Unit = {
    VideoPlaylistHeader()
}

// Placeholder for each playlist item
internal val playlistItemPlaceholder: @Composable LazyItemScope.(index: Int) -> Unit = {
    VideoPlaylistItemPlaceholder()
}
