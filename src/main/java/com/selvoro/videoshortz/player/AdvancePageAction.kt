/*
 * Animates the pager to the page after the given one; any exception is logged and swallowed rather
 * than propagated.
 */
package com.selvoro.videoshortz.player

import androidx.compose.foundation.pager.PagerState
import logging.Logger

internal suspend fun advanceToNextPage(
	pagerState : PagerState,
	currentPage : Int,
) {
	try {
		pagerState.animateScrollToPage(currentPage + 1)
	} catch (e: Exception) {
		Logger.tag("VideoPlayerContainer").error("Erro ao navegar para próxima página: ${e.message}")
	}
}
