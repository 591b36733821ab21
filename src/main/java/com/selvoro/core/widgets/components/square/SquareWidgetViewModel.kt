/*
 * Turns a click on the square widget into a tracking event and then a navigation. The click's
 * state chooses the link, the deep link and the match moment. Tracking runs for every state, and
 * navigation falls back to the main screen when no deep link was set.
 */
package com.selvoro.core.widgets.components.square

import androidx.lifecycle.ViewModel
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.widgets.components.model.MatchMoment
import com.selvoro.core.widgets.tracking.SquareWidgetTracking

class SquareWidgetViewModel(
    private val navigator: Navigator,
    private val tracking: SquareWidgetTracking,
) : ViewModel() {
    fun onWidgetClick(state: SquareWidgetState) {
        var link: String = ""
        var deepLink = ""
        var matchMoment: MatchMoment? = null
        when (state) {
            is SquareWidgetState.Match -> {
                val url = state.data.match?.url.orEmpty()
                // Prefers the match URL. A null match or URL becomes "" through orEmpty, and
                // ifEmpty then takes the team URL.
                link = url.ifEmpty { state.data.url }
                // The link goes into the url parameter exactly as it is.
                deepLink = String.format("geglobo://navigator?url=%s", link)
                matchMoment = state.data.match?.moment
            }

            is SquareWidgetState.Stagnation -> {
                // A Stagnation state with no URL leaves both link and deep link empty, which leads
                // to the fallback below.
                if (state.data.url != null) {
                    link = state.data.url!!
                    deepLink = String.format("geglobo://navigator?url=%s", link)
                }
            }

            is SquareWidgetState.EmptyState -> {
                // This state sets a deep link but no link, so tracking receives "".
                deepLink = "geglobo://preferences/heart-team"
            }

            else -> {
                // Do nothing
            }
        }

        // For Loading and Error, tracking gets an empty link and a null moment.
        tracking.trackSquareWidgetClick(link, matchMoment)

        // The deep link is empty for Loading, for Error, and for Stagnation without a URL.
        if (deepLink.isNotEmpty()) {
            navigator.navigateTo(deepLink)
        } else {
            navigator.navigateTo("geglobo://mainactivity")
        }
    }
}
