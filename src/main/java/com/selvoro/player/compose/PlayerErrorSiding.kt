/*
 * Draws a full-screen error overlay for the player: a dimmed backdrop, a back button in the
 * top-left corner and a centered block with the error's icon, title, subtitle and action buttons.
 * PlayerErrorSiding builds the backdrop and passes one PlayerErrorType down through ErrorSiding to
 * ErrorTitleAndSubtitle and ErrorButtons, which read every icon, string resource and button color
 * from it. User input leaves through two callbacks: media control actions for the back button and
 * error actions for the buttons. A ripple-free click modifier lets the backdrop take taps without
 * showing any touch feedback.
 */
package com.selvoro.player.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selvoro.player.model.PlayerErrorActions
import com.selvoro.player.model.PlayerErrorType
import com.selvoro.player.model.PlayerMediaControlActions
import com.selvoro.player.samplepreview.VideoErrorSamplePreview
import com.selvoro.player.theme.LiveEventsTypography
import com.selvoro.player.theme.theme_extra_dark
import com.selvoro.player.theme.theme_gray88

/**
 * The primary button is always drawn and reports the error's own primaryButtonType. The outlined
 * button is drawn only when secondaryButtonText is non-null, and it always reports Help, whatever
 * the error is.
 */
@Composable
private fun ErrorButtons(
    error: PlayerErrorType,
    onAction: (PlayerErrorActions) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Button(
            onClick = {
                onAction(error.primaryButtonType)
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = error.primaryButtonColor
            )
        ) {
            // Compose uses an explicit color argument in place of the style's color, so
            // primaryButtonTextColor is drawn. The style's theme_extra_dark applies only if that
            // value is Color.Unspecified.
            Text(
                text = stringResource(id = error.primaryButtonText),
                color = error.primaryButtonTextColor,
                style = LiveEventsTypography.subTitleSmall.copy(
                    color = theme_extra_dark,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // When secondaryButtonText is null, the row holds just the primary button and the 12dp
        // spacing has no effect.
        error.secondaryButtonText?.let {
            OutlinedButton(
                onClick = {
                    onAction(PlayerErrorActions.Help)
                },
                border = BorderStroke(2.dp, Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent
                )
            ) {
                Text(
                    text = stringResource(id = it),
                    color = Color.White,
                    style = LiveEventsTypography.subTitleSmall.copy(
                        color = theme_extra_dark,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

@Composable
fun ErrorSiding(
    modifier: Modifier = Modifier,
    error: PlayerErrorType,
    onAction: (PlayerErrorActions) -> Unit = {},
) {
    // wrapContentSize keeps the column only as large as its content, so the caller's align(Center)
    // can center the whole block.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ContentScale.Inside shrinks a larger drawable to fit 46dp but never enlarges a smaller
        // one.
        Image(
            painter = painterResource(id = error.icon),
            contentDescription = "",
            modifier = Modifier.size(46.dp),
            contentScale = ContentScale.Inside,
        )

        ErrorTitleAndSubtitle(error = error)

        ErrorButtons(
            error = error,
            onAction = onAction
        )
    }

}

@Composable
private fun ErrorTitleAndSubtitle(
    modifier: Modifier = Modifier,
    error: PlayerErrorType,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = error.title),
            color = theme_gray88,
            style = LiveEventsTypography.headingSmall.copy(
                color = theme_gray88,
                textAlign = TextAlign.Center,
            ),
        )

        Text(
            text = stringResource(id = error.subtitle),
            color = theme_gray88,
            style = LiveEventsTypography.caption.copy(
                color = theme_gray88,
                textAlign = TextAlign.Center,
            ),
        )
    }
}


/*
    Full component
 */
@Composable
fun PlayerErrorSiding(
    modifier: Modifier = Modifier,
    error: PlayerErrorType,
    onMediaAction: (PlayerMediaControlActions) -> Unit = {},
    onErrorAction: (PlayerErrorActions) -> Unit = {},
) {
    // fillMaxSize and the 80% black backdrop cover whatever the overlay is placed over.
    // noRippleClick is left with its empty default onClick, so taps on the backdrop do nothing and
    // show no ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = 0.8f)
            )
            .noRippleClick(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box places the back button at TopStart through contentAlignment. Because it is drawn
        // before ErrorSiding, the error block would sit on top of it if the two overlapped.
        IconButton(
            onClick = {
                onMediaAction(PlayerMediaControlActions.Back)
            },
            content = {
                PlayerMediaIcon(
                    modifier = Modifier,
                    type = PlayerMediaIconType.BackArrow
                )
            }
        )

        // This align call overrides the Box's TopStart contentAlignment for this child only.
        ErrorSiding(
            modifier = Modifier.align(Alignment.Center),
            error = error,
            onAction = onErrorAction,
        )

    }
}


/* Preview */
@Composable
@Preview(showBackground = true)
fun VideoErrorPreview(
    @PreviewParameter(VideoErrorSamplePreview::class)
    error: PlayerErrorType,
) {
    // The preview parameter provider renders this once for each sample error. 16 / 9f is float
    // division, giving about 1.78, whereas 16 / 9 with integers would give 1.
    PlayerErrorSiding(
        modifier = Modifier.aspectRatio(16 / 9f),
        error = error
    )
}

/**
 * A modifier that allows for a clickable action without the typical ripple animation.
 *
 * This modifier is useful when you want to implement a click listener on a composable
 * without the default ripple effect that indicates a touch interaction.
 *
 * @param onClick The action to be performed when the composable is clicked.
 */
fun Modifier.noRippleClick(onClick:() -> Unit = {}) = composed {
    // composed gives each modified element its own remembered source, and remember keeps it the
    // same across recompositions.
    val source = remember { MutableInteractionSource() }

    // A null indication removes the ripple, but the element still handles the click and calls
    // onClick.
    clickable(
        interactionSource = source,
        indication = null,
        onClick = onClick,
    )
}
