/*
 * Shows a modal bottom sheet that lists where a match can be watched. It has a fixed title, a
 * caption with the sport and the championship, optional rows for the home and away teams, and one
 * row for each live watch source, with dividers between them. A close icon sits over the top-end
 * corner. The caller controls dismissal: a swipe or scrim tap goes to onDismissRequest, and the
 * icon goes to onCloseButtonClick. The content sits in a Box, so the icon overlays the column and
 * takes no layout space.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.R
import com.selvoro.globoui.components.atoms.ixledor.LiveSourceDivider
import com.selvoro.globoui.components.atoms.ixledor.LiveSourceRow
import com.selvoro.globoui.components.atoms.ixledor.TeamRow
import model.HighlightItem
import model.Team
import ui.theme.FontFamilies.getPrimaryFontFamily
import theme.primaryText
import theme.secondaryText

/**
 * When state is left out, a sheet state is remembered inside this composition. A caller that needs
 * to hide or expand the sheet from code must create and pass its own state. homeTeam and awayTeam
 * are independent: zero, one or both may be given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("MagicNumber", "InputSizeDp")
@Composable
fun IxleDorBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    championshipName: String,
    sportName: String,
    liveWatchSources: List<HighlightItem>,
    onDismissRequest: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    homeTeam: Team? = null,
    awayTeam: Team? = null,
) {
    // Only the top two corners are rounded, by 8dp. Setting dragHandle to null removes the default
    // handle bar, so the content starts right at the sheet's top edge.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        contentColor = Color.White,
        dragHandle = null,
    ) {
        // TopStart places the column, while the close button overrides its own position with
        // align(TopEnd).
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The title is a fixed literal rather than a string resource. It is limited to one
                // line and ellipsized.
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    text = "Onde assistir?",
                    fontFamily = getPrimaryFontFamily(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    color = Color.primaryText(),
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The row height is fixed at 16dp, the same as the 16sp line height of its texts.
                // None of the three texts has a weight, so a long sportName takes width first and
                // can push the championship name into its ellipsis.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .height(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = sportName,
                        fontFamily = getPrimaryFontFamily(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        color = Color.secondaryText(),
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A 4dp gap sits on each side of the bullet separator.
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "•",
                        fontFamily = getPrimaryFontFamily(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        color = Color.secondaryText(),
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = championshipName,
                        fontFamily = getPrimaryFontFamily(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 12.sp,
                        color = Color.secondaryText(),
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The team block and its 16dp top gap appear only when at least one team is
                // present. With no teams, the caption is followed directly by the 8dp gap and the
                // divider.
                if (homeTeam != null || awayTeam != null) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // A missing subtitle becomes an empty string, because TeamRow takes a non-null
                    // shield URL.
                    if (homeTeam != null) {
                        TeamRow(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            teamName = homeTeam.name,
                            shieldUrl = homeTeam.subtitle ?: "",
                        )
                    }

                    // The 4dp gap is added only between two rows. With one team, no stray gap is
                    // left below it.
                    if (homeTeam != null && awayTeam != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    if (awayTeam != null) {
                        TeamRow(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            teamName = awayTeam.name,
                            shieldUrl = awayTeam.subtitle ?: "",
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // This divider sits above the first source. Each source below adds a divider after
                // itself, so three sources give four dividers. An empty list shows only this
                // single divider.
                LiveSourceDivider()

                liveWatchSources.forEach {
                    LiveSourceRow(source = it)
                    LiveSourceDivider()
                }
            }

            // The button is declared after the Column, so it is drawn on top of the title line. It
            // has 6dp top padding and no end padding. The icon's contentDescription is null, so
            // screen readers get no label for it.
            IconButton(
                modifier = Modifier
                    .padding(end = 0.dp, top = 6.dp)
                    .align(Alignment.TopEnd),
                onClick = onCloseButtonClick,
                content = {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_close_m),
                        contentDescription = null,
                        tint = Color.primaryText(),
                    )
                },
            )
        }
    }
}
