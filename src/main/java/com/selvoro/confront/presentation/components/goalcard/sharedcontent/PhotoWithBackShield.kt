/*
 * Draws a fixed-width block filled with a team color, layering a half-transparent shield image, an
 * optional player photo raised above it and a gradient band that fades the lower part into the
 * background. Every size and offset is picked per Type by a when expression: STORIES and FACEBOOK
 * share values, while GENERAL and SAMPLE use their own. A jersey number is drawn only for
 * FACEBOOK. Four previews render one Type each from the same preview data.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.presentation.components.goalcard.flamengoPreviewData
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * When playerPhotoUrl is null, the photo is left out and the top padding shrinks. The number is
 * drawn only for FACEBOOK and only when a photo is also given.
 */
@Composable
internal fun PhotoWithBackShield(modifier: Modifier = Modifier, type: Type, backgroundColor: Color, textColor: Color, shieldUrl: String,
                                 playerPhotoUrl: String?, number: String? = null) {
    Box(modifier = modifier
        .width(
            width = when (type) {
                Type.STORIES -> 296.dp
                Type.FACEBOOK -> 296.dp
                Type.GENERAL -> 268.dp
                Type.SAMPLE -> 167.33.dp
            }
        )
        .background(color = backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The 48dp top padding with a photo leaves room for the photo's -40dp upward offset. The
        // offset moves the drawing but not the layout, so without this padding the raised head
        // would overlap whatever sits above the block.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = 4.dp,
                    top = if (playerPhotoUrl == null) 8.dp else 48.dp,
                    end = 4.dp,
                    bottom = 7.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Children are drawn in order, so the shield sits behind the photo and the number sits
            // on top of both.
            Box(modifier = Modifier
                .width(
                    width = when (type) {
                    Type.STORIES -> 296.dp
                    Type.FACEBOOK -> 296.dp
                    Type.GENERAL -> 330.dp
                    Type.SAMPLE -> 167.33.dp
                }
                )
                .height(
                    height = when (type) {
                        Type.STORIES -> 184.dp
                    Type.FACEBOOK -> 184.dp
                    Type.GENERAL -> 209.8.dp
                    Type.SAMPLE -> 104.02.dp
                }
                )
                .align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ){
                // The shield is shorter than its box (145dp of 184dp for STORIES) and scaled to
                // fill the width from the top. With alpha 0.5 it reads as a faded backdrop. Its
                // semantics hide it from accessibility services, matching the null content
                // description.
                RemoteImage(shieldUrl, null, modifier = Modifier.fillMaxWidth()
                    .height(
                        when (type) {
                            Type.STORIES -> 145.dp
                            Type.FACEBOOK -> 145.dp
                            Type.GENERAL -> 169.dp
                            Type.SAMPLE -> 64.dp
                        }
                    )
                    .padding(top = 2.dp)
                    .semantics {
                        invisibleToUser()
                    }, contentScale = ContentScale.FillWidth, alignment = Alignment.TopCenter, alpha = 0.5f
                )

                if(playerPhotoUrl != null) {
                    // The photo is as tall as the surrounding box, scaled to that height. It is
                    // then shifted 40dp up, so its top rises into the padding above.
                    RemoteImage(
                        playerPhotoUrl, null, contentScale = ContentScale.FillHeight, modifier = Modifier
                            .height(
                                when (type) {
                                    Type.STORIES -> 184.dp
                                    Type.FACEBOOK -> 184.dp
                                    Type.GENERAL -> 209.8.dp
                                    Type.SAMPLE -> 104.02.dp
                                }
                            )
                            .align(Alignment.TopCenter)
                            .offset(0.dp, (-40).dp)
                            .semantics {
                                invisibleToUser()
                            }
                    )
                }
                // All three conditions must hold. The -8sp letter spacing packs the large italic
                // digits together, and the offset pulls the text in from the bottom-right corner.
                if (type == Type.FACEBOOK && playerPhotoUrl != null && number != null){
                    Text(text = number, modifier = Modifier.align(Alignment.BottomEnd).offset((-16).dp, (-30).dp), color = textColor, fontSize = 72.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold, fontFamily = GlobotipoFamily, letterSpacing = (-8).sp)
                }
            }
            // The band is aligned at the top of the content area, so its offset plus its height
            // marks where it ends. For STORIES that is 95 + 50 = 145dp, the shield's height. For
            // SAMPLE it is 34 + 30 = 64dp, again the shield's height. Because it is drawn after
            // the photo box, the fade to the background color also covers the lower part of the
            // photo.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        height = when (type) {
                            Type.STORIES -> 50.dp
                            Type.FACEBOOK -> 50.dp
                            Type.GENERAL -> 50.dp
                            Type.SAMPLE -> 30.dp
                        }
                    )
                    .offset(
                        x = 0.dp,
                        y = when (type) {
                            Type.STORIES -> 95.dp
                            Type.FACEBOOK -> 95.dp
                            Type.GENERAL -> 120.dp
                            Type.SAMPLE -> 34.dp
                        }
                    )
                    .background(brush = Brush.verticalGradient(listOf(Color.Transparent, backgroundColor)))
            )
        }
    }
}

@Preview
@Composable
internal fun PhotoWithBackShieldStoriesPreview() {
    // The photo URL comes through a safe call, so if the preview data has no player, the preview
    // shows only the shield.
    PhotoWithBackShield(type = Type.STORIES, backgroundColor = flamengoPreviewData.homeTeam.color, textColor = Color.White, shieldUrl = flamengoPreviewData.homeTeam.shieldUrl, playerPhotoUrl = flamengoPreviewData.player?.photoUrl)
}

@Preview
@Composable
internal fun PhotoWithBackShieldFacebookPreview() {
    // This is the only preview that passes a number, because the number is drawn only for the
    // FACEBOOK type.
    PhotoWithBackShield(type = Type.FACEBOOK, backgroundColor = flamengoPreviewData.homeTeam.color, textColor = Color.White, shieldUrl = flamengoPreviewData.homeTeam.shieldUrl, playerPhotoUrl = flamengoPreviewData.player?.photoUrl, number = "4")
}

@Preview
@Composable
internal fun PhotoWithBackShieldGeneralPreview() {
    PhotoWithBackShield(type = Type.GENERAL, backgroundColor = flamengoPreviewData.homeTeam.color, textColor = Color.White, shieldUrl = flamengoPreviewData.homeTeam.shieldUrl, playerPhotoUrl = flamengoPreviewData.player?.photoUrl)
}

@Preview
@Composable
internal fun PhotoWithBackShieldSamplePreview() {
    PhotoWithBackShield(type = Type.SAMPLE, backgroundColor = flamengoPreviewData.homeTeam.color, textColor = Color.White, shieldUrl = flamengoPreviewData.homeTeam.shieldUrl, playerPhotoUrl = flamengoPreviewData.player?.photoUrl)
}
