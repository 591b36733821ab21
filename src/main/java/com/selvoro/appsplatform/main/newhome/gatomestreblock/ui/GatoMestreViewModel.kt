/*
 * Drives the gato mestre news block. reload sets Loading and fetches the block through the use
 * case. Each click handler navigates first and then sends its tracking event. Highlight and rail
 * items both go through open, which picks the destination by feed type. uiState starts as Loading,
 * so the block stays loading until reload is first called.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.appsplatform.main.newhome.gatomestreblock.domain.GetNewsFromGatoMestreUseCase
import com.selvoro.appsplatform.main.newhome.gatomestreblock.tracking.GatoMestreBlockTracking
import com.selvoro.core.data.features.newhome.model.FeedType
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.domain.usecase.InAppReviewUseCase
import com.selvoro.core.navigation.navigator.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the "gato mestre" news block and opens what the reader taps in it: a video in the video
 * screen, a match at its url, anything else at its url (counted for the in-app review).
 */
class GatoMestreViewModel(
    private val newsFromGatoMestreUseCase: GetNewsFromGatoMestreUseCase,
    private val navigator: Navigator,
    private val gatoMestreBlockTracking: GatoMestreBlockTracking,
    private val inAppReviewUseCase: InAppReviewUseCase
) : ViewModel() {

    /**
     * Exposed read-only through uiState; only reload writes it.
     */
    private val _uiState = MutableStateFlow<GatoMestreUiState>(GatoMestreUiState.Loading)

    val uiState: StateFlow<GatoMestreUiState>
        get() = _uiState

    fun reload() {
        _uiState.value = GatoMestreUiState.Loading
        // The fetch runs in viewModelScope and is cancelled with the view model. Two reload calls
        // launch two fetches, and whichever finishes last sets the state.
        viewModelScope.launch {
            newsFromGatoMestreUseCase().fold(
                { _uiState.value = GatoMestreUiState.Success(it) },
                { _uiState.value = GatoMestreUiState.Error }
            )
        }
    }

    /**
     * A highlight with no item opens nothing and sends no tracking.
     */
    fun onHighlightClick(highlightItem: HighLightItem) {
        highlightItem.item?.also { item ->
            open(item)
            gatoMestreBlockTracking.trackHighlightItemClick(item)
        }
    }

    fun onRailsItemClick(item: Item, position: Int) {
        open(item)
        gatoMestreBlockTracking.trackRailsItemClick(item, position)
    }

    fun onHeaderClick(url: String) {
        navigator.navigateTo(url)
        gatoMestreBlockTracking.trackHeaderClick()
    }

    fun onSeeMoreCardClick(url: String) {
        navigator.navigateTo(url)
        gatoMestreBlockTracking.trackSeeMoreCardClick()
    }

    fun onView() =
        gatoMestreBlockTracking.trackView()

    private fun open(item: Item) {
        when (item.feedType) {
            FeedType.VIDEO -> {
                (item.video?.id?.toString() ?: item.video?.url)?.also { videoIdOrUrl ->
                    val bundle = Bundle().apply {
                        putBoolean("EXTRA_VIDEO_TRANSPARENT_BACKGROUND", true)
                        putBoolean("EXTRA_DISABLE_PLAYLIST", true)
                        putString("EXTRA_VIDEO_ID_OR_URL", videoIdOrUrl)
                    }
                    // The video screen is opened by class name with these extras. The video id
                    // takes precedence over its url, and a video with neither opens nothing.
                    navigator.navigateTo("com.selvoro.player.VideoContentActivity", bundle)
                }
            }
            FeedType.SPORTS_EVENT -> {
                // A match with no url opens nothing.
                item.match?.url?.also { url -> navigator.navigateTo(uri = url) }
            }
            else -> {
                // Only this branch counts the content as read for the in-app review, and only when
                // the item has a url.
                item.url?.also { url ->
                    navigator.navigateTo(uri = url, params = bundleOf("EXTRA_URl_ORIGIN" to url))
                    inAppReviewUseCase.setContentAlreadyReadCounter()
                }
            }
        }
    }
}
