/*
 * Draws the bottom bar of a poll card, with a "know more" button on the left and a pair of thumb
 * buttons pushed to the right edge. PollState picks how the thumbs look: Loading shows two
 * skeleton placeholders, Default shows bare thumbs, and Result shows each thumb with its count.
 * activatedThumb only decides which button gets a border. Clicks go back to the caller through the
 * two callbacks, and bar height and button spacing come from Sizes built from the current
 * configuration.
 */
package com.selvoro.globoui.components.molecule.compoundcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.buttons.KnowMore
import com.selvoro.globoui.components.atoms.buttons.SkeletonPollButton
import com.selvoro.globoui.components.atoms.buttons.ThumbButton
import com.selvoro.globoui.components.utils.LabelText
import com.selvoro.globoui.components.utils.Sizes
import com.selvoro.globoui.components.utils.ColorUtils.withAlpha
import ui.theme.paletteColorTen
import resources.ImageResources

/** What the thumb buttons are called for a person who can't see the icon. */
private const val THUMB_UP_LABEL = "Gostei"
/**
 * Used as the content description of the thumb-down button in both the Default and Result states.
 */
private const val THUMB_DOWN_LABEL = "Não gostei"

/**
 * Bottom bar of a poll: a "know more" button followed by the thumb buttons for the current state.
 */
@Composable
fun PollBottomEvents(
    state: PollState,
    thumbButtonClickEvent: (Thumb?) -> Unit,
    knowMoreClickEvent: (() -> Unit),
    modifier: Modifier = Modifier,
    backgroundColor: Color? = withAlpha(Color.paletteColorTen, 0.2f),
    iconColor: Color = Color.Black,
    textFormatter: LabelText = LabelText("Saiba mais", TextStyle(fontSize = 12.sp)),
    iconRes: Int = ImageResources.knowMoreIcon,
    formatSize: FormatSize = FormatSize.FORMAT_HERO,
    activatedThumb: Thumb? = null
) {
    // Read on each composition, so the bar height and the thumb spacing below follow the current
    // LocalConfiguration.
    val sizes = Sizes.fromConfiguration(LocalConfiguration.current)

    // The clip comes before the background so the fill takes the shape with only the bottom
    // corners rounded by 15dp. A null backgroundColor falls back to white. Padding is applied only
    // at start and end, from formatSize.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = 15.dp,
                bottomEnd = 15.dp
            ))
            .background(backgroundColor ?: Color.White)
            .height(sizes.sizeParams.bottomBarHeight.dp)
            .padding(
                start = formatSize.paddingStartEnd.dp,
                end = formatSize.paddingStartEnd.dp,
                top = 0.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click is wrapped in a lambda that calls knowMoreClickEvent with no arguments.
        KnowMore(
            icon = iconRes,
            text = textFormatter,
            tint = iconColor,
            onClick = { knowMoreClickEvent() }
        )
        // Takes all the width left in the row, which pushes the thumb group against the end
        // padding.
        Spacer(Modifier.weight(1f))
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // In every branch the thumb-down slot comes first and the thumb-up slot second,
                // with the same spacer width between them.
                when (state) {
                    is PollState.Loading -> {
                        // The placeholders use the same spacing as the real buttons.
                        SkeletonPollButton()
                        Spacer(Modifier.width(sizes.sizeParams.thumbButtonSpacing.dp))
                        SkeletonPollButton()
                    }
                    is PollState.Default -> {
                        // Values are hidden and passed as empty strings. A button is bordered only
                        // when activatedThumb equals its own thumb, so with activatedThumb null
                        // neither is bordered. The callback accepts a nullable Thumb, but these
                        // handlers always pass a concrete one.
                        ThumbButton(
                            showValue = false,
                            bordered = activatedThumb == Thumb.DOWN,
                            thumb = Thumb.DOWN,
                            contentDescription = THUMB_DOWN_LABEL,
                            value = "",
                            onClick = { thumbButtonClickEvent(Thumb.DOWN) }
                        )
                        Spacer(Modifier.width(sizes.sizeParams.thumbButtonSpacing.dp))
                        ThumbButton(
                            showValue = false,
                            bordered = activatedThumb == Thumb.UP,
                            thumb = Thumb.UP,
                            contentDescription = THUMB_UP_LABEL,
                            value = "",
                            onClick = { thumbButtonClickEvent(Thumb.UP) }
                        )
                    }
                    is PollState.Result -> {
                        // firstCount goes on the thumb-down button and secondCount on the thumb-up
                        // one. For example, firstCount 3 and secondCount 12 show "3" beside the
                        // down thumb and "12" beside the up thumb.
                        ThumbButton(
                            showValue = true,
                            bordered = activatedThumb == Thumb.DOWN,
                            thumb = Thumb.DOWN,
                            contentDescription = THUMB_DOWN_LABEL,
                            value = state.firstCount.toString(),
                            onClick = { thumbButtonClickEvent(Thumb.DOWN) }
                        )
                        Spacer(Modifier.width(sizes.sizeParams.thumbButtonSpacing.dp))
                        ThumbButton(
                            showValue = true,
                            bordered = activatedThumb == Thumb.UP,
                            thumb = Thumb.UP,
                            contentDescription = THUMB_UP_LABEL,
                            value = state.secondCount.toString(),
                            onClick = { thumbButtonClickEvent(Thumb.UP) }
                        )
                    }
                }
            }
        }
    }
}
