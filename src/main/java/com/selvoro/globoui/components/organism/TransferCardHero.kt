/*
 * Renders a football transfer card as one rounded, vertically stacked column on a solid
 * background. The player and transfer details come first, then a media box that shows the caller's
 * player content, a video thumbnail with a play icon, or a news teaser. A poll row comes last. The
 * Sizes value, derived from the current configuration, sets the media box height and padding, the
 * thumbnail width, the spacer height and the poll font size. It also decides whether the poll row
 * appears at all. Callbacks pass through unchanged, except the thumb click, which normalises its
 * argument first.
 */
package com.selvoro.globoui.components.organism

import theme.FontProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import com.selvoro.globoui.components.molecule.compoundcomponents.NewsComponent
import com.selvoro.globoui.components.molecule.compoundcomponents.PollState
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.globoui.components.molecule.compoundcomponents.TransferInfo
import com.selvoro.globoui.components.molecule.compoundcomponents.PollBottomEvents
import com.selvoro.globoui.components.utils.ImageData
import com.selvoro.globoui.components.utils.LabelText
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.Sizes
import resources.ImageResources

@Composable
fun TransferCardHero(
    playerName: String,
    playerPosition: String,
    playerInfo: String,
    badgeImageFormatter: ImageData,
    backgroundColor: Color = Color.Black,
    playerImageFormatter: ImageData,
    firstTeamImageTransfer: ImageData,
    secondTeamImageTransfer: ImageData,
    iconTransferColor: Color? = Color.Black,
    isSingleTransfer: Boolean,
    textColor: Color = Color.White,
    shareButtonClickEvent: () -> Unit,
    transferStatus: NegotiationStatus,
    thumbNailImageFormatter: ImageData? = null,
    playVideoClickEvent: (() -> Unit)? = null,
    newsText: LabelText,
    readNewsOnClickEvent: () -> Unit,
    statePoll: PollState,
    thumbButtonClickEvent: (Thumb) -> Unit,
    knowMoreClickEvent: () -> Unit,
    isInFocus: Boolean = true,
    pollActivatedThumb: Thumb = Thumb.NONE,
    playerViewContent: (@Composable () -> Unit)? = null
) {
    var areButtonsExpanded by remember {
        mutableStateOf(false)
    }

    // Reading LocalConfiguration inside the composable means a configuration change, such as
    // rotation or a new screen size, recomposes the card with freshly derived sizes.
    val configuration = LocalConfiguration.current
    val sizes = Sizes.fromConfiguration(configuration)

    // On Small layouts the spacer is still emitted, but the whole poll row below it is dropped, so
    // the card ends right after the spacing.
    val isNotSmall = (sizes != Sizes.Small)

    val centerHorizontally = Alignment.CenterHorizontally

    // All four corners use the same 15 dp radius. The clip comes before the background, so the
    // fill is painted inside the rounded outline rather than as a square behind it.
    val modifier1 =
        Modifier.clip(
            RoundedCornerShape(
                topStart = 15.dp,
                topEnd = 15.dp,
                bottomStart = 15.dp,
                bottomEnd = 15.dp
            )
        )
            .wrapContentWidth()
            .wrapContentHeight()
            .background(backgroundColor)

    Column(
        modifier = modifier1,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = centerHorizontally
    ) {
        // The badge gets the card's own background colour, so it blends with the card. The share
        // lambda is wrapped so the header receives a fresh function that forwards to the caller's.
        TransferInfo(
            playerName = playerName,
            playerPosition = playerPosition,
            playerInfo = playerInfo,
            badgeImageFormatter = badgeImageFormatter,
            badgeColor = backgroundColor,
            playerImageData = playerImageFormatter,
            firstTeamImageTransfer = firstTeamImageTransfer,
            secondTeamImageTransfer = secondTeamImageTransfer,
            iconTransferColor = iconTransferColor,
            shareButtonClickEvent = { shareButtonClickEvent() },
            transferStatus = transferStatus,
            isSingleTransfer = isSingleTransfer,
            textColor = textColor,
            isInFocus = isInFocus
        )

        // Shadows the outer modifier1 for this block only. The box height and horizontal padding
        // come from the size parameters, converted from their raw numbers to Dp. A tap invokes the
        // video callback only when one was supplied; otherwise the tap does nothing.
        val modifier1 = androidx.compose.ui.Modifier.height(Dp(sizes.sizeParams.videoBoxHeight.toFloat()))
            .wrapContentWidth()
            .padding(horizontal = Dp(sizes.sizeParams.videoBoxHorizontalPadding.toFloat()))
            .clickable(onClick = { playVideoClickEvent?.invoke() })

        Box(
            modifier = modifier1,
            contentAlignment = Alignment.Center
        ) {
            // Custom player content wins, then the video thumbnail, otherwise the news teaser
            if (playerViewContent != null) {
                playerViewContent()
            } else {
                // The thumbnail branch is taken only when no custom player content was passed, so
                // a caller supplying both never sees the thumbnail.
                if (thumbNailImageFormatter != null) {
                    // Both URLs from the image data go to RemoteImage positionally, primary first
                    // and secondary second. Swapping them would swap the two sources it receives.
                    val autoPlaySource = thumbNailImageFormatter.primaryUrl
                    val endPlaySource = thumbNailImageFormatter.secondaryUrl
                    // Only the width is fixed here. The height is left to the image content and
                    // the enclosing box, and the black 8 dp rounded fill shows wherever the image
                    // does not cover.
                    val modifier1 =
                        Modifier.width(Dp(sizes.sizeParams.thumbnailWidth.toFloat()))
                            .background(
                                Color.Black,
                                RoundedCornerShape(8.dp)
                            )
                    RemoteImage(
                        autoPlaySource,
                        endPlaySource,
                        modifier1
                    )
                    // Drawn after the image in a Box with centred alignment, so the 23 dp play
                    // icon sits on top of the thumbnail's centre. The 2 dp start padding shifts
                    // the glyph slightly right inside its bounds.
                    Icon(
                        imageVector = ImageVector.vectorResource(ImageResources.playVideoIcon),
                        contentDescription = "tocar video",
                        modifier = androidx.compose.ui.Modifier.size(23.dp)
                            .padding(start = 2.dp),
                        tint = Color.White
                    )
                } else {
                    // Reached when there is neither player content nor a thumbnail. Here the news
                    // callback is wrapped and forwarded, just as the share callback is.
                    NewsComponent(
                        newsText = newsText,
                        textColor = textColor,
                        readNewsOnClickEvent = { readNewsOnClickEvent() }
                    )
                }
            }
        }

        Spacer(Modifier.height(Dp(sizes.sizeParams.pollSpacerHeight)))

        if (isNotSmall) {
            val saibaMaisDefaultTextStyle =
                TextStyle(
                    color = textColor,
                    fontSize = sizes.sizeParams.knowMoreFontSize.sp,
                    fontFamily = FontProvider.fontFamily(),
                    textDecoration = TextDecoration.Underline
                )

            // The "Saiba mais" label is built on every composition with the text colour and
            // underline, so it always matches the current text colour and size class.
            val knowMoreText = LabelText("Saiba mais", saibaMaisDefaultTextStyle)

            // The incoming thumb may be null. A null becomes Thumb.NONE before the caller's
            // handler runs, so that handler always gets a non-null value. The activated thumb is
            // passed straight through from the pollActivatedThumb parameter.
            PollBottomEvents(
                state = statePoll,
                thumbButtonClickEvent = { thumb ->
                    areButtonsExpanded = true
                    thumbButtonClickEvent(thumb ?: Thumb.NONE)
                },
                knowMoreClickEvent = { knowMoreClickEvent() },
                iconColor = textColor,
                textFormatter = knowMoreText,
                activatedThumb = pollActivatedThumb
            )
        }
    }
}
