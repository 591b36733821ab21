/*
 * Turns clicks on the rectangle widget's buttons and body into a tracking event followed by a
 * navigation. Each button handler first records the url and match moment from getUrlAndMoment,
 * then picks its destination, mostly through getMatchUrl, and falls back to the main activity when
 * no url is found. The state passed in is the only input; the view model keeps no state of its own
 * between calls.
 */
package com.selvoro.core.widgets.components.rectangle

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.widgets.components.model.MatchMoment
import com.selvoro.core.widgets.tracking.RectangleWidgetTracking

class RectangleWidgetViewModel(
    private val navigator: Navigator,
    private val tracking: RectangleWidgetTracking
) : ViewModel() {

    /**
     * Key and value appended as tab=videos by onVideosButtonClick.
     */
    companion object {
        const val QUERY_PARAMETER_TAB_KEY = "tab"
        const val QUERY_PARAMETER_TAB_VIDEOS = "videos"
    }

    /**
     * Destination shared by three buttons: for a match, its own url unless that is null or empty,
     * else the data url. Returns null when data is missing or the state is neither Match nor
     * Stagnation, which callers turn into the main-activity fallback.
     */
    private fun getMatchUrl(state: RectangleWidgetState): String? = when (state) {
        is RectangleWidgetState.Match -> state.data?.let { data -> data.match?.url?.ifEmpty { data.url } ?: data.url }
        is RectangleWidgetState.Stagnation -> state.data?.url
        else -> null
    }

    /**
     * Tracking payload. Unlike getMatchUrl it never returns null: missing data gives an empty
     * string and EmptyState gives the heart-team preferences link.
     */
    private fun getUrlAndMoment(state: RectangleWidgetState): Pair<String, MatchMoment?> =
        when (state) {
            is RectangleWidgetState.Match -> {
                val data = state.data
                // An empty match url falls back to the team url
                val url: String = if (data != null) {
                    data.match?.url?.ifEmpty { data.url } ?: data.url
                } else {
                    ""
                }
                Pair(url, data?.match?.moment)
            }
            is RectangleWidgetState.Stagnation -> {
                Pair(state.data?.url.orEmpty(), null)
            }
            is RectangleWidgetState.EmptyState -> Pair("geglobo://preferences/heart-team", null)
            else -> Pair("", null)
        }

    fun onFindOutHowItWasButtonClick(state: RectangleWidgetState) {
        // In every handler tracking is called before navigation.
        val urlAndMoment = getUrlAndMoment(state)
        tracking.trackFindOutHowItWasButtonClick(urlAndMoment.first, urlAndMoment.second)

        val url = getMatchUrl(state)
        when {
            url != null -> navigator.navigateTo(url)
            else -> navigator.navigateTo("geglobo://mainactivity")
        }
    }

    fun onNewsButtonClick(state: RectangleWidgetState) {
        val urlAndMoment = getUrlAndMoment(state)
        tracking.trackNewsButtonClick(urlAndMoment.first, urlAndMoment.second)

        // Uses the data url even during a match and ignores the match url. An empty string becomes
        // null here, so it falls back to the main activity.
        val url = when (state) {
            is RectangleWidgetState.Match -> state.data?.url
            is RectangleWidgetState.Stagnation -> state.data?.url
            else -> null
        }.takeIf { !it.isNullOrEmpty() }

        when {
            url != null -> navigator.navigateTo(url)
            else -> navigator.navigateTo("geglobo://mainactivity")
        }
    }

    fun onScheduleButtonClick(state: RectangleWidgetState) {
        val urlAndMoment = getUrlAndMoment(state)
        tracking.trackScheduleButtonClick(urlAndMoment.first, urlAndMoment.second)
        // The destination does not depend on the state, which is read only for tracking.
        navigator.navigateTo("geglobo://schedule")
    }

    fun onStayInTheLoopButtonClick(state: RectangleWidgetState) {
        val urlAndMoment = getUrlAndMoment(state)
        tracking.trackStayInTheLoopButtonClick(urlAndMoment.first, urlAndMoment.second)

        val url = getMatchUrl(state)
        when {
            url != null -> navigator.navigateTo(url)
            else -> navigator.navigateTo("geglobo://mainactivity")
        }
    }

    fun onVideosButtonClick(state: RectangleWidgetState) {
        val urlAndMoment = getUrlAndMoment(state)
        tracking.trackVideosButtonClick(urlAndMoment.first, urlAndMoment.second)

        val url = getMatchUrl(state)
        when {
            url != null -> {
                val uriWithVideos = Uri.parse(url).buildUpon()
                    .appendQueryParameter(QUERY_PARAMETER_TAB_KEY, QUERY_PARAMETER_TAB_VIDEOS)
                    .build().toString()
                navigator.navigateTo(uriWithVideos)
            }
            else -> navigator.navigateTo("geglobo://mainactivity")
        }
    }

    fun onWidgetClick(state: RectangleWidgetState) {
        // Empty strings mean nothing was resolved. Match with null data, or Stagnation with a null
        // url, leaves deeplink empty, which later selects the main activity.
        var url: String = ""
        var deeplink = ""
        var moment: MatchMoment? = null

        when (state) {
            is RectangleWidgetState.Match -> {
                val data = state.data
                if (data != null) {
                    url = data.match?.url?.ifEmpty { data.url } ?: data.url
                    deeplink = String.format("geglobo://navigator?url=%s", url)
                    moment = data.match?.moment
                }
            }
            is RectangleWidgetState.Stagnation -> {
                val stagnationUrl = state.data?.url
                if (stagnationUrl != null) {
                    url = stagnationUrl
                    deeplink = String.format("geglobo://navigator?url=%s", stagnationUrl)
                }
            }
            is RectangleWidgetState.EmptyState -> deeplink = "geglobo://preferences/heart-team"
            else -> Unit
        }

        // For EmptyState the tracked url stays empty, although getUrlAndMoment would report the
        // preferences link.
        tracking.trackRectangleSquareWidgetClick(url, moment)

        when {
            deeplink.isNotEmpty() -> navigator.navigateTo(deeplink)
            else -> navigator.navigateTo("geglobo://mainactivity")
        }
    }
}
