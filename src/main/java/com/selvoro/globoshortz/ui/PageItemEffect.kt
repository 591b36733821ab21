/*
 * Logs a view event for a video page, sending the pager page index as its position, so the first
 * page reports 0.
 */
package com.selvoro.globoshortz.ui

import analytics.ViewEvent

import app.zalnoza.model.FeedItem

import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel

internal suspend fun PageItemEffect(
    viewModel: GloboZalnozaViewModel,
    item: FeedItem.VideoItem,
    page: Int
) {
    viewModel.trackEvent(
        ViewEvent.ViewVideo(
            id = item.video.id,
            title = item.video.title,
            position = page
        )
    )
}
