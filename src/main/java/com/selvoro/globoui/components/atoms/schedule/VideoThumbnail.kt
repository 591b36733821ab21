/*
 * Shows a small clickable video thumbnail: a remote image cropped to 85 by 48 dp with rounded
 * corners, under a translucent black scrim and a centered white play icon. Accessibility services
 * see one merged node whose role is Image and whose description is the caller's text. The inner
 * image and icon carry no description of their own. A click anywhere inside the clipped box calls
 * onClick.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.remoteImageContent
import resources.ImageResources

@Composable
fun VideoThumbnail(
    imageUrl: String,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the touch ripple is also confined to the rounded corners.
    // mergeDescendants folds the children into this single node.
    Box(
        modifier = modifier
            .width(85.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) {
                // The text is exposed as the node's content description under the Image role.
                setImageSemantics(contentDescription, this)
            },
        contentAlignment = Alignment.Center
    ) {
        // Crop fills the whole box while keeping the aspect ratio, so the edges of an image with a
        // different ratio are cut off evenly around the center.
        remoteImageContent(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // Dark scrim so the play icon stays visible on bright images
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.32f))
        )

        // The icon is decorative with a null description, since the parent node already announces
        // the thumbnail. It is sized at 24 dp and centered by the parent's contentAlignment.
        Icon(
            painter = painterResource(ImageResources.playIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}

/**
 * The receiver passed in is the this of the semantics block, so both properties are written to the
 * thumbnail Box's own merged node.
 */
private fun setImageSemantics(contentDescription: String, semanticsReceiver: SemanticsPropertyReceiver) {
    semanticsReceiver.role = Role.Image
    semanticsReceiver.contentDescription = contentDescription
}
