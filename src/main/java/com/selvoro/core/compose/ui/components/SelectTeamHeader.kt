/*
 * Draws a "choose your team" header card: a white padded strip holding a rounded gray card with a
 * placeholder crest, a prompt text and a green "Personalizar" button. The finished content is
 * handed to GeTooltip as a lambda, along with the caller's GeTooltipConfig. The header keeps no
 * state of its own. A tap on the button only invokes the caller's onCustomizeTeamClick. A preview
 * renders it at 430 by 80 dp with a no-op callback.
 */
package com.selvoro.core.compose.ui.components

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
import com.selvoro.core.R
import com.selvoro.compose.ui.components.tooltip.GeTooltip
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderBackground
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderHomePlaceHolder
import com.selvoro.compose.ui.theme.GreenSelectTeamHeaderButton
import com.selvoro.core.compose.ui.theme.White

/**
 * When callers omit tooltipConfig, a new GeTooltipConfig() is built on every call, since Kotlin
 * evaluates default arguments per call.
 */
@Composable
fun SelectTeamHeader(
    onCustomizeTeamClick: () -> Unit,
    tooltipConfig: GeTooltipConfig = GeTooltipConfig(),
) {
    // Both arguments are positional: the composable content comes first and the config is passed
    // through unchanged second.
    GeTooltip(
        {
            // The background comes before the padding in the chain, so the white fill also covers
            // the 16 dp side and 8 dp top and bottom insets around the card.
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
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The border and the background share the same 8 dp rounded shape, so the fill
                // stays within the outline. The padding comes last in the chain, so the 16 dp
                // inset applies only to the row inside.
                Box(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = GraySelectTeamHeaderHomePlaceHolder,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(GraySelectTeamHeaderBackground, RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // spacedBy puts 8 dp between the crest, the prompt and the button.
                    Row(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Accessibility services read this description for the placeholder crest.
                        Image(
                            painter = painterResource(id = R.drawable.ic_team_placeholder_green),
                            contentDescription = "Escudo do time não selecionado"
                        )
                        // weight(1f) gives the prompt whatever width is left after the crest and
                        // the fixed 116 dp button. A long text therefore wraps onto more lines
                        // instead of pushing the button out of the row.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "Vista a camisa do seu time do coração e personalize seu ge!",
                            color = Gray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 16.sp
                        )
                        // The clip comes before clickable, so the press ripple is cut to the same
                        // 8 dp rounded shape as the fill. The border uses the fill color, so it
                        // does not show as a separate outline.
                        Box(
                            modifier = Modifier
                                .width(116.dp)
                                .height(32.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(
                                    BorderStroke(1.dp, GreenSelectTeamHeaderButton),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .background(
                                    color = GreenSelectTeamHeaderButton,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable(
                                    onClick = { onCustomizeTeamClick() }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // No fontSize is set here, so the label uses the default size rather
                            // than the prompt's 14 sp.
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

/**
 * The fixed 430 by 80 dp frame shows how the row fits on a wide phone.
 */
@Preview(heightDp = 80, widthDp = 430)
@Composable
fun SelectTeamHeaderPreview() {
    // The callback does nothing, and the tooltip config stays at its default.
    SelectTeamHeader(
        onCustomizeTeamClick = {}
    )
}
