/*
 * Renders a video post that switches between a static play prompt and an embedded player, inside
 * PostBasic. ViewPostVideo is the public entry point: isPlaying picks PlayerPost over DefaultPost,
 * and isFullscreen goes both to PostBasic and into the player layout. The caller supplies the
 * actual player as a BoxScope lambda that gets the fullscreen flag, so this code only places it
 * and draws the close button around it. Playing, fullscreen and loading state all come from the
 * caller, and taps are passed back through onPlayClick and onCloseClick.
 */
package com.selvoro.hometeams.presentation.view.posts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.hometeams.domain.entity.PostVideo
import com.selvoro.hometeams.presentation.view.components.VerticalVideoLoading
import com.selvoro.hometeams.presentation.view.structure.PostBasic
import com.selvoro.hometeams.utils.timeStampPost
import com.dortavik.feedcore.R

/**
 * The whole padded area is clickable, so a tap anywhere on the card calls onPlayClick, not only a
 * tap on the play icon.
 */
@Composable
private fun DefaultPost(
    video: PostVideo,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the bottom gets 24dp, keeping the title and timestamp off the lower edge; children pick
    // their own spot with align.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp,
            )
            .clickable { onPlayClick() },
        contentAlignment = Alignment.TopStart
    ) {

        // clearAndSetSemantics drops the semantics of both icons inside, which have null
        // descriptions, and exposes this single description, so accessibility services announce
        // one node.
        Box(
            modifier = Modifier
                .size(112.dp)
                .align(Alignment.Center)
                .clearAndSetSemantics {
                    contentDescription = "Imagem do post de vídeo"
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Layer de fundo com blur
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .blur(6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Shadow copy of the triangle: black at 60% alpha, shifted 4dp right and down and
                // blurred 6dp. It is declared before the white icon, and Box draws later children
                // on top, so the sharp icon sits over its shadow.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_play_video_triangle),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(58.dp)
                        .width(48.dp)
                        .offset(4.dp, 4.dp),
                    tint = Color.Black.copy(alpha = .6f)
                )
            }

            // Layer de frente (nítido)
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_play_video_triangle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(58.dp)
                    .width(48.dp),
                tint = Color.White
            )
        }

        // Anchored to the bottom start of the card, opposite the centered play icon, with the
        // title stacked above the timestamp.
        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = video.title,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 26.sp,
            )
            // Padding on an otherwise empty Spacer gives it an 8dp height, which is the gap
            // between title and timestamp.
            Spacer(Modifier.padding(top = 8.dp))
            // timeStampPost formats the raw timeStamp string shown in the previews.
            Text(
                text = video.timeStamp.timeStampPost(),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
            )
        }
    }
}

/**
 * Preview of the idle card with a sample PostVideo and a no-op play handler.
 */
@Preview
@Composable
private fun DefaultPreview() {
    val video = PostVideo(
        imageUrl = "https://example.com/image1.jpg",
        title = "Bahia é cirúrgico em jogo fora da zona de conforto...",
        imgDescription = "Descrição da primeira imagem...",
        timeStamp = "2025-09-05T13:10:37.298Z",
        tagTitle = "Análise",
        videoIdOrUrl = "www.sports.example",
    )
    DefaultPost(
        video = video, onPlayClick = {}
    )
}

/**
 * Two layouts chosen by isFullscreen, both on a 95% black backdrop; videoPlayer gets the same flag
 * so the player can size itself to match.
 */
@Composable
private fun PlayerPost(
    video: PostVideo,
    videoPlayer: @Composable BoxScope.(Boolean) -> Unit,
    isFullscreen: Boolean = false,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isFullscreen) {
        // In fullscreen the player fills the Box and the close button is overlaid at the top end.
        // It is declared after the player, so it is drawn above it and still gets taps.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = .95f)),
            contentAlignment = Alignment.TopStart
        ) {
            videoPlayer(isFullscreen)

            // Darker 76% container and a white tint keep the button visible over video frames.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 24.dp,
                        end = 16.dp
                    )
                    .size(48.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Black.copy(alpha = .76f)
                ),
                content = { Icon(imageVector = Icons.Default.Close, null, tint = Color.White) }
            )
        }
    } else {
        // Inline layout: SpaceBetween pushes the close button to the top and the title to the
        // bottom, with the player in between.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = .95f)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Lighter 36% container, and no tint is set on the icon here, unlike the fullscreen
            // button.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        top = 24.dp,
                        end = 16.dp
                    )
                    .size(48.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Black.copy(alpha = .36f)
                ),
                content = { Icon(imageVector = Icons.Default.Close, null) }
            )

            // This Box gives the lambda its BoxScope receiver, which the Column scope cannot
            // supply.
            Box {
                videoPlayer(isFullscreen)
            }

            Text(
                text = video.title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
            )
        }
    }
}

@Preview
@Composable
private fun PostItemPreview() {
    val video = PostVideo(
        imageUrl = "https://example.com/image1.jpg",
        title = "Bahia é cirúrgico em jogo fora da zona de conforto...",
        imgDescription = "Descrição da primeira imagem...",
        timeStamp = "2025-09-05T13:10:37.298Z",
        tagTitle = "Análise",
        videoIdOrUrl = "www.sports.example",
    )
    // With isPlaying and isFullscreen both true this preview shows the fullscreen player branch;
    // the empty player lambda leaves only the backdrop and close button.
    ViewPostVideo(
        post = video,
        onPlayClick = {},
        onCloseClick = {},
        videoPlayer = { _ -> },
        isPlaying = true,
        isFullscreen = true,
    )
}

/**
 * Stateless: every flag comes from the caller, and taps only call back up. showLoading matters
 * only together with isFullscreen.
 */
@Composable
fun ViewPostVideo(
    post: PostVideo,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit,
    videoPlayer: @Composable BoxScope.(Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    isFullscreen: Boolean = false,
    showLoading: Boolean = false,
) {
    PostBasic(
        post = post,
        modifier = modifier,
        isFullscreen = isFullscreen,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // isPlaying alone chooses the branch; DefaultPost ignores isFullscreen, so fullscreen
            // while not playing still shows the idle card.
            if (isPlaying) {
                PlayerPost(
                    video = post,
                    videoPlayer = videoPlayer,
                    isFullscreen = isFullscreen,
                    onCloseClick = onCloseClick,
                )
            } else {
                DefaultPost(
                    video = post,
                    onPlayClick = { onPlayClick() }
                )
            }

            // The loading bar needs both flags, so it never appears inline. Being declared after
            // the post content, it draws over it, across the full width at the top.
            if (isFullscreen && showLoading) {
                VerticalVideoLoading(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                )
            }
        }
    }

}
