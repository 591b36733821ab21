/*
 * Draws an advertisement card: a tall rounded panel shaded by strong, a fixed tag at the top, and
 * the caller's content centred over the whole card. The preview shows it with empty content.
 */
package com.selvoro.hometeams.presentation.view.structure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.theme.BlackSurfaceThemeStrong
import com.selvoro.core.compose.ui.theme.BlackSurfaceThemeWeaker
import com.selvoro.hometeams.presentation.view.components.TagSection

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun PreviewPostAd() {
    ViewPostAd {
    }
}

@Composable
fun ViewPostAd(
    modifier: Modifier = Modifier,
    strong: Boolean = false,
    content: @Composable () -> Unit = { }
) {
    // strong picks the stronger theme surface colour, and the default false picks the weaker one.
    val backgroundColor = if (strong) {
        BlackSurfaceThemeStrong
    } else {
        BlackSurfaceThemeWeaker
    }
    // The ratio is width over height, so a 300dp wide card is 450dp tall. Clipping comes before
    // the background so that the fill follows the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f / 1.5f)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The label is fixed and does not depend on what content is passed.
            TagSection("Publicidade")
        }

        // Box children stack in order, so this full-size layer is drawn over the tag row.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(250.dp)
                .semantics {
                    // This layer is marked invisible to accessibility services.
                    invisibleToUser()
                },
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
