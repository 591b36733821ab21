/*
 * Renders a tappable video card from a remote thumbnail: BackstageVideo stacks ThumbVideo above a
 * grey caption line, and ThumbVideo draws the image cropped to 16:9 with a white play icon
 * centered over it. A tap anywhere on the thumbnail passes the video url, not the image url, to
 * the caller's onClick, and the caption is reused as the image's accessibility description.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.dortavik.multicontent.R

/**
 * The caller's modifier applies only to the outer Column, so clipping or a background set there
 * covers both the thumbnail and the caption.
 */
@Composable
fun BackstageVideo(
    modifier: Modifier = Modifier,
    url: String,
    imageUrl: String,
    caption: String = "",
    onClick: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ThumbVideo(url, imageUrl, caption, onClick)

        // An empty caption still leaves this Text below the thumbnail, with its 8dp vertical
        // padding.
        Text(
            text = caption,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color(0xFF7D7D7D),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif
            )
        )
    }

}

/**
 * The preview leaves onClick at its no-op default, so taps do nothing here.
 */
@Preview
@Composable
fun BackstageVideoPreview() {
    Surface {
        BackstageVideo(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            imageUrl = "https://media.example/video-thumb.jpg",
            caption = "Backstage - Sample Artist",
            url = "https://media.example/ep/sample"
        )
    }

}

@Composable
fun ThumbVideo(
    url: String,
    imageUrl: String,
    caption: String,
    onClick: (String) -> Unit = {}
) {
    // The Box fills the width and carries the click, so the whole thumbnail area, icon included,
    // is one tap target.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier.clickable {
                onClick(url)
            })
    ) {
        // While the image loads, a dark-to-light-grey gradient fills the space; Crop fills the
        // 16:9 box, trimming the edges of images with any other ratio.
        AsyncImage(
            model = imageUrl,
            contentDescription = caption,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9),
            placeholder = BrushPainter(
                Brush.linearGradient(
                    listOf(Color(0xF0000000), Color(0xFFDDDDDD))
                )
            ),
            contentScale = ContentScale.Crop
        )

        // The icon is declared after the image, so it draws on top, and its own align overrides
        // the Box's TopStart alignment.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_backstage_video),
            contentDescription = "Video",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White
        )

    }
}
