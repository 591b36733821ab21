/*
 * Renders a live-tracker panel: a web page showing a playing field, an optional ad banner under
 * it, and a row with a loading indicator and an on/off toggle. All visibility flags, the page URL
 * and the enabled state come from the view model's state flows. The composable pushes the event
 * data into the model and reports page-load events and toggle changes back to it. The model
 * thereby controls what is drawn. Nothing is drawn unless the container flag is true, and the web
 * view, banner box and toggle appear only while the field is available.
 */
package com.selvoro.confront.presentation.components.livetracker

import ads.AdRequest
import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvoro.confront.R
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.presentation.components.ConfrontAdBanner
import com.selvoro.confront.presentation.components.Loading
import com.selvoro.confront.presentation.components.ToggleButton
import com.selvoro.core.domain.entity.PeriodId
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/**
 * Sent as an extra HTTP header with the web view's page request, carrying the URL below as its
 * value.
 */
private const val REFERER_HEADER_KEY = "Referer"
private const val REFERER_URL = "https://portal.example/"

/**
 * Width-to-height ratio of the field, so a 528dp-wide field is 264dp tall.
 */
private const val SOCCER_FILED_RATIO = 2f
private const val SOCCER_FILED_MAX_WIDTH = 560
/**
 * Screens at most this many dp wide get no side margin around the field and banner box.
 */
private const val MAX_SCREEN_WIDTH_TO_MARGIN = 320

@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun LiveTracker(
    model: LiveTrackerViewModel = viewModel(),
    eventId: String? = null,
    periodId: PeriodId? = null,
    eventIsEnded: Boolean = false,
    adBanner: AdvertisingEdgeItem? = null,
    bannerAdRequest: AdRequest? = null
) {
    // Each collected value triggers recomposition when the model's flow emits, so the layout below
    // follows model state.
    val containerIsVisible by model.containerIsVisible.collectAsState()
    val fieldIsAvailable by model.fieldIsAvailable.collectAsState()
    val fieldIsVisible by model.fieldIsVisible.collectAsState()
    val fieldWebViewIsVisible by model.fieldWebViewIsVisible.collectAsState()
    val url by model.url.collectAsState()
    val isEnabled by model.isEnabled.collectAsState()

    val padding = 16.dp

    val fieldShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = padding,
        bottomEnd = padding
    )

    // Runs on every recomposition, not once, passing the ended flag as isEnabled and the event id
    // as url.
    model.setInitialData(isEnabled = eventIsEnded, url = eventId, periodId = periodId)

    if (containerIsVisible) {
        val alpha: Float by animateFloatAsState(targetValue = if (fieldIsVisible) .5f else 0f)
        // Animating the height to 0.dp collapses the web view when the field is hidden; otherwise
        // the target is Dp.Unspecified.
        val height: Dp by animateDpAsState(targetValue = if (fieldIsVisible) Dp.Unspecified else 0.dp)
        // Fades the page in or out over 500 ms, between 0 and 0.99 opacity.
        val webViewAlpha: Float by animateFloatAsState(
            targetValue = if (fieldWebViewIsVisible) .99f else 0f,
            animationSpec = tween(500)
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (fieldIsAvailable) {
                // The state is remembered per URL, and the Referer header goes with its load.
                val webViewState = rememberWebViewState(
                    url = url,
                    additionalHttpHeaders = mapOf(REFERER_HEADER_KEY to REFERER_URL)
                )
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                // For example, a 360dp screen exceeds 320 and gets 16dp side margins, while a
                // 320dp screen gets none.
                val webViewPadding =
                    if (screenWidthDp > MAX_SCREEN_WIDTH_TO_MARGIN) padding else 0.dp
                // Padding comes before aspectRatio, so the 2:1 ratio applies to the area inside
                // the margins, within the 560dp width cap. The web view is hidden from
                // accessibility services.
                WebView(
                    state = webViewState,
                    modifier = Modifier
                        .widthIn(max = SOCCER_FILED_MAX_WIDTH.dp)
                        .height(height)
                        .padding(
                            start = webViewPadding,
                            top = padding,
                            end = webViewPadding
                        )
                        .aspectRatio(SOCCER_FILED_RATIO)
                        .alpha(webViewAlpha)
                        .semantics { invisibleToUser() },
                    onCreated = { webview ->
                        webview.settings.javaScriptEnabled = true
                    },
                    client = LiveTrackerWebViewClient(
                        onPageStart = { model.onPageStart() },
                        onPageCommitVisible = { model.onPageCommitVisible() }
                    ),
                    chromeClient = AccompanistWebChromeClient(),
                )
                // Uses the same width cap and side margins as the web view so both line up. Only
                // the bottom corners are rounded, so the white box reads as the lower edge of the
                // field.
                Box(
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .widthIn(max = SOCCER_FILED_MAX_WIDTH.dp)
                        .padding(start = webViewPadding, end = webViewPadding)
                        .background(color = Color.White, shape = fieldShape)
                ) {
                    // The banner is drawn only when both the ad item and its request are present;
                    // otherwise the box has no content.
                    if (adBanner != null && bannerAdRequest != null) {
                        ConfrontAdBanner(adBanner, bannerAdRequest)
                    }
                }
            }

            // This row is shown whenever the container is visible, even when the field is not
            // available. In that case it holds only the loading indicator.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 26.dp, end = padding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Loading()
                if (fieldIsAvailable) {
                    // The button starts in the model's current enabled state, and each toggle
                    // calls enable or disable on the model.
                    ToggleButton(
                        onTextRes = R.string.live_tracker_on,
                        offTextRes = R.string.live_tracker_off,
                        iconRes = R.drawable.ic_soccer_field,
                        initiallyExpanded = isEnabled,
                        onToggle = { checked ->
                            if (checked) {
                                model.enable()
                            } else {
                                model.disable()
                            }
                        }
                    )
                }
            }
        }
    }
}
