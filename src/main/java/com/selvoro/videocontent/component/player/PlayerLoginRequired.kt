/*
 * Layers a blurred, faded video thumbnail under a prompt with back, login and help actions. The
 * caller owns isLoadingDelay and flips it to swap the prompt for a placeholder. The thumbnail
 * stays in place either way, so only the overlay changes.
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
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds
import analytics2.RenderScriptBlurTransformation

/**
 * Shows the login required screen over the dimmed video thumbnail.
 * While [isLoadingDelay] is true only a transparent placeholder is shown.
 */
@Composable
fun LoginRequiredScreen(
    thumbnailUrl: String,
    isCompact: Boolean,
    onBackArrowClick: () -> Unit,
    context: Context,
    isLoadingDelay: MutableState<Boolean>,
    loginClick: () -> Unit,
    helpClick: () -> Unit,
    color: String
) {
    // The black fill shows through the thumbnail drawn at 0.3 alpha, which is what dims it. It
    // also fills the area before the image loads.
    Box(
        modifier = Modifier.background(color = Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The request is rebuilt on every recomposition. The builder takes the composition's
        // context, while the blur transformation takes the context parameter.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(thumbnailUrl)
            .transformations(RenderScriptBlurTransformation(context))
            .build()
        // 1.7777778 is 16:9, so a 360dp wide screen gives an image about 202.5dp tall.
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7777778f)
                .alpha(0.3f)
        )
        // Reading value here subscribes this scope to the state, so when the caller sets it to
        // false the prompt replaces the placeholder on the next recomposition.
        if (!isLoadingDelay.value) {
            // The back-arrow row and the full-size centred column stack in this Box, so the arrow
            // stays at the top-left corner over the centred content.
            Box(contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ArrowBackButton(onBackArrowClick)
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SetIcon(DrawableIds.ic_baseline_vector_user, StringIds.icon_block_player)
                    // isCompact goes to the title as isInPictureInPictureMode and to the subtitle
                    // by position.
                    SetTextTitle(
                        isInPictureInPictureMode = isCompact,
                        StringIds.title_login_required
                    )
                    SetTextSubTitle(isCompact, StringIds.subtitle_login_required)

                    Row(
                        modifier = Modifier.background(
                            color = Color.Transparent
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The login and help buttons share a 35dp height, and their widths add up
                        // to 153 + 82 = 235dp.
                        DefaultButton(
                            StringIds.login_text,
                            width = 153.dp,
                            height = 35.dp,
                            color,
                            loginClick
                        )
                        OutlineButton(
                            StringIds.help_button_text,
                            height = 35.dp,
                            width = 82.dp,
                            helpClick
                        )
                    }
                }
            }
        } else {
            // A transparent background keeps the dimmed thumbnail visible behind the placeholder.
            PlayerPlaceHolder(background = Color.Transparent)
        }
    }
}
