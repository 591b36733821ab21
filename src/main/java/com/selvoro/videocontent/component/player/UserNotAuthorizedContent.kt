/*
 * Draws a blocked-content screen: a dimmed, blurred thumbnail fills the width on black, and on top
 * sits either an access overlay or a transparent placeholder. The caller owns isLoadingDelay and
 * switches between the two by setting its value. The overlay holds a back button, a lock icon,
 * title and subtitle text, and a plans button, and the two click lambdas are passed through to
 * those controls.
 */
package com.selvoro.videocontent.component.player

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import analytics2.RenderScriptBlurTransformation
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds

@Composable
fun UserNotAuthorizedScreen(
    thumbnailUrl: String,
    isSubscriber: Boolean,
    onBackArrowClick: () -> Unit,
    context: Context,
    isLoadingDelay: MutableState<Boolean>,
    knowPlansClick: () -> Unit,
    color: String
) {
    Box(modifier = Modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        // Coil loads thumbnailUrl asynchronously and applies RenderScriptBlurTransformation, built
        // from the context parameter, to the loaded image, while the request itself uses the
        // composition's LocalContext.
        val painter =
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(thumbnailUrl)
                    .transformations(
                        RenderScriptBlurTransformation(context)
                    )
                    .build()
            )
        // The height comes from the width divided by 1.7777778, so a 360dp width gives about
        // 202.5dp; alpha 0.3 lets the black background darken the image.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777778f)
                .alpha(0.3f)
        )
        // Reading the state's value here makes this composable recompose when the caller changes
        // isLoadingDelay.
        if (!isLoadingDelay.value) {
            // user has no access rights
            Box(contentAlignment = Alignment.TopStart) {
                // Box children stack in order, so the full-size Column declared next is drawn over
                // this Row, which keeps the back arrow at the top left with an 8dp inset.
                Row(modifier = Modifier.padding(8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    ArrowBackButton(onBackArrowClick)
                }
                Column(modifier = Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    SetCircleIcon(DrawableIds.ic_baseline_lock, StringIds.icon_block_player)
                    SetTextTitle(isSubscriber, StringIds.content_exclusive_player,13,12)
                    SetTextSubTitle(isSubscriber, StringIds.subscribe_now)
                    // The button is sized 175 by 40dp, and the color string and knowPlansClick are
                    // passed through unchanged.
                    DefaultButton(
                        StringIds.know_plans, 175.dp, 40.dp, color, knowPlansClick
                    )
                }
            }
        } else {
            // While loading is pending, only the dimmed backdrop shows, and the access message
            // stays hidden until isLoadingDelay becomes false.
            PlayerPlaceHolder(Color.Transparent)
        }
    }
}
