/*
 * Renders a transfer card whose layout numbers all come from a screen size class read from the
 * current configuration. The top area stacks the player image, the club and status row and the
 * share button in one Box. The lower row shows the name and position beside an optional info text.
 * playerInfo controls both whether that text appears and how the name overflows. The whole card
 * merges its semantics, so accessibility services treat it as one node.
 */
package app.zenvira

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
import com.selvoro.globoui.components.atoms.tags.TransferStatus
import com.selvoro.globoui.components.atoms.tags.transferPlayer
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.TransferMarketSizes
import ui.theme.FontFamilies

@Composable
fun TransferInfo(
    playerName: String,
    playerPosition: String,
    playerInfo: String,
    badgeImageFormatter: ImageSource,
    backgroundColor: Color,
    playerImageData: ImageSource,
    firstTeamImageTransfer: ImageSource,
    secondTeamImageTransfer: ImageSource,
    color: Color? = Color.Black,
    shareButtonClickEvent: () -> Unit,
    transferStatus: NegotiationStatus,
    isClubHighlighted: Boolean,
    textColor: Color,
    showPlayerBadge: Boolean = true
) {
    // Reading LocalConfiguration makes the card recompose and pick a new size class when the
    // configuration changes. All padding, text and icon sizes below come from this one sizeParams
    // object.
    val transferMarketSize = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)
    val sizeParams = transferMarketSize.transferMarketSizeParams

    // Padding is applied on start, top and end only; the bottom stays at 0 because the lower Row
    // adds its own vertical padding.
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = sizeParams.contentPadding.dp, top = sizeParams.contentPadding.dp, end = sizeParams.contentPadding.dp, bottom = 0.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Player image scaling grows with the screen size class
        val columnPaddingFactor: Float
        // Both factors are vals assigned inside the when, so every branch must set both. A new
        // size class needs its own branch, otherwise the vals are not definitely assigned.
        val spaceColumnPaddingFactor: Float
        // For example, Medium yields 1.3 for the column factor and 1.7 for the spacing factor. In
        // each branch the spacing factor is the larger one.
        when (transferMarketSize) {
            TransferMarketSizes.Small -> {
                columnPaddingFactor = 1f
                spaceColumnPaddingFactor = 1.3f
            }

            TransferMarketSizes.Medium -> {
                columnPaddingFactor = 1.3f
                spaceColumnPaddingFactor = 1.7f
            }

            TransferMarketSizes.Large -> {
                columnPaddingFactor = 1.6f
                spaceColumnPaddingFactor = 2.2f
            }
        }

        // Box children are drawn in order, so the player image is at the bottom, the club and
        // status row overlays its lower edge, and the share button sits on top at the top-right
        // corner.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            transferPlayer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                badgeImageFormatter = badgeImageFormatter,
                backgroundColor = backgroundColor,
                playerImageData = playerImageData,
                isOutlineVisible = true,
                columnPaddingFactor = columnPaddingFactor,
                spaceColumnPaddingFactor = spaceColumnPaddingFactor,
                showPlayerBadge = showPlayerBadge
            )
            // SpaceBetween pushes the club tag to the start edge and the status tag to the end
            // edge.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fallback to black only matters when a caller passes null explicitly, because
                // the parameter already defaults to black.
                TransferClub(
                    transferClubImageDataFirst = firstTeamImageTransfer,
                    transferClubImageDataSecond = secondTeamImageTransfer,
                    backgroundColor = color ?: Color.Black,
                    isClubHighlighted = isClubHighlighted,
                    clubShieldSize = sizeParams.clubShieldsSize
                )
                TransferStatus(
                    transferStatus = transferStatus,
                    size = sizeParams.statusTagSize
                )
            }
            // The callback is wrapped in a new lambda, so the button always calls the latest
            // shareButtonClickEvent passed in.
            ShareButton(
                modifier = Modifier.align(Alignment.TopEnd),
                shareButtonEvent = { shareButtonClickEvent() },
                modifierButton = Modifier.size(sizeParams.shareButtonSize.dp)
            )
        }
        // In a Row, children without weight are measured first, so the info text takes its width
        // before the weighted column gets the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sizeParams.rowHorizontalPadding.dp, vertical = sizeParams.rowVerticalPadding.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the name column shrink when playerInfo is long, which is why the name
            // needs an overflow rule.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f)
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.spacedBy(sizeParams.columnSpacing.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = playerName,
                    maxLines = 1,
                    overflow = if (playerInfo.isEmpty()) TextOverflow.Visible else TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizeParams.nameTextSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.primaryFontFamily
                    ),
                )
                // The position text has a fixed width from the size params and no maxLines, so a
                // long position wraps onto more lines.
                Text(
                    modifier = Modifier.width(sizeParams.positionWidth.dp),
                    text = playerPosition,
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizeParams.positionTextSize.sp,
                        fontFamily = FontFamilies.primaryFontFamily
                    ),
                )
            }
            // An empty string leaves this text out entirely, and the name column then fills the
            // whole row width.
            if (playerInfo.isNotEmpty()) {
                Text(
                    text = playerInfo,
                    style = TextStyle(
                        color = textColor,
                        fontSize = sizeParams.infoTextSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.primaryFontFamily
                    ),
                )
            }
        }
    }
}
