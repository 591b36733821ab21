/*
 * Draws the bottom bar of a poll card: a "know more" link on the left and a pair of thumb vote
 * controls pushed to the right, whose look follows the given VoteState. The caller owns all state:
 * it passes the current VoteState and the chosen Thumb and receives clicks through the two
 * callbacks, so the bar keeps nothing of its own between recompositions. Bar height and the gap
 * between the thumbs come from TransferMarketSizes for the current configuration, while horizontal
 * padding comes from the FormatSize.
 */
package app.zenvira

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
import com.selvoro.globoui.components.molecule.compoundcomponents.FormatSize
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.globoui.components.utils.TransferMarketSizes
import com.selvoro.globoui.components.utils.withAlpha
import resources.ImageResources
import ui.theme.paletteColorTen

/**
 * Renders one row of the bar. The thumb parameter marks which button shows as selected, and null
 * leaves both unselected. A null color falls back to white, so passing null gives an opaque white
 * bar rather than the default translucent tint.
 */
@Composable
fun PollBottomEvents(
    state: VoteState,
    thumbButtonClickEvent: (Thumb) -> Unit,
    knowMoreClickEvent: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color? = withAlpha(Color.paletteColorTen, 0.2f),
    textColor: Color = Color.Black,
    label: AnnotatedLabel = AnnotatedLabel("Saiba mais", TextStyle(fontSize = 12.sp)),
    iconRes: Int = ImageResources.knowMoreIcon,
    size: FormatSize = FormatSize.FORMAT_HERO,
    thumb: Thumb? = null
) {
    // Reading LocalConfiguration ties these sizes to the current configuration, so a configuration
    // change recomposes the bar with the new height and spacing.
    val transferMarketSizes = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)
    // The clip comes before the background, so the fill takes the shape with square top corners
    // and 15 dp rounded bottom corners. The padding follows the height, so it sits inside that
    // fixed height and adds only start and end insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 15.dp,
                    bottomStart = 15.dp
                )
            )
            .background(color = color ?: Color.White)
            .height(transferMarketSizes.transferMarketSizeParams.height.dp)
            .padding(
                start = size.paddingStartEnd.dp,
                top = 0.dp,
                end = size.paddingStartEnd.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click is forwarded without arguments. The label defaults to "Saiba mais" at 12 sp.
        KnowMore(
            label = label,
            onClick = { knowMoreClickEvent() },
            iconRes = iconRes,
            textColor = textColor
        )
        // The weighted spacer takes all free width, which pushes the thumb group to the end of the
        // row whatever the label length.
        Spacer(Modifier.weight(1f))
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each branch lays out the same order, DOWN then UP with the configured gap
                // between them, so switching state keeps the button positions stable.
                when (state) {
                    is VoteState.Idle -> {
                        // In Idle the count text is empty and result is false, so the buttons act
                        // as plain vote controls with no numbers.
                        ThumbButton(
                            result = false,
                            selected = thumb == Thumb.DOWN,
                            thumb = Thumb.DOWN,
                            onClick = {
                                thumbButtonClickEvent(Thumb.DOWN)
                            },
                            countButton = ""
                        )
                        Spacer(
                            modifier = Modifier.width(transferMarketSizes.transferMarketSizeParams.spacing.dp)
                        )
                        ThumbButton(
                            result = false,
                            selected = thumb == Thumb.UP,
                            thumb = Thumb.UP,
                            onClick = {
                                thumbButtonClickEvent(Thumb.UP)
                            },
                            countButton = ""
                        )
                    }

                    is VoteState.Result -> {
                        // In Result the counts appear as plain integers through toString, so a
                        // thumbsDownResult of 7 shows "7". Clicks are still forwarded, so the
                        // caller decides whether a further tap changes anything.
                        ThumbButton(
                            result = true,
                            selected = thumb == Thumb.DOWN,
                            thumb = Thumb.DOWN,
                            onClick = { thumbButtonClickEvent(Thumb.DOWN) },
                            countButton = state.thumbsDownResult.toString()
                        )
                        Spacer(
                            modifier = Modifier.width(transferMarketSizes.transferMarketSizeParams.spacing.dp)
                        )
                        ThumbButton(
                            result = true,
                            selected = thumb == Thumb.UP,
                            thumb = Thumb.UP,
                            onClick = { thumbButtonClickEvent(Thumb.UP) },
                            countButton = state.thumbsUpResult.toString()
                        )
                    }

                    is VoteState.Loading -> {
                        // While loading, two placeholders take the buttons' places and no click
                        // callback is wired, so no vote can be sent in this state.
                        SkeletonPollButton()
                        Spacer(
                            modifier = Modifier.width(transferMarketSizes.transferMarketSizeParams.spacing.dp)
                        )
                        SkeletonPollButton()
                    }
                }
            }
        }
    }
}
