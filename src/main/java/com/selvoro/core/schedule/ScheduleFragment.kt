/*
 * Hosts the schedule screen as a Compose view inside a fragment. It feeds `ScheduleRoute` with
 * view-model state and with slot lambdas that draw ad banners. Two remembered maps keyed by string
 * hold the ad items and their `BannerStatus`, so each slot's item is built once and reused across
 * recompositions. The status in those maps decides when shimmer placeholders and the fallback ad
 * appear. The odds banner follows the focused highlight event: it loads that event's own ad and,
 * on error, a fixed fallback ad. `showBannerOdds` is cleared when either ad fails or when no event
 * is focused. User actions are forwarded to the view model.
 */
package com.selvoro.core.schedule

import schedulemodel.Event2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.globoui.components.extensions.shimmerEffect
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.sportcomponents.schedule.ui.ScheduleRoute
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keys the odds banner's cache and status by event id and channel. A null channel is written out
 * as the text null, so event id 7 with no channel gives `banner_odds_7_null`.
 */
private fun Event2.getBannerOddsKey(): String =
    "banner_odds_${this.id}_${this.channel?.toString()}"

/**
 * Differs from the main key only by its prefix, so the fallback ad for an event never shares a
 * status or cache entry with that event's main ad.
 */
private fun Event2.getBannerOddsFallbackKey(): String =
    "banner_odds_fallback_${this.id}_${this.channel?.toString()}"

class ScheduleFragment : Fragment() {
    /**
     * Resolved through Koin and scoped to this fragment, so it outlives recompositions of the
     * content below.
     */
    private val viewModel: ScheduleViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment is not attached to an activity, no view is created and the screen stays
        // empty.
        val activity = activity ?: return null

        return ComposeView(activity).apply {
            setContent {
                // All three flows are collected only while the lifecycle is at least started. Each
                // new value recomposes the content.
                val heartTeamId by viewModel.heartTeamId.collectAsStateWithLifecycle()
                val secondaryTeamIds by viewModel.secondaryTeamIds.collectAsStateWithLifecycle()
                val focusedHighlightEvent by viewModel.focusedHighlightEvent.collectAsStateWithLifecycle()
                // Plain `remember`, so the flag is lost when the view is recreated and starts out
                // false. It is recomputed by the `LaunchedEffect` below and by `bannerOddsView`.
                val showBannerOdds = remember { mutableStateOf(false) }
                // Saved across recreation, but the lifecycle observer below overwrites it on the
                // next resume or pause anyway.
                val isRefreshNeeded = rememberSaveable { mutableStateOf(false) }
                val owner = LocalLifecycleOwner.current
                // Snapshot map from slot key to its `AdItem`, filled lazily on the first render of
                // each key. It lives only as long as this composition, so a recreated view builds
                // its ads again.
                val advertisingCache = remember { mutableStateMapOf<String, AdItem>() }
                // Snapshot map from slot key to load status. Writes from the banner callbacks
                // recompose every reader, which swaps shimmer, fallback and visibility.
                val advertisingStatus = remember { mutableStateMapOf<String, BannerStatus>() }

                // Every ON_RESUME sets the refresh flag and every ON_PAUSE clears it, so each
                // return to the screen turns it true again. The lifecycle registry replays events
                // up to the current state to a newly added observer. Adding the observer to an
                // owner that is already resumed therefore fires ON_RESUME at once. The effect is
                // keyed on the owner, so a new owner gets a fresh observer and the old one is
                // removed.
                DisposableEffect(owner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            isRefreshNeeded.value = true
                        } else if (event == Lifecycle.Event.ON_PAUSE) {
                            isRefreshNeeded.value = false
                        }
                    }
                    owner.lifecycle.addObserver(observer)
                    // Removes the observer when the owner changes or the content leaves
                    // composition, so a stale owner stops toggling the flag.
                    onDispose {
                        owner.lifecycle.removeObserver(observer)
                    }
                }

                // Re-runs whenever the focused event changes. It recomputes visibility from
                // statuses already recorded for that event.
                LaunchedEffect(key1 = focusedHighlightEvent) {
                    focusedHighlightEvent?.let {
                        val key = it.getBannerOddsKey()
                        val fallbackKey = it.getBannerOddsFallbackKey()
                        // A key with no recorded status counts as not failed. An event seen for
                        // the first time is therefore shown, while one whose main or fallback ad
                        // already failed stays hidden. A null focused event leaves the flag as it
                        // was.
                        showBannerOdds.value = advertisingStatus[key] != BannerStatus.ERROR &&
                            advertisingStatus[fallbackKey] != BannerStatus.ERROR
                    }
                }

                MaterialTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // An empty white bar 50 dp high that sits above the schedule content.
                        TopAppBar(
                            modifier = Modifier
                                .height(50.dp),
                            title = {},
                            backgroundColor = Color.White
                        )
                        // The route decides where each ad slot goes and which key to pass. This
                        // fragment only supplies the slot content and the state read here.
                        ScheduleRoute(
                            heartTeamId = heartTeamId,
                            secondaryTeamIds = secondaryTeamIds,
                            advertisingView = { key ->
                                if (advertisingStatus[key] == null) {
                                    // Only the first render of a key marks it loading. Later
                                    // renders keep whatever the banner callbacks set.
                                    advertisingStatus[key] = BannerStatus.LOADING
                                }
                                val advertisingItem = advertisingCache[key] ?: run {
                                    // On a cache miss, every feed slot gets the same fixed ad unit
                                    // and segmentation and no placeholder. Slots differ only by
                                    // their key.
                                    advertisingCache[key] =
                                        AdItem(
                                            data = AdvertisingData(
                                                adUnit = "tvg_GE/Agenda",
                                                adId = "AD_ID_PLACEHOLDER",
                                                segmentation = hashMapOf(
                                                    "tvg_pos" to "FEED_M",
                                                    "tvg_cma" to "sportsportal",
                                                    "tvg_pgStr" to "sportsportal",
                                                    "ambient" to "app"
                                                ),
                                                adSite = "AD_SITE_PLACEHOLDER"
                                            ),
                                            hasPlaceholder = false
                                        )
                                    // The item was stored just above, so this lookup returns it.
                                    advertisingCache[key]!!
                                }
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Ties the banner's composition identity to the slot key, so a
                                    // slot that switches to another key gets a new `AdBanner` and
                                    // does not keep the old one's state.
                                    key(key) {
                                        AdBanner(
                                            advertisingItem,
                                            onSuccess = {
                                                advertisingItem.setSuccess()
                                                advertisingStatus[key] = BannerStatus.SUCCESS
                                                if (advertisingStatus[key] == null) {
                                                    advertisingStatus[key] = BannerStatus.SUCCESS
                                                }
                                            },
                                            onError = {
                                                advertisingStatus[key] = BannerStatus.ERROR
                                            }
                                        )
                                        // A 300 by 250 dp shimmer drawn in the same centered `Box`
                                        // while the slot's ad is still loading. It disappears once
                                        // a callback sets success or error.
                                        if (advertisingStatus[key] == BannerStatus.LOADING) {
                                            Box(
                                                modifier = Modifier
                                                    .width(300.dp)
                                                    .height(250.dp)
                                                    .shimmerEffect()
                                            )
                                        }
                                    }
                                }
                            },
                            topAdvertisingView = {
                                val key = "top_banner"
                                val advertisingItem = advertisingCache[key] ?: run {
                                    // The single top banner uses a fixed key, so there is only
                                    // ever one cache entry and one status for it. Unlike the feed
                                    // slots, it asks for a placeholder and uses a different
                                    // segmentation.
                                    advertisingCache[key] =
                                        AdItem(
                                            data = AdvertisingData(
                                                adUnit = "tvg_GE/Agenda",
                                                adId = "AD_ID_PLACEHOLDER",
                                                segmentation = hashMapOf(
                                                    "tvg_pos" to "EXTRA",
                                                    "tipo_pagina" to "placar-ge",
                                                ),
                                                adSite = "AD_SITE_PLACEHOLDER"
                                            ),
                                            hasPlaceholder = true
                                        )
                                    // The item was stored just above, so this lookup returns it.
                                    advertisingCache[key]!!
                                }
                                if (advertisingStatus[key] == null) {
                                    // Here the item is created before the status is seeded. Both
                                    // happen in the same composition pass before the banner is
                                    // drawn.
                                    advertisingStatus[key] = BannerStatus.LOADING
                                }
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    key(key) {
                                        AdBanner(
                                            advertisingItem,
                                            onSuccess = {
                                                advertisingItem.setSuccess()
                                                advertisingStatus[key] = BannerStatus.SUCCESS
                                            },
                                            onError = {
                                                advertisingStatus[key] = BannerStatus.ERROR
                                            }
                                        )
                                    }
                                    // This shimmer is 320 by 100 dp and sits outside the `key`
                                    // block, so it is not tied to the banner's identity.
                                    if (advertisingStatus[key] == BannerStatus.LOADING) {
                                        Box(
                                            modifier = Modifier
                                                .width(320.dp)
                                                .height(100.dp)
                                                .shimmerEffect()
                                        )
                                    }
                                }
                            },
                            bannerOddsView = { _ ->
                                // Uses the focused highlight event rather than the lambda argument
                                focusedHighlightEvent?.let { event ->
                                    val key = event.getBannerOddsKey()
                                    val fallbackKey = event.getBannerOddsFallbackKey()

                                    // `getOrPut` seeds both keys as loading during composition the
                                    // first time an event is seen. The fallback key therefore
                                    // starts as loading even before its banner is ever drawn.
                                    val mainAdStatus = advertisingStatus.getOrPut(key) { BannerStatus.LOADING }
                                    val fallbackAdStatus = advertisingStatus.getOrPut(fallbackKey) { BannerStatus.LOADING }

                                    // Recomputed on every composition of this slot. For example,
                                    // main error with fallback loading gives false, and main
                                    // success with fallback loading gives true.
                                    showBannerOdds.value = mainAdStatus != BannerStatus.ERROR &&
                                        fallbackAdStatus != BannerStatus.ERROR

                                    // On a cache miss, the item is built from the event's own
                                    // advertising data plus match and league ids. Any missing
                                    // field becomes an empty string.
                                    val advertisingItem = advertisingCache[key] ?: run {
                                        val matchId = event.matchId ?: ""
                                        val leagueId = event.leagueId ?: ""
                                        val adSite = event.advertising?.adSite ?: ""
                                        val adUnit = event.advertising?.adUnit ?: ""
                                        val adId = event.advertising?.adId ?: ""

                                        advertisingCache[key] =
                                            AdItem(
                                                data = AdvertisingData(
                                                    adUnit = adUnit,
                                                    adId = adId,
                                                    segmentation = hashMapOf(
                                                        "matchId" to matchId,
                                                        "leagueId" to leagueId,
                                                        "tvg_pos" to "EXTRA",
                                                        "tipo_pagina" to "placar-ge",
                                                    ),
                                                    adSite = adSite
                                                ),
                                                hasPlaceholder = true
                                            )
                                        // The item was stored just above, so this lookup returns
                                        // it.
                                        advertisingCache[key]!!
                                    }

                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // Keyed by event, so focusing a different event starts a
                                        // new banner for that event's key.
                                        key(key) {
                                            AdBanner(
                                                advertisingItem,
                                                onSuccess = {
                                                    advertisingItem.setSuccess()
                                                    advertisingStatus[key] = BannerStatus.SUCCESS
                                                },
                                                onError = {
                                                    advertisingStatus[key] = BannerStatus.ERROR
                                                }
                                            )
                                        }

                                        // The main ad's status decides what is drawn below it.
                                        // Loading shows a shimmer, error brings in the fallback
                                        // ad, and success or any other value adds nothing.
                                        when (advertisingStatus[key]) {
                                            BannerStatus.LOADING -> {
                                                Box(
                                                    modifier = Modifier
                                                        .width(320.dp)
                                                        .height(100.dp)
                                                        .shimmerEffect()
                                                )
                                            }
                                            // Built once per fallback key with the same fixed ad
                                            // unit as the top banner. It is drawn only while the
                                            // main ad is in error.
                                            BannerStatus.ERROR -> {
                                                val fallbackAdItem = advertisingCache[fallbackKey] ?: run {
                                                    advertisingCache[fallbackKey] =
                                                        AdItem(
                                                            data = AdvertisingData(
                                                                adUnit = "tvg_GE/Agenda",
                                                                adId = "AD_ID_PLACEHOLDER",
                                                                segmentation = hashMapOf(
                                                                    "tvg_pos" to "EXTRA",
                                                                    "tipo_pagina" to "placar-ge",
                                                                ),
                                                                adSite = "AD_SITE_PLACEHOLDER"
                                                            ),
                                                            hasPlaceholder = true
                                                        )
                                                    advertisingCache[fallbackKey]!!
                                                }
                                                key(fallbackKey) {
                                                    // A fallback failure records its status and also
                                                    // clears the visibility flag directly, without
                                                    // waiting for the next recomputation.
                                                    AdBanner(
                                                        adItem = fallbackAdItem,
                                                        onSuccess = {
                                                            fallbackAdItem.setSuccess()
                                                            advertisingStatus[fallbackKey] = BannerStatus.SUCCESS
                                                        },
                                                        onError = {
                                                            advertisingStatus[fallbackKey] = BannerStatus.ERROR
                                                            showBannerOdds.value = false
                                                        }
                                                    )
                                                    // Shimmer for the fallback ad while it loads.
                                                    if (advertisingStatus[fallbackKey] == BannerStatus.LOADING) {
                                                        Box(
                                                            modifier = Modifier
                                                                .width(320.dp)
                                                                .height(100.dp)
                                                                .shimmerEffect()
                                                        )
                                                    }
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                } ?: run {
                                    // With no focused event there is nothing to advertise, so the
                                    // odds banner is hidden.
                                    showBannerOdds.value = false
                                }
                            },
                            onHighlighEmptyStateShow = {
                                viewModel.onHighlightEmptyStateShow()
                            },
                            onIxleDorShow = { sourceCodes ->
                                viewModel.onIxleDorShow(sourceCodes = sourceCodes)
                            },
                            onScreenView = {
                                viewModel.onScreenView()
                            },
                            onEventShow = { area, index, event ->
                                viewModel.onEventShow(area = area, index = index, event = event)
                            },
                            onEventClick = { area, index, event ->
                                viewModel.onEventClick(area = area, index = index, event = event)
                            },
                            onHighlighEmptyStatePersonalizeButtonClick = {
                                viewModel.onHighlightEmptyStatePersonalizeButtonClick()
                            },
                            onFilterSelected = { filterSelected ->
                                viewModel.onFilterSelected(filterSelected = filterSelected)
                            },
                            onVideoClick = { videoId ->
                                videoId?.let { viewModel.onVideoClick(videoId = videoId) }
                            },
                            onEditPreferencesButtonClick = viewModel::onEditPreferencesButtonClick,
                            onIxleDorShowCloseButtonClick = viewModel::onIxleDorShowCloseButtonClick,
                            onIxleDorShowRequestDismissal = viewModel::onIxleDorShowRequestDismiss,
                            onFeaturedEventFocused = { event ->
                                viewModel.onFeaturedEventFocused(event)
                            },
                            showBannerOdds = showBannerOdds.value,
                            isRefreshNeeded = isRefreshNeeded.value,
                        )
                    }
                }
            }
        }
    }

    /**
     * `newInstance` returns a fragment with no arguments. All of the screen's state comes from the
     * view model.
     */
    companion object {
        fun newInstance() = ScheduleFragment()
    }
}
