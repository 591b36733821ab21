/*
 * Renders the pre-match card for the user's favourite team, and the route that feeds it from a
 * view model. HeartTeamPreMatchRoute collects the view model's uiState and draws nothing until its
 * data is non-null. Once data arrives, it passes that HeartTeamMatchItem and its callbacks to
 * HeartTeamPreMatch, then places a TopBanner view and a spacer below it. HeartTeamPreMatch draws
 * its title through the two private helpers at the end of the file, which pick the name and the
 * gendered article. The item's flags and ids decide which buttons appear, whether the card is
 * clickable and whether the ad card is shown.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.prematch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.R
import com.selvoro.core.compose.extensions.shadow
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.components.home.favoriteteamhighlight.ChampionshipLabel
import com.selvoro.core.compose.ui.components.home.favoriteteamhighlight.FavoriteTeamAd
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.BlackAlpha10
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.BannerAds
import com.selvoro.core.domain.entity.Gender
import com.selvoro.core.domain.entity.GenderData
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.viewcomponents.TopBanner

/**
 * Stateless card driven entirely by heartTeamMatchItem and isDark; every callback defaults to a
 * no-op, so the preview can call it with only the item. The transmission callbacks receive the
 * item's transmissionUrl. The secondary callback receives the championship slug and both team ids
 * as strings.
 */
@Composable
fun HeartTeamPreMatch(
    heartTeamMatchItem: HeartTeamMatchItem,
    onCardClick: (transmissionUrl: String) -> Unit = {},
    onGoToScheduleClick: () -> Unit = {},
    onPrimaryBtnClick: (transmissionUrl: String) -> Unit = {},
    onSecondaryBtnClick: (championshipSlug: String, homeTeamId: String, awayTeamId: String) -> Unit = { _, _, _ -> },
    isDark: Boolean
) {
    // Each palette colour is picked once from Dark or Light according to isDark and reused below,
    // so switching theme only needs a different isDark value.
    val backgroundSecondary = if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary
    val surfaceNeutralMedium = if (isDark) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
    val contentOnNeutralStrongest = if (isDark) Dark.contentOnNeutralStrongest else Light.contentOnNeutralStrongest
    val contentThemeStrongest = if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest
    val borderOnNeutralWeak = if (isDark) Dark.borderOnNeutralWeak else Light.borderOnNeutralWeak

    // Outer container paints the section background across the full width; the header row and the
    // bordered card stack inside it from the top.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(backgroundSecondary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row: the weighted Spacer takes all free width, so the title stays at the
            // start while the schedule link and its arrow are pushed to the end.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = getFormatNextGameWithNickname(heartTeamMatchItem),
                        color = contentOnNeutralStrongest,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "ir para agenda",
                        color = contentThemeStrongest,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .clickable {
                                // Only the link text carries the click handler; the arrow image
                                // next to it is decorative, hidden from accessibility and not
                                // clickable.
                                onGoToScheduleClick()
                            }
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_forward),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(contentThemeStrongest),
                        modifier = Modifier
                            .size(10.dp)
                            .semantics { invisibleToUser() }
                    )
                },
            )
            // Padding comes first in the chain, so the shadow and the 0.5dp rounded border are
            // applied inside the 10dp outer margin rather than around it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 10.dp)
                    .shadow(
                        color = BlackAlpha10,
                        blurRadius = 8.dp,
                        offsetX = 5.dp,
                        offsetY = 5.dp
                    )
                    .border(
                        width = 0.5.dp,
                        color = borderOnNeutralWeak,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Inner box repeats the section background so the card body covers the area inside
                // the border.
                Box(
                    modifier = Modifier
                        .background(backgroundSecondary)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This clickable area covers the championship row, the teams row and the
                        // buttons row, but not the ad card below it, so taps on the ad never reach
                        // onCardClick.
                        Box(
                            modifier = Modifier.clickable {
                                // The card only opens the transmission when a pre-event link exists
                                if (heartTeamMatchItem.hasPreEventLink) {
                                    // Sends the same transmissionUrl as the "Saiba mais" button,
                                    // so both entry points lead to the same destination.
                                    onCardClick(heartTeamMatchItem.transmissionUrl)
                                }
                            },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(surfaceNeutralMedium),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The championship label sits at the start and the weighted Spacer
                                // pushes the formatted pre-match date to the end of the row.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 12.dp, top = 16.dp, end = 12.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    content = {
                                        ChampionshipLabel(
                                            heartTeamMatchItem.championshipName,
                                            heartTeamMatchItem.championshipBadge,
                                            color = contentThemeStrongest
                                        )
                                        Spacer(modifier = Modifier.weight(1f))
                                        Text(
                                            text = heartTeamMatchItem.dateFormatPreMath,
                                            color = contentOnNeutralStrongest,
                                            fontSize = 12.sp,
                                            lineHeight = 16.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = GlobotipoFamily,
                                            modifier = Modifier.padding(start = 4.dp)
                                        )
                                    }
                                )
                                // Both name boxes are fixed at 135dp, so the shields block stays
                                // centred whatever the name lengths. The home name aligns toward
                                // the centre (CenterEnd) and the away name aligns toward the
                                // centre (CenterStart).
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top,
                                    content = {
                                        Box(modifier = Modifier.width(135.dp), contentAlignment = Alignment.CenterEnd) {
                                            // Long names are cut to a single line with an ellipsis
                                            // instead of wrapping, keeping the row height fixed.
                                            Text(
                                                text = heartTeamMatchItem.homeTeamName,
                                                color = contentOnNeutralStrongest,
                                                fontSize = 18.sp,
                                                lineHeight = 20.sp,
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = GlobotipoFamily,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                        }
                                        Box(
                                            modifier = Modifier
                                                .padding(start = 8.dp, end = 8.dp)
                                                .semantics { invisibleToUser() },
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // The enclosing Box marks the shields and the dash as
                                            // invisible to accessibility, so screen readers
                                            // announce only the two team names.
                                            Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top,
                                                content = {
                                                    Shield(
                                                        if (heartTeamMatchItem.homeTeamBadgeSvg.isEmpty()) {
                                                            // The PNG badge is used only when the SVG value is
                                                            // an empty string; a non-empty SVG always wins. If
                                                            // both are empty, Shield receives an empty string.
                                                            heartTeamMatchItem.homeTeamBadgePng
                                                        } else {
                                                            heartTeamMatchItem.homeTeamBadgeSvg
                                                        },
                                                        placeholderShieldSize = ShieldSize.SIZE_24
                                                    )
                                                    Text(
                                                        text = "-",
                                                        color = contentOnNeutralStrongest,
                                                        fontSize = 18.sp,
                                                        lineHeight = 20.sp,
                                                        fontWeight = FontWeight.Bold,
                                                        fontFamily = GlobotipoFamily,
                                                        modifier = Modifier
                                                            .semantics { invisibleToUser() }
                                                            .padding(start = 4.dp, end = 4.dp),
                                                    )
                                                    Shield(
                                                        if (heartTeamMatchItem.awayTeamBadgeSvg.isEmpty()) {
                                                            // Same SVG-over-PNG choice as the home shield,
                                                            // applied to the away team's badges.
                                                            heartTeamMatchItem.awayTeamBadgePng
                                                        } else {
                                                            heartTeamMatchItem.awayTeamBadgeSvg
                                                        },
                                                        placeholderShieldSize = ShieldSize.SIZE_24
                                                    )
                                                }
                                            )
                                        }
                                        Box(modifier = Modifier.width(135.dp), contentAlignment = Alignment.CenterStart) {
                                            Text(
                                                text = heartTeamMatchItem.awayTeamName,
                                                color = contentOnNeutralStrongest,
                                                fontSize = 18.sp,
                                                lineHeight = 20.sp,
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = GlobotipoFamily,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                        }
                                    }
                                )
                                // Action row: one primary button always appears, and a second
                                // button is added only when transmissions exist.
                                Row(
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    content = {
                                        if (heartTeamMatchItem.hasPreEventLink) {
                                            // With a pre-event link, the primary button is
                                            // actionable and passes true in the positional slot
                                            // after modifier. It also forwards isDark as both dark
                                            // and highContrast.
                                            GeButton(
                                                label = "Saiba mais",
                                                onClick = { onPrimaryBtnClick(heartTeamMatchItem.transmissionUrl) },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .weight(1.0f),
                                                true,
                                                ButtonHierarchy.PRIMARY,
                                                dark = isDark,
                                                highContrast = isDark,
                                                scale = ButtonScale.SMALL
                                            )
                                        } else {
                                            // Without a link, the button gets an empty onClick and
                                            // false in the same positional slot. It omits dark and
                                            // highContrast, so GeButton's own defaults apply to
                                            // those.
                                            GeButton(
                                                label = "Sem cobertura",
                                                onClick = {},
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .weight(1.0f),
                                                false,
                                                ButtonHierarchy.PRIMARY,
                                                scale = ButtonScale.SMALL
                                            )
                                        }
                                        if (heartTeamMatchItem.hasTransmissions) {
                                            // The padding-only Spacer gives an 8dp gap. Both
                                            // buttons use weight 1f, so together they split the
                                            // row width evenly, and a lone primary button takes
                                            // the whole row.
                                            Spacer(Modifier.padding(start = 8.dp))
                                            // The team ids are converted with toString because the
                                            // callback takes them as strings. The slug is passed
                                            // through unchanged.
                                            GeButton(
                                                label = "Onde assistir",
                                                onClick = {
                                                    onSecondaryBtnClick(
                                                        heartTeamMatchItem.championshipSlug,
                                                        heartTeamMatchItem.homeTeamId.toString(),
                                                        heartTeamMatchItem.awayTeamId.toString()
                                                    )
                                                },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .weight(1.0f),
                                                hierarchy = ButtonHierarchy.SECONDARY,
                                                dark = isDark,
                                                hasIcon = true,
                                                icon = R.drawable.ic_transmission_tv,
                                                scale = ButtonScale.SMALL,
                                            )
                                        }
                                    }
                                )
                            }
                        }

                        // A zero matchId or championshipId is treated as absent. The ad card is
                        // shown only when both are non-zero, so the preview item with zeros shows
                        // no ad.
                        if (heartTeamMatchItem.matchId != 0 && heartTeamMatchItem.championshipId != 0) {
                            // Only the bottom corners are rounded, so the ad card sits flush under
                            // the match content and closes the card's outline.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = 8.dp,
                                    bottomEnd = 8.dp
                                ),
                                border = BorderStroke(1.dp, borderOnNeutralWeak)
                            ) {
                                // Null ad fields are replaced with empty strings before reaching
                                // FavoriteTeamAd. championshipId is passed as leagueId.
                                FavoriteTeamAd(
                                    adAccountId = heartTeamMatchItem.ads.adAccountId ?: "",
                                    adCmsId = heartTeamMatchItem.ads.adCmsId ?: "",
                                    adCustomData = heartTeamMatchItem.ads.adCustomData ?: "",
                                    adUnit = heartTeamMatchItem.ads.adUnit ?: "",
                                    matchId = heartTeamMatchItem.matchId,
                                    leagueId = heartTeamMatchItem.championshipId
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview only; it relies on the default no-op callbacks.
 */
@Preview
@Composable
fun HeartTeamPreMatchPreview() {
    // Sample item with empty badges, zero ids and both flags false. The preview therefore shows
    // the "Sem cobertura" button, no "Onde assistir" button and no ad card. Its popularName
    // "Papão" (5 characters) is shorter than nickname "Paysandu" (8), so the title uses "Papão".
    val fakeHeartTeamMatchItem = HeartTeamMatchItem(
        gender = GenderData(definiteArticle = "O", abbreviation = "M"),
        nickname = "Paysandu",
        popularName = "Papão",
        dateFormatPreMath = "06/12 • 21:30",
        championshipName = "Brasileirão Série A",
        championshipBadge = "",
        championshipId = 0,
        homeTeamName = "Paysandu",
        homeTeamBadgePng = "",
        homeTeamBadgeSvg = "",
        homeTeamId = 0,
        awayTeamName = "Santos",
        awayTeamBadgePng = "",
        awayTeamBadgeSvg = "",
        awayTeamId = 0,
        hasTransmissions = false,
        hasPreEventLink = false,
        liveWatchData = emptyList(),
        moment = "NOW",
        transmissionUrl = "",
        ads = BannerAds("", "", "", ""),
        matchId = 0,
        championshipSlug = "campeonato-brasileiro-b",
        dateFormatPostMath = "",
    )

    // Renders the dark variant; isDark = true also selects the Dark palette for every colour
    // above.
    HeartTeamPreMatch(fakeHeartTeamMatchItem, isDark = true)
}

/**
 * Wires the view model state to the card and adds the top banner below it; all callbacks are
 * passed straight through to HeartTeamPreMatch.
 */
@Composable
fun HeartTeamPreMatchRoute(
    viewModel: HeartTeamPreMatchViewModel,
    onGoToScheduleClick: () -> Unit,
    onCardClick: (transmissionUrl: String) -> Unit,
    onPrimaryBtnClick: (transmissionUrl: String) -> Unit,
    onSecondaryBtnClick: (championshipSlug: String, homeTeamId: String, awayTeamId: String) -> Unit,
    isDark: Boolean
) {
    // collectAsStateWithLifecycle only collects while the given lifecycle is at least STARTED (its
    // default). When the owner drops below that, collection stops and the last value is kept.
    val uiStateWithLifecycle by viewModel.uiState.collectAsStateWithLifecycle(
        lifecycleOwner = LocalLifecycleOwner.current
    )

    // While data is null, nothing is emitted: no card, no banner and no trailing spacer.
    uiStateWithLifecycle.data?.let {
        Column {
            HeartTeamPreMatch(
                it,
                onCardClick = onCardClick,
                onGoToScheduleClick = onGoToScheduleClick,
                onPrimaryBtnClick = onPrimaryBtnClick,
                onSecondaryBtnClick = onSecondaryBtnClick,
                isDark = isDark
            )
            // The TopBanner view is built once by the factory. With no update lambda,
            // recomposition does not reconfigure it.
            AndroidView(
                factory = { context -> TopBanner(context) },
                modifier = Modifier.fillMaxWidth()
            )
            // Adds 8dp of space below the banner before whatever follows this section.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Builds the header title as "Próximo jogo" plus a gendered article and the chosen name.
 */
private fun getFormatNextGameWithNickname(heartTeamMatchItem: HeartTeamMatchItem): String {
    val nickName = nickNameOrPopularNameDecision(heartTeamMatchItem)
    // Only an abbreviation equal to Gender.MALE's gets "do"; any other value, including an
    // unexpected one, falls into the else branch and gets "da".
    return when (heartTeamMatchItem.gender.abbreviation) {
        Gender.MALE.abbreviation -> {
            "Próximo jogo do $nickName"
        }

        else -> {
            "Próximo jogo da $nickName"
        }
    }
}

/**
 * Picks the shorter of the two names. popularName wins only when it is non-null and strictly
 * shorter than nickname. For example, "Papão" (5) beats "Paysandu" (8), but on equal lengths the
 * nickname is kept.
 */
private fun nickNameOrPopularNameDecision(heartTeamMatchItem: HeartTeamMatchItem): String = if (
    heartTeamMatchItem.popularName != null &&
    heartTeamMatchItem.popularName.length < heartTeamMatchItem.nickname.length
) {
    // Reached only after the null check above has passed, so a non-null popularName is returned
    // here.
    heartTeamMatchItem.popularName
} else {
    // Fallback when popularName is null, or is not strictly shorter than nickname.
    heartTeamMatchItem.nickname
}
