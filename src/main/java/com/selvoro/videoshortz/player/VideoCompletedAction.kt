/*
 * A completion callback that passes the video's id to the view model's rememberVideo. If a next
 * page exists, it then launches a coroutine that animates the pager there; a failure while
 * recording is only logged.
 */
package com.selvoro.videoshortz.player

import androidx.compose.foundation.pager.PagerState
import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.videoshortz.GeZalnozaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

internal class VideoCompletedAction(
	private val viewModel : GeZalnozaViewModel,
	private val video : RailVideo,
	private val pagerState : PagerState,
	private val currentPage : Int,
	private val coroutineScope : CoroutineScope,
) : () -> Unit {
	override fun invoke() {
		try {
			viewModel.rememberVideo("${video.id}")
		} catch (e: Exception) {
			Logger.tag("VideoPlayerContainer").error("Erro ao registrar vídeo assistido: ${e.message}")
		}

		// For example, with 5 pages, page 3 advances to 4, while page 4, the last one, stays put.
		if (currentPage < pagerState.pageCount - 1) {
			coroutineScope.launch { advanceToNextPage(pagerState, currentPage) }
		}
	}
}
