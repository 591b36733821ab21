/*
 * Supplies a MultiContentListener in which each overridden callback has an empty body, so code
 * that needs a listener can be handed one that drops every event: video and podcast play requests,
 * page info, autoplay events, scrolling, clicks, errors, favorite results, loaded blocks and
 * experiment properties. It keeps no state, and the order of calls does not matter because each
 * method returns at once.
 */
package com.dortavik.multicontent.v2.presentation.preview

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.dortavik.multicontent.MultiContentFavActionStatus
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.MultiContentPageInfo
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.domain.ABExperimentalProperties

class MultiContentListenerPreview : MultiContentListener {
    override fun onUnknowBlockFound(hasUnknownBlock: Boolean) {
    }

    override fun onPlayVideo(id: Long, videoUrl: String, commercialData: ApiRawPostCommercial, isVertical: Boolean) {
    }

    override fun onPlayPodcast(podcast: PodcastBackstage.PodcastBackstageData) {
    }

    override fun onPageInfoInfoReady(pageInfo: MultiContentPageInfo) {
    }

    override fun onAutoPlayEvents(event: PlayerEventActions) {
    }

    override fun onVerticalScroll(dy: Int) {
    }

    override fun onSummaryClicked() {
    }

    override fun onUrlClicked(url: String, openInBrowser: Boolean) {
    }

    /**
     * The exception is swallowed here, neither rethrown nor logged, so errors raised during a
     * preview leave no trace.
     */
    override fun onError(exception: Exception) {
    }

    override fun onFavoriteActionResponse(status: MultiContentFavActionStatus) {
    }

    override fun onBlocksLoaded(blocks: List<GenericItem>) {
    }

    override fun onABExperimentPropertiesInfo(abExperimentalProperties: List<ABExperimentalProperties>) {
    }
}
