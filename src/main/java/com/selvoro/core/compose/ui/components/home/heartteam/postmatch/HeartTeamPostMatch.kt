/*
 * Renders a post-match card for a followed team: championship name, both teams with shields and
 * scores, optional penalty scores, an optional video thumbnail with a play icon, a date line and a
 * button that opens the match coverage. HeartTeamPostMatch derives three flags from the item on
 * every composition (featured video present, penalty score present, transmission URL non-empty).
 * These flags choose the text color, the button hierarchy, the gap before the score columns and
 * which optional elements are drawn. HeartTeamPostMatchRoute collects the view model's UI state,
 * reports through onLoadedChange whether an item exists, and forwards the card's click callbacks
 * to view-model methods.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.home.trendings.Overlay
import com.selvoro.core.compose.ui.components.home.trendings.OverlayGradientStyle
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.BannerAds
import com.selvoro.core.domain.entity.GenderData
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.entity.LiveWatchSources
import com.selvoro.core.domain.entity.TeamHighlightsScoreboard
import com.selvoro.core.domain.entity.TeamHighlightsScoreboardPenalty
import com.selvoro.core.domain.entity.utils.getUrlVideoImage

/**
 * Stateless card for one match item; the caller decides what clicks do. onClickCardItem and
 * onClickPlayIcon receive the featured video's caption and id, and fire only when the video, its
 * caption and its id are all non-null. onClickKnowMoreBtn receives transmissionUrl as it stands,
 * even when empty. isDarkTheme picks colors from Dark or Light and is passed on to GeButton.
 */
@Composable
fun HeartTeamPostMatch(
    heartTeamMatchItem: HeartTeamMatchItem,
    modifier: Modifier = Modifier,
    onClickCardItem: (String, Int) -> Unit,
    onClickPlayIcon: (String, Int) -> Unit,
    onClickKnowMoreBtn: (String) -> Unit,
    isDarkTheme: Boolean,
) {
    val context = LocalContext.current
    // These remembered holders keep no state of their own across compositions. The assignments
    // below overwrite each one from the current item before any read, so their initial values
    // never reach the UI.
    val hasVideo = remember { mutableStateOf(false) }
    val hasPenalty = remember { mutableStateOf(false) }
    val venueState = remember { mutableStateOf(false) }
    val paddingGap = remember { mutableStateOf(16.dp) }
    var buttonHierarchy = remember { mutableStateOf(ButtonHierarchy.PRIMARY) }

    // Background and border colors follow the theme alone and do not depend on whether a video is
    // shown.
    val backgroundColor =
        if (isDarkTheme) {
            Dark.surfaceNeutralMedium
        } else {
            Light.surfaceNeutralMedium
        }
    val textColor = remember { mutableStateOf(Dark.contentOnNeutralStronger) }
    val strockColor =
        if (isDarkTheme) {
            Dark.borderOnNeutralWeak
        } else {
            Light.borderOnNeutralWeak
        }

    // `let { true } ?: false` is true exactly when the value is non-null, so an empty featured
    // video object still counts as having a video. venueState is false for an empty transmission
    // URL, and GeButton then gets hasIcon = false.
    hasVideo.value = heartTeamMatchItem.featuredVideo?.let { true } ?: false
    hasPenalty.value = heartTeamMatchItem.scoreboard?.penalty?.let { true } ?: false
    venueState.value = (heartTeamMatchItem.transmissionUrl.isNotEmpty())

    // With a video, the thumbnail fills the card, so text uses the dark palette's content color
    // and the button uses PRIMARY_ALT. Without a video, text uses the content color of the
    // current theme's palette.
    if (hasVideo.value) {
        buttonHierarchy.value = ButtonHierarchy.PRIMARY_ALT
        textColor.value = Dark.contentOnNeutralStronger
    } else {
        buttonHierarchy.value = ButtonHierarchy.PRIMARY
        textColor.value = if (isDarkTheme) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    }

    // A penalty column adds a third column of digits to the row, so the gap before it shrinks from
    // 16 dp to 5 dp.
    if (hasPenalty.value) paddingGap.value = 5.dp else paddingGap.value = 16.dp

    // The card has a fixed 200 dp height, and the thumbnail fills that whole area.
    Card(
        modifier =
            modifier
                .height(200.dp)
                .fillMaxWidth(),
        border = BorderStroke(1.dp, strockColor),
        shape = RoundedCornerShape(15.dp),
    ) {
        // Box children are drawn in order: thumbnail, overlay, then the text column on top.
        // Tapping anywhere on the card calls onClickCardItem only when featuredVideo, its caption
        // and its id are all present. Otherwise the tap does nothing.
        Box(
            Modifier
                .background(backgroundColor)
                .clickable {
                    heartTeamMatchItem.featuredVideo?.let {
                        val videoCaption = it.caption
                        val videoId = it.id

                        if ((videoCaption != null) && (videoId != null)) {
                            onClickCardItem(videoCaption, videoId)
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            if (hasVideo.value) {
                // The thumbnail needs the video id as well as hasVideo; a video with a null id
                // shows no image and no overlay. The id goes through toInt() before
                // getUrlVideoImage builds the URL from it and the context.
                heartTeamMatchItem.featuredVideo?.id?.let {
                    val videoUrl = getUrlVideoImage(it.toInt(), context)

                    // The thumbnail is hidden from accessibility services because the play icon
                    // carries the spoken description. FillBounds stretches it to the card size
                    // without keeping its aspect ratio.
                    RemoteImage(
                        videoUrl,
                        null,
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .semantics {
                                    invisibleToUser()
                                },
                        contentScale = ContentScale.FillBounds,
                    )

                    // The overlay sits between the thumbnail and the text column, so it stays
                    // under the content.
                    Overlay(style = OverlayGradientStyle.FULL_IMAGE)
                }
            }

            // The 16 dp padding applies to all content. Only the thumbnail and overlay reach the
            // card edges.
            Column(
                modifier =
                    Modifier
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = heartTeamMatchItem.championshipName,
                    fontSize = 14.sp,
                    color = textColor.value,
                    fontFamily = GlobotipoFamily,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The home team sits in the first row and the away team in the second. The
                    // score columns use the same 3 dp spacing so each score lines up with its
                    // team.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Shield(shieldUrl = heartTeamMatchItem.homeTeamBadgeSvg)
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                text = heartTeamMatchItem.homeTeamName,
                                color = textColor.value,
                                fontFamily = GlobotipoFamily,
                                fontWeight = FontWeight.Bold,
                                fontSize = 18.sp,
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Shield(shieldUrl = heartTeamMatchItem.awayTeamBadgeSvg)
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = heartTeamMatchItem.awayTeamName,
                                fontSize = 18.sp,
                                color = textColor.value,
                                fontFamily = GlobotipoFamily,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }

                    // Pushes the score columns to the end of the row
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null scoreboard or a null score gives an empty string. The score Text
                        // stays in the layout but shows nothing.
                        val scoreHome = heartTeamMatchItem.scoreboard?.home?.toString() ?: ""
                        Text(
                            text = scoreHome,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textColor.value,
                            fontFamily = GlobotipoFamily,
                        )
                        val scoreAway = heartTeamMatchItem.scoreboard?.away?.toString() ?: ""
                        Text(
                            text = scoreAway,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = textColor.value,
                            fontFamily = GlobotipoFamily,
                        )
                    }
                    // Worked widths after the score column: with a penalty, 5 dp, then the penalty
                    // column, then 8 dp. With a video but no penalty, 16 dp plus 8 dp before the
                    // play icon. With neither, only 16 dp and nothing after it.
                    Spacer(modifier = Modifier.width(paddingGap.value))
                    if (hasPenalty.value) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(3.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Penalty scores are bracketed, so a home penalty of 3 shows as "[3]".
                            // A null value inside an existing penalty object shows "[]". The extra
                            // 5 dp bottom padding on the home entry adds to the column's 3 dp
                            // spacing.
                            val scorePenaltyHome = heartTeamMatchItem.scoreboard?.penalty?.home?.toString() ?: ""
                            Text(
                                modifier = Modifier.padding(end = 5.dp, bottom = 5.dp),
                                text = "[$scorePenaltyHome]",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = textColor.value,
                                fontFamily = GlobotipoFamily,
                            )

                            val scorePenaltyAway = heartTeamMatchItem.scoreboard?.penalty?.away?.toString() ?: ""
                            Text(
                                text = "[$scorePenaltyAway]",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = textColor.value,
                                fontFamily = GlobotipoFamily,
                            )
                        }
                    }
                    if (hasVideo.value || hasPenalty.value) Spacer(modifier = Modifier.width(8.dp))

                    if (hasVideo.value) {
                        // The play icon has its own clickable, which handles taps on the icon and
                        // calls onClickPlayIcon under the same caption-and-id check as the card.
                        // The card-wide clickable does not fire for those taps.
                        Image(
                            modifier =
                                Modifier
                                    .width(48.dp)
                                    .height(48.dp)
                                    .clickable {
                                        heartTeamMatchItem.featuredVideo?.let {
                                            val videoCaption = it.caption
                                            val videoId = it.id

                                            if ((videoCaption != null) && (videoId != null)) {
                                                onClickPlayIcon(videoCaption, videoId)
                                            }
                                        }
                                    }
                                    .semantics {
                                        // A null caption is interpolated as the text "null" in
                                        // this spoken description.
                                        contentDescription =
                                            "Video. ${heartTeamMatchItem.featuredVideo?.caption} .Toque para abrir o video."
                                    },
                            painter = painterResource(id = R.drawable.ic_post_match_cta_play),
                            contentDescription = null,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                // dateFormatPostMath is shown as given. No date formatting happens here.
                Text(
                    text = heartTeamMatchItem.dateFormatPostMath,
                    fontSize = 14.sp,
                    fontFamily = GlobotipoFamily,
                    color = textColor.value,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The label is uppercased at composition. hierarchy is PRIMARY_ALT over a video
                // thumbnail and PRIMARY otherwise. The click always passes transmissionUrl, even
                // when venueState is false.
                GeButton(
                    label = "Saiba como foi".uppercase(),
                    onClick = {
                        onClickKnowMoreBtn(heartTeamMatchItem.transmissionUrl)
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .semantics {
                                // The custom spoken description, with team names, scores and
                                // championship, is set only when a scoreboard exists. Without one,
                                // the button keeps the semantics GeButton gives it.
                                val scoreboard = heartTeamMatchItem.scoreboard
                                if (scoreboard != null) {
                                    contentDescription =
                                        "Jogo ${heartTeamMatchItem.homeTeamName} ${scoreboard.home}, " +
                                        "${heartTeamMatchItem.awayTeamName} ${scoreboard.away} " +
                                        "pelo ${heartTeamMatchItem.championshipName}. Saiba como foi."
                                }
                            },
                    hasIcon = venueState.value,
                    hierarchy = buttonHierarchy.value,
                    scale = ButtonScale.SMALL,
                    dark = isDarkTheme,
                )
            }
        }
    }
}

/**
 * Preview in dark theme with a sample item whose scoreboard is 0–0 with penalties 3–1, so the
 * penalty column and the 5 dp gap are exercised. The preview's callbacks ignore their arguments.
 */
@Preview
@Composable
fun HeartTeamPostMatchPreview() {
    val mockData =
        HeartTeamMatchItem(
            GenderData("O", "M"),
            "Mengão",
            "Mengão",
            "12/09 • 21:45",
            "Copa do Brasil",
            "https://static.example/media/championships/logo_default.png",
            262,
            "Flamengo",
            "https://static.example/media/organizations/2018/04/10/Flamengo-2018.svg",
            "https://static.example/media/organizations/2018/04/09/Flamengo-30.png",
            265,
            "Bahia",
            "https://static.example/media/organizations/2018/03/11/bahia.svg",
            "https://static.example/media/organizations/2014/04/14/bahia_30x30.png",
            true,
            true,
            listOf(
                LiveWatchSources(
                    "sportv",
                    "Globoplay + Canais ao Vivo",
                    "https://shop.example/sportv",
                    "Assine",
                    "https://static.example/media/broadcast/2023/04/14/Logo_sportv.png",
                    4,
                ),
            ),
            "https://portal.example/rj",
            "FUTURE",
            BannerAds(
                "95377733",
                "11413",
                "tvg_pgStr=globoesporte/rj/futebol/copa do brasil",
                "tvg_GE/Futebol/Copa_do_Brasil",
            ),
            326678,
            31,
            "copa-do-brasil",
            "Hoje • 21:45",
            TeamHighlightsScoreboard(
                home = 0,
                away = 0,
                penalty =
                    TeamHighlightsScoreboardPenalty(
                        home = 3,
                        away = 1,
                    ),
            ),
        )

    HeartTeamPostMatch(
        heartTeamMatchItem = mockData,
        onClickCardItem = { _, _ -> },
        onClickPlayIcon = { _, _ -> },
        onClickKnowMoreBtn = {},
        isDarkTheme = true,
    )
}

@Composable
fun HeartTeamPostMatchRoute(
    viewModel: HeartTeamPostMatchViewModel,
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    onLoadedChange: (Boolean) -> Unit = {},
) {
    // collectAsStateWithLifecycle gathers uiState only while the lifecycle is at least STARTED.
    // The last collected value stays in place while collection is paused.
    val heartTeamPostMatchUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val heartTeamMatchItem = heartTeamPostMatchUiState.data

    // A null item renders nothing. The parent still learns about it through onLoadedChange(false).
    if (heartTeamMatchItem == null) {
        // onLoadedChange runs during composition, so it is called again on every recomposition
        // with the same value, not only when loading state changes.
        onLoadedChange(false)
    } else {
        // Each card callback is forwarded unchanged to its view-model method. The play icon maps
        // to onClickCtaPlay, and the card tap maps to onClickCardItem.
        HeartTeamPostMatch(
            heartTeamMatchItem = heartTeamMatchItem,
            modifier = modifier,
            onClickCardItem = { videoCaption, videoId ->
                viewModel.onClickCardItem(videoCaption, videoId)
            },
            onClickPlayIcon = { videoCaption, videoId ->
                viewModel.onClickCtaPlay(videoCaption, videoId)
            },
            onClickKnowMoreBtn = {
                viewModel.onClickKnowMoreBtn(it)
            },
            isDarkTheme = isDarkTheme,
        )
        // true is reported after the card is emitted in this composition. The parent gets it on
        // each recomposition that has an item.
        onLoadedChange(true)
    }
}
