/*
 * Draws the information block for the view model's current video, preceded by a placeholder while
 * flagState is true.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.component.player.VideoInformation
import com.selvoro.videocontent.component.player.VideoInformationPlaceHolder
import com.selvoro.videocontent.domain.model.VideoContentDomain

internal class ItemContent(
    private val items: List<VideoContentDomain>,
    private val viewModel: VideoContentViewModel,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderItem(itemScope: LazyItemScope) {
        val flag = flagState.value
        // The two checks are independent, so with the flag set and items present, both the
        // placeholder and the real information appear.
        if (flag) {
            VideoInformationPlaceHolder()
        }
        if (items.isNotEmpty()) {
            // The current index is not range-checked, so an index past the end of a non-empty list
            // throws.
            VideoInformation(viewModel, items[viewModel.getCurrentIndex().value])
        }
    }
}
