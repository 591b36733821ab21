/*
 * Renders a modal bottom sheet that lists where a match can be watched. The sheet has a header
 * with a title and a close icon, the championship badge and name, and the home and away teams with
 * their shields. Below that, a scrolling list shows one row per watch source in the match item.
 * All colors switch between a dark and a light palette by the single isDarkMode flag, and shield
 * sizes come from ShieldSize constants. The caller's ModalBottomSheetState alone decides when the
 * sheet shows or hides; the sheet only reports a close tap through onClickClose, and a preview
 * builds sample data to show it expanded in dark mode.
 */
package com.selvoro.core.compose.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.BannerAds
import com.selvoro.core.domain.entity.GenderData
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.entity.LiveWatchSources

/**
 * Stateless over its inputs: heartTeamMatchItem supplies every text, badge URL and the source
 * list, and modalSheetState decides visibility. onClickClose has to make the caller hide the
 * sheet, because drag gestures are off and nothing here changes the state.
 */
@Composable
fun IxleDorBottomSheet(
    heartTeamMatchItem: HeartTeamMatchItem,
    modalSheetState: ModalBottomSheetState,
    isDarkMode: Boolean = false,
    onClickClose: () -> Unit
) {
    // One size shared by the championship badge and both team shields; the source logos in the
    // list use SIZE_48 instead.
    val shieldSize = ShieldSize.SIZE_24
    // content is empty, so the layout draws only the sheet over its scrim. sheetGesturesEnabled =
    // false stops drag-to-dismiss, and the transparent sheet background lets the inner Column's
    // color show inside the rounded top corners.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .background(if (isDarkMode) Dark.surfaceNeutralLighter else Color.White)
                    .padding(top = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the header gets the 12 dp side padding; the LazyColumn sits outside it, so
                // its divider lines span the full sheet width.
                Column(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and close icon share one Box, with the title centered vertically at
                    // the start and the icon pinned to the top end, so both sit on one line
                    // without a Row.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            "Onde assistir?",
                            modifier = Modifier.align(Alignment.CenterStart),
                            color = if (isDarkMode) Color.White else Gray130,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily
                        )
                        // With a null contentDescription and invisibleToUser, accessibility
                        // services skip this icon; its click only forwards to onClickClose and
                        // does not touch the sheet state.
                        Icon(
                            painter = painterResource(R.drawable.close_modal),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics {
                                    invisibleToUser()
                                }
                                .align(Alignment.TopEnd)
                                .clickable { onClickClose() },
                            tint = if (isDarkMode) Dark.contentOnNeutralWeak else Gray80
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The championship badge uses the same placeholder drawable for both the
                        // loading and the error state.
                        Shield(
                            shieldUrl = heartTeamMatchItem.championshipBadge,
                            loadingResource = R.drawable.icon_championship_placeholder,
                            errorResource = R.drawable.icon_championship_placeholder,
                            colorFilter = if (isDarkMode && heartTeamMatchItem.championshipBadge.contains("championships/logo_default"))
                                ColorFilter.tint(color = Color.White)
                            else null,
                            placeholderShieldSize = shieldSize
                        )
                        Text(
                            heartTeamMatchItem.championshipName,
                            modifier = Modifier.padding(
                                start = 4.dp
                            ),
                            color = if (isDarkMode) Dark.contentThemeStrongest else Green120,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily
                        )
                        // Fixed label placed after the championship name, shown in white on dark
                        // or black on light.
                        Text(
                            "Futebol",
                            modifier = Modifier.padding(
                                start = 4.dp
                            ),
                            color = if (isDarkMode) Color.White else Color.Black,
                            fontSize = 12.sp,
                            fontFamily = GlobotipoFamily
                        )
                    }

                    // The home and away rows differ only in the fields they read and their top
                    // padding. The 16 dp above the home row separates the teams from the
                    // championship line, and the 8 dp above the away row keeps the pair close.
                    Row(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Shield(
                            shieldUrl = heartTeamMatchItem.homeTeamBadgeSvg,
                            placeholderShieldSize = shieldSize
                        )
                        Text(
                            heartTeamMatchItem.homeTeamName,
                            modifier = Modifier.padding(
                                start = 4.dp
                            ),
                            color = if (isDarkMode) Color.White else Gray130,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Shield(
                            shieldUrl = heartTeamMatchItem.awayTeamBadgeSvg,
                            placeholderShieldSize = shieldSize
                        )
                        Text(
                            heartTeamMatchItem.awayTeamName,
                            modifier = Modifier.padding(
                                start = 4.dp
                            ),
                            color = if (isDarkMode) Color.White else Gray130,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily
                        )
                    }
                }
                LazyColumn(
                    modifier = Modifier.padding(top = 8.dp),
                ) {
                    // One item per entry of liveWatchData; an empty list renders no rows and no
                    // dividers, leaving only the header.
                    items(heartTeamMatchItem.liveWatchData) {
                        // Each item begins with a 0.25 dp divider, so a line sits above every
                        // source, the first included, and none follows the last one.
                        Spacer(
                            Modifier
                                .height(0.25.dp)
                                .fillMaxWidth()
                                .background(color = if (isDarkMode) Dark.borderOnNeutralWeak else Gray30)
                        )

                        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            // A null logo, name or description falls back to an empty string so
                            // the composables receive non-null text. The logo reuses one
                            // transmission placeholder drawable for both loading and error.
                            Shield(
                                shieldUrl = it.logoUrl ?: "",
                                placeholderShieldSize = ShieldSize.SIZE_48,
                                errorResource = R.drawable.ic_transmission_place_holder,
                                loadingResource = R.drawable.ic_transmission_place_holder
                            )
                            // The fixed 37 dp height gives the name (pinned top-start) and the
                            // description (pinned bottom-start) fixed positions, so the spacing
                            // between the two lines does not depend on the text.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(37.dp)
                                    .padding(start = 8.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    it.name ?: "",
                                    modifier = Modifier.align(Alignment.TopStart),
                                    color = if (isDarkMode) Color.White else Gray130,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = GlobotipoFamily
                                )
                                Text(
                                    it.description ?: "",
                                    modifier = Modifier.align(Alignment.BottomStart),
                                    color = if (isDarkMode) Color.White else Gray130,
                                    fontSize = 14.sp,
                                    fontFamily = GlobotipoFamily
                                )
                            }
                        }
                    }
                }
            }
        },
        sheetState = modalSheetState,
        content = { },
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        sheetBackgroundColor = Color.Transparent,
    )
}

@Composable
@Preview
fun WhereWatchBottomSheetPreview() {
    // Three sample sources, each built from two strings, fill the scrolling list in the preview.
    val dataListLiveDataArray = listOf(
        LiveWatchSources("Globo", "Confira a programação local"),
        LiveWatchSources("sportv", "Globoplay + canais ao vivo"),
        LiveWatchSources("Premiere", "a partir de R$ 29,90 por mês"),
    )
    // Arguments are positional, so their order must follow the HeartTeamMatchItem constructor; the
    // sample source list above is one of them, and most text fields are left empty.
    val heartTeamMatchItem = HeartTeamMatchItem(
        GenderData("", ""),
        "",
        "",
        "",
        "Brasileirão Série A",
        "",
        262,
        "Flamengo",
        "",
        "",
        372,
        "Corinthians",
        "",
        "",
        true,
        true,
        dataListLiveDataArray,
        "",
        "",
        BannerAds(),
        0,
        0,
        "",
        ""
    )
    // Starting Expanded with skipHalfExpanded = true makes the preview draw the sheet fully open,
    // with no half-open step.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )

    // isDarkMode is true, so the preview shows the dark palette; onClickClose does nothing here,
    // and with gestures off the preview sheet stays open.
    IxleDorBottomSheet(
        heartTeamMatchItem = heartTeamMatchItem,
        modalSheetState = modalBottomSheetState,
        isDarkMode = true,
        onClickClose = {}
    )
}
