/*
 * Draws a post card: a cropped image, a description that starts at three lines, a tappable label
 * that expands or collapses it, and a tenant-coloured button. One remembered flag drives both the
 * description's line limit and the toggle label's text, so tapping the label recomposes both
 * together. The button reports postId through onClick. The preview renders the card for each
 * tenant from TenantPreviewParameter, using lorem text and an empty image URL.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.R
import com.dortavik.multicontent.v2.extension.Globotipo
import com.dortavik.multicontent.v2.extension.toColor
import com.dortavik.multicontent.v2.presentation.components.text.MulticontentText
import com.dortavik.multicontent.v2.presentation.previewParameters.TenantPreviewParameter

@Composable
fun MiniPostItem(
    postImage: String,
    description: String,
    modifier: Modifier = Modifier,
    descStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Globotipo
    ),
    tenant: Tenant,
    textButton: String = "",
    postId: String = "",
    onClick: ((String) -> Unit) = {},
) {
    // Despite its name this is a Boolean: true means the description is expanded. Because it uses
    // remember rather than rememberSaveable, it resets to collapsed whenever the item leaves
    // composition.
    var maxLines by remember { mutableStateOf(false) }

    // Modifier order matters here. Padding comes first, so the 24/8 dp margin lies outside the
    // background. The background is drawn before clip, so its corners stay square, while the
    // border follows the 8 dp rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .background(MaterialTheme.colors.background)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.Start
    ) {
        // The image has a fixed 200 dp height and Crop scaling, so it fills the card's width
        // whatever the source aspect ratio. The gradient painter is the placeholder.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            model = postImage,
            placeholder = BrushPainter(
                Brush.linearGradient(
                    listOf(Color(0xF0000000), Color(0xFFDDDDDD))
                )
            ),
            contentDescription = "MiniPost",
            contentScale = ContentScale.Crop
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // When collapsed, text is limited to 3 lines and ends with an ellipsis. Int.MAX_VALUE
        // effectively lifts the limit when expanded. animateContentSize animates the height change
        // between the two states.
        Text(
            text = description,
            color = Color.Black,
            maxLines = if (maxLines) Int.MAX_VALUE else 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 16.dp),
            style = descStyle
        )

        Spacer(
            modifier = Modifier
                .height(4.dp)
        )

        // This toggle is shown even when the description already fits in three lines. Because
        // clickable comes before padding, the padded area also responds to taps. Each tap flips
        // maxLines, which swaps this label between mini_post_ler_mais (collapsed) and
        // mini_post_ler_menos (expanded).
        Text(
            text = if (maxLines) stringResource(id = R.string.mini_post_ler_menos) else stringResource(id = R.string.mini_post_ler_mais),
            color = tenant.hexColor.toColor(),
            modifier = Modifier
                .clickable { maxLines = !maxLines }
                .padding(horizontal = 16.dp),
            style = descStyle
        )

        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {

            // The button itself sends postId to onClick. The inner MulticontentText gets the same
            // onClick as onEntityClick, so taps it handles call the callback with whatever string
            // MulticontentText passes instead of postId.
            Button(
                onClick = { onClick(postId) },
                colors = ButtonDefaults.buttonColors(backgroundColor = tenant.hexColor.toColor()),
                modifier = Modifier.padding(16.dp),
                content = {
                    MulticontentText(
                        modifier = Modifier,
                        style = descStyle,
                        tenant = tenant,
                        text = textButton,
                        onEntityClick = onClick
                    )
                }
            )

        }
    }
}

/**
 * Compose tooling renders one preview for each Tenant value that TenantPreviewParameter supplies.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMiniPostItem(
    @PreviewParameter(
        TenantPreviewParameter::class
    ) tenant: Tenant
) {
    // postImage is an empty string, so the preview shows only what AsyncImage draws for an empty
    // model.
    MiniPostItem(
        postImage = "",
        description = LoremIpsum(40).values.first(), tenant = tenant,
        onClick = {}
    )
}
