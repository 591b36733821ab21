/*
 * Builds a fixed-size, tappable news card frame and the image header that goes inside it. BaseCard
 * draws a white 174 by 198 dp rounded card, gives it one spoken label built from the title, and
 * renders the caller's column content. BaseImageContent draws a 90 dp header from the item's image
 * URL, with an overlay, an optional play button and extra box content on top. A failed image load
 * clears the showImage state, and the header disappears on the next composition.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.data.features.newhome.model.Item

@Composable
fun BaseCard(
    showContent: Boolean? = false,
    title: String,
    onClick: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // showContent is nullable, and null counts the same as false, so only an explicit true selects
    // the dark, 0.22 dp border.
    val hasContent = showContent == true
    val borderColor = if (hasContent) Dark.borderOnNeutralWeak else Light.borderOnNeutralWeak
    // Gives the whole card one spoken label; for example, the title "Chuva" is read as "Notícia.
    // Chuva. Toque para ler mais."
    val cardAccessibility = "Notícia. $title. Toque para ler mais."

    // Clipping before clickable keeps the touch ripple inside the rounded corners, which match the
    // Card's own shape.
    Card(
        modifier = Modifier
            .semantics { contentDescription = cardAccessibility }
            .width(174.dp)
            .height(198.dp)
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(size = 8.dp),
        colors = CardDefaults.cardColors(containerColor = White),
        border = BorderStroke(width = if (hasContent) 0.22.dp else 1.dp, borderColor),
    ) {
        content()
    }
}

/**
 * By default, showImage is remembered at the call site; pass in your own state to share or observe
 * the failure flag.
 */
@Composable
fun BaseImageContent(
    showImage: MutableState<Boolean> = remember { mutableStateOf(true) },
    imageUrl: Item.Image,
    shouldShowButtonPlay: Boolean,
    hasContent: Boolean = true,
    content: @Composable (BoxScope.() -> Unit) = {}
) {
    val url = imageUrl.url

    // With a null URL, the placeholder is drawn only when hasContent is false; otherwise the
    // header draws nothing.
    if (url != null) {
        // After onError sets this to false, the header is dropped along with its overlay, play
        // button and content.
        if (showImage.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clip(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                contentAlignment = Alignment.Center
            ) {
                RemoteImage(
                    url = url,
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    onError = {
                        showImage.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .semantics { invisibleToUser() },
                )

                Overlay()

                if (shouldShowButtonPlay) {
                    // SMALL gives a button size of 32 and an icon size of 16.
                    ButtonPlayVideo(
                        size = ButtonPlaySize.SMALL
                    )
                }

                // Caller content is drawn last, so it sits on top of the image, overlay and
                // button.
                content()
            }
        }
    } else if (!hasContent) {
        // Empty placeholder keeps the image area when there is no image URL
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            contentAlignment = Alignment.Center,
        ) { }
    }
}
