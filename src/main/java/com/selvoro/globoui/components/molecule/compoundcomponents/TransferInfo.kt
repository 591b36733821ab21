/*
 * Draws a transfer card for one player as a coloured column with two parts. The upper part stacks
 * the animated player image, a row of club shields with the negotiation status tag, and a share
 * button. The lower part is a row with the player's name and position, plus an optional info text.
 * Every padding, size and font size comes from a Sizes object built from the current
 * configuration. The function holds no state and only passes the caller's data and click callback
 * down to the atom components.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.ShareButton
import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import com.selvoro.globoui.components.atoms.tags.TransferClub
import com.selvoro.globoui.components.atoms.tags.TransferPlayer
import com.selvoro.globoui.components.atoms.tags.TransferStatusTag
import com.selvoro.globoui.components.utils.ImageData
import com.selvoro.globoui.components.utils.Sizes
import theme.FontProvider

/**
 * A null iconTransferColor falls back to black where the shields are drawn. isInFocus only
 * controls whether the player image animates.
 */
@Composable
fun TransferInfo(
    playerName: String,
    playerPosition: String,
    playerInfo: String,
    badgeImageFormatter: ImageData,
    badgeColor: Color,
    playerImageData: ImageData,
    firstTeamImageTransfer: ImageData,
    secondTeamImageTransfer: ImageData,
    iconTransferColor: Color? = Color.Black,
    shareButtonClickEvent: () -> Unit,
    transferStatus: NegotiationStatus,
    isSingleTransfer: Boolean,
    textColor: Color,
    isInFocus: Boolean = true
) {
    // Reading LocalConfiguration makes this composable recompose when the configuration changes,
    // so the sizes are worked out again for the new screen.
    val sizes = Sizes.fromConfiguration(LocalConfiguration.current)
    // Bottom padding is zero, so the info row's own vertical padding sets the card's bottom
    // spacing. semantics(true) merges the children so accessibility services can treat the card as
    // one node.
    Column(
        Modifier
            .background(color = badgeColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = sizes.sizeParams.contentPadding().dp,
                top = sizes.sizeParams.contentPadding().dp,
                end = sizes.sizeParams.contentPadding().dp,
                bottom = 0.dp
            )
            .semantics(true) {}, Arrangement.Center, Alignment.CenterHorizontally
    ) {
        // Children of a Box are drawn in order. The shield row therefore lies over the player
        // image, and the share button lies over both.
        Box(
            Modifier
                .fillMaxWidth(),
            Alignment.TopStart
        ) {
            // The player image fills the width and is anchored to the bottom, so it shares its
            // lower edge with the shield row placed after it.
            TransferPlayer(
                Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .fillMaxWidth(),
                badgeImageData = badgeImageFormatter,
                color = badgeColor,
                imageData = playerImageData,
                animated = isInFocus
            )
            Row(
                Modifier
                    .align(Alignment.BottomStart)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // SpaceBetween in the row pushes the shields to the start edge and the status tag
                // to the end edge.
                TransferClub(
                    firstTeamImageData = firstTeamImageTransfer,
                    secondTeamImageData = secondTeamImageTransfer,
                    tint = iconTransferColor ?: Color.Black,
                    hideIcon = isSingleTransfer,
                    size = sizes.sizeParams.clubShieldsSize
                )
                TransferStatusTag(statusTransfer = transferStatus, size = sizes.sizeParams.statusTagSize)
            }
            // The lambda wrapper calls the caller's callback at click time.
            ShareButton(modifier = Modifier.align(Alignment.TopEnd), onClick = { shareButtonClickEvent() }, iconModifier = Modifier.size(sizes.sizeParams.shareButtonSize().dp))
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sizes.sizeParams.infoHorizontalPadding().dp,
                    vertical = sizes.sizeParams.infoVerticalPadding().dp
                ),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            // weight(1f) gives the name column only the width left after the optional info text is
            // measured, so the info text is never squeezed out.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .semantics(true) {}, Arrangement.spacedBy(
                    sizes.sizeParams.infoSpacing().dp
                ), Alignment.Start
            ) {
                // The name is limited to one line. With info text present, a long name is cut with
                // an ellipsis to stay clear of it. With playerInfo empty, the overflow is left
                // visible.
                Text(
                    text = playerName,
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizes.sizeParams.playerNameFontSize().sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.fontFamily()
                    ),
                    overflow = if (playerInfo.isEmpty()) {
                        TextOverflow.Visible
                    } else {
                        TextOverflow.Ellipsis
                    },
                    maxLines = 1
                )
                // The position text gets a fixed width from the size table, so its line breaks do
                // not depend on the length of the name above it.
                Text(
                    playerPosition, modifier = Modifier
                        .width(sizes.sizeParams.playerPositionWidth().dp),
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizes.sizeParams.playerPositionFontSize().sp,
                        fontFamily = FontProvider.fontFamily()
                    )
                )
            }
            // An empty playerInfo leaves out this text entirely, and the name column then takes
            // the row's full width.
            if (playerInfo.isNotEmpty()) {
                Text(
                    text = playerInfo,
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizes.sizeParams.playerInfoFontSize().sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.fontFamily()
                    )
                )
            }
        }
    }
}
