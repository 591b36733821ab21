/*
 * Draws a team-selection banner and hands it to GeTooltip together with the caller's
 * tooltipConfig. The banner is a white strip holding a bordered gray card. The card has a
 * placeholder crest, a call-to-action line and a green "Personalizar" button. The button is the
 * only interactive element, and tapping it calls onCustomizeTeamClick.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.compose.R
import com.selvoro.compose.ui.components.tooltip.GeTooltip
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderBackground
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderHomePlaceHolder
import com.selvoro.compose.ui.theme.GreenSelectTeamHeaderButton
import com.selvoro.compose.ui.theme.White

/**
 * Holds no state. The whole layout is built inside a lambda that is passed as GeTooltip's first
 * argument. When no config is given, a default GeTooltipConfig() instance is used.
 */
@Composable
fun SelectTeamHeader(
    onCustomizeTeamClick: () -> Unit,
    tooltipConfig: GeTooltipConfig = GeTooltipConfig(),
) {
    GeTooltip(
        {
            // Padding comes after background, so the white fill also covers the 16dp side and 8dp
            // vertical margins around the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(White)
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
            ) {
                // Border and background share the same 8dp rounded shape, so the outline follows
                // the filled corners. The trailing 16dp padding insets the row from that outline.
                Box(
                    modifier = Modifier
                        .border(1.dp, GraySelectTeamHeaderHomePlaceHolder, RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(GraySelectTeamHeaderBackground, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                ) {
                    // Items are laid out as crest, text, button, with a fixed 8dp gap between each
                    // pair.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Sized by the drawable's own dimensions, since no size modifier is
                        // applied.
                        Image(
                            painter = painterResource(id = R.drawable.ic_team_placeholder_green),
                            contentDescription = "Escudo do time não selecionado",
                        )

                        // weight(1f) gives this text whatever width is left after the crest, the
                        // fixed 116dp button and the two 8dp gaps. Long text therefore wraps onto
                        // more lines instead of pushing the button out of the row.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "Vista a camisa do seu time do coração e personalize seu ge!",
                            color = Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 16.sp
                        )

                        // clip comes before clickable, so the click indication is confined to the
                        // 8dp rounded corners. The 116x32dp size stays fixed whatever the button
                        // label is.
                        Box(
                            modifier = Modifier
                                .width(116.dp)
                                .height(32.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                    BorderStroke(1.dp, GreenSelectTeamHeaderButton),
                                    RoundedCornerShape(8.dp)
                                )
                                .background(GreenSelectTeamHeaderButton, RoundedCornerShape(8.dp))
                                .clickable(onClick = onCustomizeTeamClick),
                            contentAlignment = Alignment.Center
                        ) {
                            // Has no explicit fontSize, so the size comes from the surrounding
                            // text style defaults.
                            Text(
                                text = "Personalizar",
                                color = White,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = GlobotipoFamily
                            )
                        }
                    }
                }
            }
        },
        tooltipConfig
    )
}

@Preview
@Composable
fun SelectTeamHeaderPreview() {
    // Uses a no-op click handler and the default tooltip config, so the preview renders without
    // any host state.
    SelectTeamHeader(
        onCustomizeTeamClick = {}
    )
}
