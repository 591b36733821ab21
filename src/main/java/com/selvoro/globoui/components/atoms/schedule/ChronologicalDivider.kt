/*
 * Draws one full-width schedule row 34dp tall. The row has a 32dp band with a 4dp accent bar at
 * its start, an optional one-line bold label, and a ScheduleDivider below. The `selected` and
 * `emphasized` flags together pick the colors of the band and the accent bar. The `color`
 * parameter paints both the outer background and the divider.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.paletteColorAlpha
import theme.paletteColorBravo
import ui.theme.paletteColorNine
import ui.theme.paletteColorNineteen
import ui.theme.paletteColorOne
import ui.theme.paletteColorThirteen
import ui.theme.paletteColorTwentyFive
import ui.theme.paletteColorTwentySix
import ui.theme.paletteColorTwo
import ui.theme.FontFamilies.primaryFontFamily

@Composable
fun renderChronologicalDivider(
    selected: Boolean,
    modifier: Modifier = Modifier,
    label: String? = null,
    color: Color = Color.White,
    textColor: Color = Color.paletteColorTwentyFive,
    emphasized: Boolean = false,
) {
    // The column is fixed at 34dp and the band is 32dp, so 2dp of the column's `color` background
    // lies under the band and above the space given to ScheduleDivider.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(34.dp)
                .background(color = color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(
                        color =
                            when {
                                // The combined case must be tested first. If `selected ->` came
                                // before it, a selected and emphasized row would take
                                // paletteColorTwo and never reach paletteColorAlpha. The four flag
                                // combinations map to four band colors.
                                selected && emphasized -> Color.paletteColorAlpha
                                selected -> Color.paletteColorTwo
                                emphasized -> Color.paletteColorBravo
                                else -> Color.paletteColorOne
                            },
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Vertical accent bar at the start of the row
            Box(
                modifier =
                    Modifier
                        .width(4.dp)
                        .fillMaxHeight()
                        .background(
                            color =
                                when {
                                    // This follows the same branch order as the band's `when`, so
                                    // each flag combination gives a matching pair of band and bar
                                    // colors. For example, unselected and emphasized gives
                                    // paletteColorBravo for the band and paletteColorTwentySix for
                                    // the bar.
                                    selected && emphasized -> Color.paletteColorNine
                                    selected -> Color.paletteColorNineteen
                                    emphasized -> Color.paletteColorTwentySix
                                    else -> Color.paletteColorThirteen
                                },
                        ),
            )
            // A null or empty label skips both the 8dp spacer and the text, so the row shows only
            // the accent bar on the band color.
            if (!label.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
                // `label` is smart-cast to non-null here by the check above. A label too long for
                // the row is cut to one line and ends with an ellipsis.
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The divider gets the same `color` as the column background, not one of the flag-based
        // colors.
        ScheduleDivider(color = color)
    }
}
