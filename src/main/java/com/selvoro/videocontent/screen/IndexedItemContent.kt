/*
 * Draws one playlist row for an index and marks it as playing when that index equals the shared
 * playlistIndex state. A tap runs a fixed sequence: the view model selects the index, analytics
 * records the current video's ID or URL with the tapped title, then the caller's callback runs,
 * the fragment plays the item, and the list scrolls back to the top.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import analytics2.VideoAnalytics
import com.selvoro.videocontent.component.playlist.VideoPlaylistItem
import com.selvoro.videocontent.VideoContentFragment
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.domain.model.VideoContentDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IndexedItemContent(
    private val items: List<VideoContentDomain>,
    private val viewModel: VideoContentViewModel,
    private val onItemClick: (VideoContentDomain) -> Unit,
    private val fragment: VideoContentFragment,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState,
    private val playlistIndex: MutableState<Int>
) {
    @Composable
    fun renderIndexedItem(itemScope: LazyItemScope, index: Int) {
        // Throws if index lies outside items.
        val item = items[index]
        // Reading the state here means any change to playlistIndex recomposes this row and moves
        // the playing mark.
        val selectedIndex = playlistIndex.value
        val isSelected = index == selectedIndex

        // selectVideo runs before the ID lookup so analytics sees the new selection; a blank ID
        // falls back to the current video's URL, which may itself be null.
        VideoPlaylistItem(
            videoItem = item,
            isPlaying = isSelected,
            onClick = {
                viewModel.selectVideo(index)
                val idOrUrl = viewModel.getCurrentVideoId().takeIf { it.isNotBlank() } ?: viewModel.getCurrentVideo()?.url
                VideoAnalytics.trackSelectOtherVideo(idOrUrl, item.title)
                onItemClick(item)
                fragment.playVideo(item.id)
                coroutineScope.launch { scrollState.animateScrollToItem(0) }
            }
        )
    }
}
