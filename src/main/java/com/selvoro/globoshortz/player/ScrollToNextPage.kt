/*
 * Animates the pager to the page after currentPage and discards any exception the scroll throws.
 */
package com.selvoro.globoshortz.player

import androidx.compose.foundation.pager.PagerState

@Suppress("SwallowedException")
internal suspend fun scrollToNextPage(pagerState: PagerState, currentPage: Int) {
    try {
        pagerState.animateScrollToPage(currentPage + 1)
    } catch (exception: Exception) {
        // Falha na rolagem ignorada.
    }
}
