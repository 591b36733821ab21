package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A photo block: the image at full width, then its caption and the rights holder, styled like the
 * video block's caption. The caption also serves as the image's content description.
 */
@Composable
fun BackstagePhoto(
    modifier: Modifier = Modifier,
    urlImage: String,
    rightsHolder: String = "",
    caption: String = ""
) {
    Column(modifier = modifier) {
        AsyncImage(
            model = urlImage,
            contentDescription = caption,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = if (rightsHolder.isEmpty()) caption else "$caption ($rightsHolder)",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color(0xFF7D7D7D),
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}
