/*
 * Advances the pager one page when a page's content ends, unless it is the last item.
 */
package com.selvoro.globoshortz.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import app.zalnoza.model.FeedItem

internal suspend fun ScrollToNextEffect(
    page: Int,
    pagerState: PagerState,
    zalnozaItems: State<List<FeedItem>>
) {
    val itemsCount = getZalnozaItems(zalnozaItems).size
    // With 5 items, page 3 scrolls to page 4, while page 4 stays put.
    if (page < itemsCount - 1) {
        pagerState.animateScrollToPage(page + 1)
    }
}
