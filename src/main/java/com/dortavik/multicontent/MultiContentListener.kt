package com.dortavik.multicontent

import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.dortavik.multicontent.core.util.player.PlayerEventActions
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.data.entity.ApiRawPostDataLayer
import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.AnalyticsData

/**
 * Listener for events done by the library, exposed by the methods of this interface.
 */
interface MultiContentListener {

    /**
     * Called after the blocks are loaded and mapped.
     *
     * @param blocks blocks with the content displayed in the page
     */
    fun onBlocksLoaded(blocks: List<GenericItem>)

    /**
     * Called to allow access to the logged user's ID.
     *
     * @return access token or null
     */
    suspend fun onGetGloboIdAccessToken(): String? = null

    /**
     * Called when the summary for the page is clicked by the user.
     */
    fun onSummaryClicked()

    /**
     * Called to open an url.
     *
     * @param url url to be open
     * @param openInBrowser whether the url should be opened in the external browser
     */
    fun onUrlClicked(url: String, openInBrowser: Boolean)

    /**
     * Called when the info of the page is ready.
     *
     * @param pageInfo info of the loaded page
     */
    fun onPageInfoInfoReady(pageInfo: MultiContentPageInfo)

    /**
     * Called when user clicks over the button to play a podcast.
     *
     * @param podcast data of the podcast to play
     */
    fun onPlayPodcast(podcast: PodcastBackstage.PodcastBackstageData)

    /**
     * Called when user clicks over the video player.
     *
     * @param id the video's id
     * @param videoUrl the url to load
     * @param commercialData commercial data of the video
     * @param isVertical whether the video is vertical
     */
    fun onPlayVideo(id: Long, videoUrl: String, commercialData: ApiRawPostCommercial, isVertical: Boolean)

    /**
     * Called when an error happens.
     */
    fun onError(exception: Exception)

    /**
     * Tells whether the page has blocks of unsupported types.
     */
    fun onUnknowBlockFound(hasUnknownBlock: Boolean)


    /**
     * Events from the player.
     */
    fun onAutoPlayEvents(event: PlayerEventActions)

    /**
     * A/B experiment properties related to the page.
     */
    fun onABExperimentPropertiesInfo(abExperimentalProperties: List<ABExperimentalProperties>)

    /**
     * DataLayer raw json from the page.
     */
    fun onDataLayerReady(dataLayer: ApiRawPostDataLayer) {}

    /**
     * Analytics data of the page.
     */
    fun onAnalyticsDataReady(analyticsData:AnalyticsData){}

    /**
     * Tells whether a recommendation impression should be registered.
     */
    fun onRecommendationImpressed(registerImpression:Boolean){}

    /**
     * Vertical scroll amount.
     */
    fun onVerticalScroll(dy:Int)

    /**
     * Result of an action on the favorite state.
     */
    fun onFavoriteActionResponse(status: MultiContentFavActionStatus)
}
