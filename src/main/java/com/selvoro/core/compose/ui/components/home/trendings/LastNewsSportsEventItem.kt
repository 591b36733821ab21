/*
 * Draws a home-feed card for a sports match: a header image, the championship name, one row per
 * team with shield, name, score and optional penalty count, and a status badge in the top-left
 * corner. LastNewsSportsEventItem reads everything from a single Item and its nested match,
 * replacing each missing value with an empty string, zero or a default object, so no branch needs
 * a null check. The text colour follows isDarkTheme, and the background comes from the caller's
 * team colour. The preview function calls it with sample data for the IDE.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.components.home.liverail.StatusEndedEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusLiveEventBadge
import com.selvoro.core.compose.ui.components.home.liverail.StatusPreEventBadge
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.data.features.newhome.model.Item

/**
 * Stateless composable: each recomposition rebuilds the card from item alone, and taps go to
 * onClick through BaseCard.
 */
@Composable
fun LastNewsSportsEventItem(
    sportsTeamBackground: Color? = null,
    isDarkTheme: Boolean? = false,
    item: Item,
    onClick: () -> Unit,
) {
    // A null title becomes an empty string, so BaseCard always receives text.
    val title = item.title ?: ""
    // A default-constructed Item.Image stands in when the item has none, so BaseImageContent is
    // always given a non-null image.
    val image = item.image ?: Item.Image()
    // Without a team colour, the whole card area behind the image and text uses Green120.
    val backgroundColor = sportsTeamBackground ?: Green120
    // isDarkTheme is nullable, and comparing it with true treats null the same as false, so null
    // uses the light palette.
    val textColor = if (isDarkTheme == true) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium

    // BaseCard receives the title and click handler, and the trailing lambda becomes the card's
    // body.
    BaseCard(
        isDarkTheme = isDarkTheme,
        title = title,
        onClick = onClick
    ) {
        // A Box with TopStart alignment lets the status badge, drawn after the Column, sit on top
        // of the image's top-left corner instead of taking space in the layout.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // height(28.dp) is applied before padding(top = 12.dp), so the padding is taken out of
            // the 28dp, leaving 16dp of height for the badge itself.
            val badgeModifier = Modifier.height(28.dp).padding(top = 12.dp)

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BaseImageContent(image = image, isDarkTheme = false, isVideo = false)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The championship line is always laid out. When it is missing it stays empty,
                    // but its 12dp padding still takes space.
                    val championship = item.match?.championship ?: ""
                    Text(
                        modifier = Modifier
                            .padding(12.dp)
                        ,
                        text = championship,
                        color = textColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                    )

                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The home row and the away row below are built the same way, so
                            // changes to one normally need the same change in the other.
                            val team = item.match?.homeTeam
                            Shield(
                                team?.logoUrl ?: "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .semantics {
                                        // The shield is hidden from accessibility services, so a
                                        // screen reader announces the team name and score without
                                        // an extra image element.
                                        invisibleToUser()
                                    },
                                placeholderShieldSize = ShieldSize.SIZE_24,
                            )

                            // The 24dp shield and 8dp spacer have fixed widths. The weighted texts
                            // split only the width that is left over.
                            Spacer(modifier = Modifier.width(8.dp))
                            // With no penalty column, the weights are 5 and 0.7, so the name gets
                            // 5/5.7, about 88% of the remaining width. Long names are cut with an
                            // ellipsis on one line.
                            Text(
                                modifier = Modifier.weight(5f, fill = true),
                                text = team?.name ?: "",
                                color = textColor,
                                fontSize = 14.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = GlobotipoFamily,
                            )
                            // A null score becomes an empty string, so the column keeps its width
                            // but shows nothing.
                            Text(
                                modifier = Modifier.weight(0.7f),
                                text = team?.score?.toString() ?: "",
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = GlobotipoFamily,
                            )
                            // The penalty column appears on both rows whenever either team has a
                            // positive count. For example, home 4 and away 0 show "(4)" and "(0)",
                            // which keeps the two rows' columns aligned.
                            item.match?.let { match ->
                                val homePenalties = match.homeTeam?.penalties ?: 0
                                val awayPenalties = match.awayTeam?.penalties ?: 0
                                // When the column is present, the weights add up to 6.7, so the
                                // name drops to about 75%, the score to about 10% and the
                                // penalties to about 15%.
                                if (homePenalties > 0 || awayPenalties > 0) {
                                    Text(
                                        modifier = Modifier.weight(1f),
                                        text = "($homePenalties)",
                                        color = textColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = GlobotipoFamily,
                                    )
                                }
                            }
                        }
                        // The 2dp top padding separates the away row from the home row. Otherwise
                        // it is laid out the same way.
                        Row(
                            modifier = Modifier
                                .padding(top = 2.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val team = item.match?.awayTeam
                            Shield(
                                team?.logoUrl ?: "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .semantics {
                                        invisibleToUser()
                                    },
                                placeholderShieldSize = ShieldSize.SIZE_24,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                modifier = Modifier.weight(5f, fill = true),
                                text = team?.name ?: "",
                                color = textColor,
                                fontSize = 14.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = GlobotipoFamily,
                            )
                            Text(
                                modifier = Modifier.weight(0.7f),
                                text = team?.score?.toString() ?: "",
                                color = textColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = GlobotipoFamily,
                            )
                            item.match?.let { match ->
                                val homePenalties = match.homeTeam?.penalties ?: 0
                                val awayPenalties = match.awayTeam?.penalties ?: 0
                                // This uses the same either-team test as the home row. That keeps
                                // both rows switching the extra column together.
                                if (homePenalties > 0 || awayPenalties > 0) {
                                    Text(
                                        modifier = Modifier.weight(1f),
                                        text = "($awayPenalties)",
                                        color = textColor,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = GlobotipoFamily,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The status is matched as exact strings. A null status, or any value not listed,
            // falls to the empty else branch and no badge is drawn.
            when (item.match?.status) {
                "Em Andamento", "EM_ANDAMENTO" -> {
                    StatusLiveEventBadge(modifier = badgeModifier)
                }
                "ENCERRADA" -> {
                    StatusEndedEventBadge(
                        modifier = badgeModifier,
                    )
                }
                "CRIADA" -> {
                    StatusPreEventBadge(modifier = badgeModifier)
                }
                else -> {}
            }
        }
    }
}

/**
 * This is a preview only. It passes a red team colour, leaves isDarkTheme at its default of false,
 * and uses a status that selects the live badge.
 */
@Preview
@Composable
fun LiveNewsSportsEventItemPreview() {
    // The trailing empty lambda fills onClick, so tapping the preview does nothing.
    LastNewsSportsEventItem(
        sportsTeamBackground = Color.Red,
        item = Item(
            match = Item.Match(
                championship = "Série A",
                status = "EM_ANDAMENTO",
                homeTeam = Item.Team("Flamengo", 2, 4),
                awayTeam = Item.Team("Palmeiras", 0, 2)
            ),
            image = Item.Image(
                url = "https://images.example/sample/810x456/match.jpg"
            ),
        ),
    ) {
    }
}
