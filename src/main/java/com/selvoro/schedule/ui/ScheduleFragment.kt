/*
 * Hosts the schedule screen as a Compose view inside a fragment, wiring ScheduleViewModel state
 * into ScheduleRoute. Team ids, the focused highlight event and the theme are collected from the
 * view model, and user actions are forwarded back to it through listener lambdas. ScheduleRoute
 * also receives three banner slots: feed banners keyed by the caller, one fixed top banner, and a
 * hero banner tied to the focused event with a fallback ad. Two remembered snapshot maps, both
 * keyed by banner key, hold each banner's AdItem and BannerStatus. AdBanner callbacks write the
 * status, which decides when shimmer placeholders appear and the value of the showBannerOdds flag
 * passed to ScheduleRoute.
 */
package com.selvoro.schedule.ui

import app.team.model.ScheduleEventData
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.globoui.components.extensions.shimmerEffect
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.getGlobotipoFamily
import com.selvoro.core.utils.getDarkValue
import com.selvoro.core.utils.setupStatusBarTo35OrGreaterOnFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds the hero banner key from the event's matchId and the text form of its adsData; a null
 * part is rendered as the word null, so matchId "10" with no adsData gives "banner_odds_10_null".
 * Events whose two parts render the same share one AdItem and one status entry.
 */
internal fun getBannerOddsKey(event: ScheduleEventData) = "banner_odds_${event.matchId}_${event.adsData}"

/**
 * Same parts as getBannerOddsKey but with a different prefix, so an event's fallback banner keeps
 * its status and AdItem in entries separate from the primary banner's.
 */
internal fun getBannerOddsFallbackKey(event: ScheduleEventData) = "banner_odds_fallback_${event.matchId}_${event.adsData}"

/**
 * Takes no arguments; all screen data comes from the Koin-provided ScheduleViewModel and from
 * state remembered inside the composition.
 */
class ScheduleFragment : Fragment() {

    /**
     * Resolved lazily by Koin and scoped to this fragment, so it outlives recompositions and is
     * shared by every lambda below.
     */
    private val viewModel: ScheduleViewModel by viewModel()

    companion object {
        // Returns a bare fragment with no arguments bundle; nothing has to be set before it is
        // attached.
        fun newInstance(): ScheduleFragment {
            return ScheduleFragment()
        }
    }

    /**
     * The whole view is marked as needing API 26 (O) or later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Suppress("CognitiveComplexMethod", "LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Yields null when the fragment is not attached to an activity; otherwise the ComposeView
        // is created with the activity as its context.
        return activity?.let {
            val view = ComposeView(it)

            view.setContent {
                // Runs inside the content lambda, so it is invoked again on every recomposition of
                // this block and is handed the host view.
                setupStatusBarTo35OrGreaterOnFragment(view)

                // Each collectAsStateWithLifecycle below stops collecting while the lifecycle is
                // under STARTED and resumes afterwards.
                val heartTeamIdState = viewModel.heartTeamId.collectAsStateWithLifecycle()
                val secondaryTeamIdsState = viewModel.secondaryTeamIds.collectAsStateWithLifecycle()
                val focusedHighlightEventState = viewModel.focusedHighlightEvent.collectAsStateWithLifecycle()
                // Kept with remember, not rememberSaveable, so it returns to false when the
                // composition is rebuilt. It is written by the LaunchedEffect below, by heroBanner
                // and by the fallback banner's onFailed, and is read by ScheduleRoute as
                // showBannerOdds.
                val showBannerOddsState = remember { mutableStateOf(false) }

                // Tracks whether the fragment has been resumed
                val hasFragmentBeenResumedState = rememberSaveable { mutableStateOf(false) }
                // Used as the DisposableEffect key, so if the owner changes, the observer is taken
                // off the old lifecycle and added to the new one.
                val lifecycleOwner = LocalLifecycleOwner.current

                // Snapshot state maps, so a status written from an AdBanner callback recomposes
                // every block that reads that key. They are remembered but not saved, so after the
                // composition is rebuilt every banner starts again from no entry and goes back to
                // LOADING.
                val bannerAdItemMap: MutableMap<String, AdItem> = remember { mutableStateMapOf() }
                // Entries are only ever set to LOADING, SUCCESS or ERROR and are never removed, so
                // a key that failed once stays ERROR for as long as this composition lives.
                val bannerStatusMap: MutableMap<String, BannerStatus> = remember { mutableStateMapOf() }

                // Registers a lifecycle observer for as long as this composable is in the
                // composition and removes it in onDispose, so the lifecycle keeps no reference to
                // this content after it leaves.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // Only ever set to true; because the state is saveable, it stays true
                            // across recreation even before the next ON_RESUME.
                            hasFragmentBeenResumedState.value = true
                        }
                    }

                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                // Re-runs whenever the focused highlight event changes and recomputes the odds
                // flag from any statuses already recorded for that event's two keys. Unknown keys
                // read as null, which is not ERROR, so a first-time event gives true, while an
                // event whose primary banner already failed gives false straight away. A null
                // event leaves the flag as it is here; heroBanner clears it.
                LaunchedEffect(focusedHighlightEventState.value) {
                    val event = focusedHighlightEventState.value
                    if (event != null) {
                        val normalKey = getBannerOddsKey(event)
                        val fallbackKey = getBannerOddsFallbackKey(event)
                        showBannerOddsState.value =
                            bannerStatusMap[normalKey] != BannerStatus.ERROR &&
                            bannerStatusMap[fallbackKey] != BannerStatus.ERROR
                    }
                }

                // Until the theme flow emits, the screen is drawn with the value "system".
                val appTheme = viewModel.appTheme.collectAsState(initial = "system")
                // The resulting flag picks between the Dark and Light palette entries below and is
                // also passed to ScheduleRoute.
                val isDarkModeActive = getDarkValue(appTheme.value)

                // The same surface colour is used for the top bar background and for
                // ScheduleRoute's background.
                val surfaceNeutralLighterColor = if(isDarkModeActive) Dark.surfaceNeutralLighter else Light.surfaceNeutralLighter
                val contentOnNeutralStrongestColor = if(isDarkModeActive) Dark.contentOnNeutralStrongest else Light.contentOnNeutralStrongest
                val contentOnNeutralStrongColor = if(isDarkModeActive) Dark.contentOnNeutralStrong else Light.contentOnNeutralStrong

                // Colours come from the local values above rather than from MaterialTheme's
                // palette.
                MaterialTheme {
                    // The Scaffold's innerPadding is applied to ScheduleRoute through its
                    // modifier, so content starts below the 50dp top bar.
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = {
                                    Text(
                                        text = "Agenda",
                                        modifier = Modifier.fillMaxWidth(),
                                        color = contentOnNeutralStrongestColor,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = getGlobotipoFamily(),
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.sp
                                    )
                                },
                                modifier = Modifier.height(50.dp),
                                backgroundColor = surfaceNeutralLighterColor,
                            )
                        },
                    ) { innerPadding ->
                        ScheduleRoute(
                            // Hero data
                            heartTeamIds = heartTeamIdState.value,
                            secondaryTeamIds = secondaryTeamIdsState.value,
                            // Composables
                            advertisingBanner = { key ->
                                if (bannerStatusMap[key] == null) {
                                    // The status is set to LOADING only when the key has none, so
                                    // later recompositions do not overwrite a SUCCESS or ERROR
                                    // already reported by the banner. The AdItem built just after
                                    // it is cached in bannerAdItemMap under the same key, so each
                                    // recomposition passes the same object to AdBanner.
                                    bannerStatusMap[key] = BannerStatus.LOADING
                                }

                                val adItem = bannerAdItemMap[key] ?: AdItem(
                                    adsData = AdvertisingData(
                                        "YOUR_AD_UNIT",
                                        "YOUR_AD_CMS_ID",
                                        hashMapOf(
                                            "tvg_pos" to "FEED_M",
                                            "tvg_cma" to "sportsnews",
                                            "tvg_pgStr" to "sportsnews",
                                            "ambient" to "app",
                                        ),
                                        "YOUR_AD_ACCOUNT_ID"
                                    ),
                                    isCriticalAd = false
                                ).also { bannerAdItemMap[key] = it }

                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Ties the AdBanner's composition identity to the banner key,
                                    // so a slot showing a different key gets a fresh AdBanner
                                    // instead of reusing the state of the previous one.
                                    key(key) {
                                        // On success the AdItem is marked successful and the
                                        // status becomes SUCCESS; on failure it becomes ERROR.
                                        // Either outcome removes the shimmer below.
                                        AdBanner(
                                            adItem = adItem,
                                            onCompleted = {
                                                adItem.setSuccess()
                                                bannerStatusMap[key] = BannerStatus.SUCCESS

                                                if (bannerStatusMap[key] == null) {
                                                    bannerStatusMap[key] = BannerStatus.SUCCESS
                                                }
                                            },
                                            onFailed = {
                                                bannerStatusMap[key] = BannerStatus.ERROR
                                            }
                                        )

                                        // The 300 by 250 shimmer is drawn after AdBanner in the
                                        // same centred Box, so it stacks over the banner area
                                        // until the status leaves LOADING.
                                        if (bannerStatusMap[key] == BannerStatus.LOADING) {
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
                            topBanner = {
                                val key = "top_banner"

                                if (bannerStatusMap[key] == null) {
                                    // The fixed "top_banner" key means a single status entry and a
                                    // single AdItem serve this slot for the life of the
                                    // composition. Unlike the feed banners, its AdItem is created
                                    // with isCriticalAd set to true.
                                    bannerStatusMap[key] = BannerStatus.LOADING
                                }

                                val adItem = bannerAdItemMap[key] ?: AdItem(
                                    adsData = AdvertisingData(
                                        "YOUR_AD_UNIT",
                                        "YOUR_AD_CMS_ID",
                                        hashMapOf(
                                            "tvg_pos" to "EXTRA",
                                            "tipo_pagina" to "placar-ge",
                                        ),
                                        "YOUR_AD_ACCOUNT_ID"
                                    ),
                                    isCriticalAd = true
                                ).also { bannerAdItemMap[key] = it }

                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Only AdBanner sits inside the key block here; the shimmer
                                    // below is a sibling in the outer Box.
                                    key(key) {
                                        AdBanner(
                                            adItem = adItem,
                                            onCompleted = {
                                                adItem.setSuccess()
                                                bannerStatusMap[key] = BannerStatus.SUCCESS
                                            },
                                            onFailed = {
                                                bannerStatusMap[key] = BannerStatus.ERROR
                                            }
                                        )
                                    }

                                    // The 320 by 100 shimmer overlays the top banner while it is
                                    // LOADING.
                                    if (bannerStatusMap[key] == BannerStatus.LOADING) {
                                        Box(
                                            modifier = Modifier
                                                .width(320.dp)
                                                .height(100.dp)
                                                .shimmerEffect()
                                        )
                                    }
                                }
                            },
                            heroBanner = { _ ->
                                val featuredEvent = focusedHighlightEventState.value
                                if (featuredEvent == null) {
                                    // With no focused event the hero slot draws nothing and turns
                                    // the odds flag off.
                                    showBannerOddsState.value = false
                                } else {
                                    // Both keys are derived from the focused event, so focusing
                                    // another event switches to a different pair of status entries
                                    // and AdItems.
                                    val key = getBannerOddsKey(featuredEvent)
                                    val fallbackKey = getBannerOddsFallbackKey(featuredEvent)
                                    // getOrPut records LOADING for both keys the first time the
                                    // event is seen. The fallback key therefore reads LOADING
                                    // until its own banner reports, even though that banner is
                                    // only composed after the primary fails.
                                    val status = bannerStatusMap.getOrPut(key) { BannerStatus.LOADING }
                                    val fallbackStatus = bannerStatusMap.getOrPut(fallbackKey) { BannerStatus.LOADING }

                                    // The flag is true only while neither banner has failed. For
                                    // example, primary LOADING with fallback LOADING gives true,
                                    // and primary ERROR with fallback SUCCESS gives false.
                                    showBannerOddsState.value = status != BannerStatus.ERROR && fallbackStatus != BannerStatus.ERROR

                                    // Built from the event's own ads data, with any missing field
                                    // sent as an empty string and matchId and leagueId added as
                                    // custom key-value pairs. It is cached under the primary key,
                                    // so focusing the same event again reuses it.
                                    val adItem = bannerAdItemMap[key] ?: AdItem(
                                        adsData = AdvertisingData(
                                            (featuredEvent.adsData?.adUnit ?: ""),
                                            (featuredEvent.adsData?.adCmsId ?: ""),
                                            hashMapOf(
                                                "matchId" to (featuredEvent.matchId ?: ""),
                                                "leagueId" to (featuredEvent.leagueId ?: ""),
                                                "tvg_pos" to "EXTRA",
                                                "tipo_pagina" to "placar-ge",
                                            ),
                                            (featuredEvent.adsData?.adAccountId ?: "")
                                        ),
                                        isCriticalAd = true
                                    ).also { bannerAdItemMap[key] = it }

                                    // The Box centres whichever banner is shown and stacks the
                                    // shimmer over it.
                                    Box(modifier = Modifier
                                        .fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Keyed by the event's banner key, so moving focus to
                                        // another event recreates the AdBanner instead of carrying
                                        // over the previous event's banner.
                                        key(key) {
                                            // Same callback contract as the other slots: success
                                            // records SUCCESS and failure records ERROR under the
                                            // primary key, which selects one of the branches
                                            // below.
                                            AdBanner(adItem = adItem,
                                                onCompleted = {
                                                    adItem.setSuccess()
                                                    bannerStatusMap[key] = BannerStatus.SUCCESS
                                                },
                                                onFailed = {
                                                    bannerStatusMap[key] = BannerStatus.ERROR
                                                }
                                            )
                                        }

                                        // LOADING shows a shimmer and ERROR swaps in the fallback
                                        // banner; with SUCCESS neither branch runs and only the
                                        // primary banner remains.
                                        if (bannerStatusMap[key] == BannerStatus.LOADING) {
                                           Box(
                                                modifier = Modifier
                                                    .width(320.dp)
                                                    .height(100.dp)
                                                    .shimmerEffect()
                                            )
                                        } else if (bannerStatusMap[key] == BannerStatus.ERROR){
                                            // Uses fixed ad data with no match or league pairs and
                                            // is cached under the fallback key, so it is built
                                            // once per event.
                                            val fallbackAdItem = bannerAdItemMap[fallbackKey] ?: AdItem(
                                                adsData = AdvertisingData(
                                                    "YOUR_AD_UNIT",
                                                    "YOUR_AD_CMS_ID",
                                                    hashMapOf(
                                                        "tvg_pos" to "EXTRA",
                                                        "tipo_pagina" to "placar-ge",
                                                    ),
                                                    "YOUR_AD_ACCOUNT_ID"
                                                ),
                                                isCriticalAd = true
                                            ).also { bannerAdItemMap[fallbackKey] = it }

                                            // A separate key block gives the fallback banner its
                                            // own identity, distinct from the primary's.
                                            key(fallbackKey) {
                                                // A fallback failure records ERROR for the fallback
                                                // key and also sets the odds flag to false directly,
                                                // without waiting for the next composition of this
                                                // slot.
                                                AdBanner(adItem = fallbackAdItem,
                                                    onCompleted = {
                                                        adItem.setSuccess()
                                                        bannerStatusMap[fallbackKey] = BannerStatus.SUCCESS
                                                    },
                                                    onFailed = {
                                                        bannerStatusMap[fallbackKey] = BannerStatus.ERROR
                                                        showBannerOddsState.value = false
                                                    }
                                                )

                                                // Shows the 320 by 100 shimmer in place of the
                                                // fallback until it reports success or failure.
                                                if (bannerStatusMap[fallbackKey] == BannerStatus.LOADING) {
                                                    Box(
                                                        modifier = Modifier
                                                            .width(320.dp)
                                                            .height(100.dp)
                                                            .shimmerEffect()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            // Listeners
                            onHighlightEmptyStateShowListener = { viewModel.onHighlightEmptyStateShow() },
                            onIxleDorShowListener = { sources -> viewModel.onIxleDorShow(sources) },
                            onScreenViewListener = { area -> viewModel.onScreenView(area) },
                            onEventShowListener = { area, position, event ->
                                viewModel.onEventShow(area, position, event)
                            },
                            onEventClickListener = { area, position, event ->
                                viewModel.onEventClick(area, position, event)
                            },
                            onHighlightEmptyStatePersonalizeButtonClickedListener = { viewModel.onHighlightEmptyStatePersonalizeButtonClick() },
                            onFilterSelectedListener = { filter -> viewModel.onFilterSelected(filter) },
                            onVideoItemClickListener = { videoId -> videoId?.also { viewModel.onVideoClick(it) }  },
                            onEditPreferencesButtonClickedListener = { viewModel.onEditPreferencesButtonClick() },
                            onIxleDorShowCloseButtonClickedListener = { eventIndex -> viewModel.onIxleDorShowCloseButtonClick(eventIndex) },
                            onIxleDorShowRequestDismissListener = { eventIndex -> viewModel.onIxleDorShowRequestDismiss(eventIndex) },
                            onFeaturedEventFocusedListener = { event -> viewModel.onFeaturedEventFocused(event) },
                            // Modifiers
                            showBannerOdds = showBannerOddsState.value,
                            hasFragmentBeenResumed = hasFragmentBeenResumedState.value,
                            modifier = Modifier.padding(innerPadding),
                            backgroundColor = surfaceNeutralLighterColor,
                            headerTextColor = contentOnNeutralStrongestColor,
                            contentSecondaryColor = contentOnNeutralStrongColor,
                            isDarkModeActive = isDarkModeActive
                        )
                    }
                }
            }

            // The ComposeView is returned as the fragment's root; its content is composed once it
            // is attached to a window.
            view
        }
    }
}
