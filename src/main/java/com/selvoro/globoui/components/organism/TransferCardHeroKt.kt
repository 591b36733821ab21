/*
 * Renders a transfer card as a rounded column with a TransferInfo header, a fixed-height main
 * content box, a spacer and, on screens whose size class is not Small, a poll footer. The size
 * class is derived from the current configuration and supplies every height, padding, width and
 * font size used below. The main box shows one of three contents in priority order: the caller's
 * composable, a video thumbnail with a play icon, or the news text. Thumb clicks from the footer
 * are forwarded to the caller, and a missing thumb becomes Thumb.NONE.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.molecule.compoundcomponents.PollBottomEvents
import com.selvoro.globoui.components.molecule.compoundcomponents.TransferInfo
import app.zenvira.VoteState
import com.selvoro.globoui.components.molecule.compoundcomponents.NewsComponent

import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.TransferMarketSizes

import resources.ImageResources
import ui.theme.FontFamilies

@Composable
fun TransferCardHero(
    playerName: String,
    playerPosition: String,
    playerInfo: String,
    badgeImageFormatter: ImageSource,
    backgroundColor: Color = Color.Black,
    playerImageFormatter: ImageSource,
    firstTeamImageTransfer: ImageSource,
    secondTeamImageTransfer: ImageSource,
    infoColor: Color? = Color.Black,
    isNegotiating: Boolean,
    textColor: Color = Color.White,
    shareButtonClickEvent: () -> Unit,
    transferStatus: NegotiationStatus,
    videoImage: ImageSource? = null,
    optionalClickEvent: (() -> Unit)? = null,
    newsText: AnnotatedLabel,
    readNewsOnClickEvent: () -> Unit,
    statePoll: VoteState,
    thumbButtonClickEvent: (Thumb) -> Unit,
    knowMoreClickEvent: () -> Unit,
    showTransferInfo: Boolean = true,
    thumb: Thumb = Thumb.NONE,
    optionalContent: @Composable (() -> Unit)? = null
) {
    // Set once a thumb button has been clicked
    val flagState = remember { mutableStateOf(false) }
    // Reading LocalConfiguration.current makes this composable recompose when the configuration
    // changes, such as on rotation, so the size class and every size taken from it are recomputed.
    val mainContentSize =
        TransferMarketSizes.fromConfiguration(LocalConfiguration.current)
    // True for every size class except Small; it only decides whether the poll footer is shown.
    val mySize = mainContentSize != TransferMarketSizes.Small

    // clip comes before background so the fill is drawn inside the 15dp rounded shape; in the
    // reverse order the corners would be painted square.
    Column(
        Modifier
            .clip(RoundedCornerShape(15.dp))
            .wrapContentWidth()
            .wrapContentHeight()
            .background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Arguments are positional, so they must follow TransferInfo's own parameter order, which
        // differs from this function's: shareButtonClickEvent and transferStatus come before
        // isNegotiating.
        TransferInfo(
            playerName,
            playerPosition,
            playerInfo,
            badgeImageFormatter,
            backgroundColor,
            playerImageFormatter,
            firstTeamImageTransfer,
            secondTeamImageTransfer,
            infoColor,
            shareButtonClickEvent,
            transferStatus,
            isNegotiating,
            textColor,
            showTransferInfo,
        )

        // The height is fixed by the size class, so all three branches below fill the same slot.
        // The whole box is clickable even when optionalClickEvent is null, in which case a tap
        // invokes nothing.
        Box(
            modifier = Modifier
                .height(mainContentSize.transferMarketSizeParams.mainContentHeight.dp)
                .wrapContentWidth()
                .padding(horizontal = mainContentSize.transferMarketSizeParams.mainContentHorizontalPadding.dp, vertical = 0.dp)
                .clickable { optionalClickEvent?.invoke() },
            contentAlignment = Alignment.Center
        ) {
            // optionalContent wins even when videoImage is also set, and both override the news
            // text.
            if (optionalContent != null) {
                optionalContent.invoke()
            } else if (videoImage != null) {
                val src = videoImage.url()
                val nome = videoImage.description()
                // The width comes from the size class and the height is bounded by the Box. The
                // black rounded background shows while the image has no pixels.
                RemoteImage(
                    url = src,
                    contentDescription = nome,
                    modifier = Modifier
                        .width(mainContentSize.transferMarketSizeParams.videoImageWidth.dp)
                        .background(color = Color.Black, shape = RoundedCornerShape(8.dp))
                )
                // Drawn after the image and centered by the Box, so it overlays the middle of the
                // thumbnail. The 2dp start padding sits inside the 23dp size, which shifts the
                // glyph slightly right.
                Icon(
                    imageVector = ImageVector.vectorResource(id = ImageResources.playVideo),
                    contentDescription = "tocar video",
                    modifier = Modifier
                        .size(23.dp)
                        .padding(start = 2.dp),
                    tint = Color.White
                )
            } else {
                // Fallback shown only when there is neither optional content nor a video image.
                NewsComponent(
                    newsText = newsText,
                    textColor = textColor,
                    readNewsOnClickEvent = { readNewsOnClickEvent.invoke() }
                )
            }
        }

        // The spacer is kept even on Small screens, where the footer below is omitted, so the card
        // keeps the same bottom gap.
        Spacer(modifier = Modifier.height(mainContentSize.transferMarketSizeParams.spacerHeight.dp))

        if (mySize) {
            // The highlighted thumb comes only from the thumb parameter, because this function
            // keeps no thumb state of its own. A null thumb from the footer is sent to the caller
            // as Thumb.NONE.
            PollBottomEvents(
                state = statePoll,
                thumbButtonClickEvent = {
                    flagState.value = true
                    thumbButtonClickEvent.invoke(it ?: Thumb.NONE)
                },
                knowMoreClickEvent = { knowMoreClickEvent.invoke() },
                iconColor = textColor,
                textFormatter = AnnotatedLabel(
                    text = "Saiba mais",
                    style = TextStyle(
                        color = textColor,
                        fontSize = mainContentSize.transferMarketSizeParams.knowMoreFontSize.sp,
                        fontFamily = FontFamilies.primaryFontFamily,
                        textDecoration = TextDecoration.Underline
                    ),
                ),
                activatedThumb = thumb
            )
        }
    }
}
