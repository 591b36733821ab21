/*
 * Shows a team crest in a square box sized from ShieldSize. It loads a remote image when a
 * non-empty URL is given and otherwise uses the bundled default crest. The outer box merges
 * semantics and carries the name as its description, while the inner image is hidden, so assistive
 * tools see a single labelled element.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.RemoteImage
import resources.ImageResources

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Shield(
    imageUrl: String? = null,
    name: String? = null,
    modifier: Modifier = Modifier,
    size: ShieldSize = ShieldSize.SIZE_24
) {
    // When name is null no description is set, so the merged node has no label.
    Box(
        modifier =
            modifier
                .size(size.containerSize.dp)
                .semantics(mergeDescendants = true) { if (name != null) contentDescription = name },
        contentAlignment = Alignment.Center
    ) {
        // An empty string is treated like null, so "" uses the local default and makes no network
        // request.
        if (!imageUrl.isNullOrEmpty()) {
            // The error resource is the same default crest that the else branch shows.
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(size.shieldSize.dp)
                        .semantics(mergeDescendants = false) { invisibleToUser() },
                errorResId = ImageResources.shieldDefault
            )
        } else {
            // With no URL, the bundled crest is drawn at the same inner size as a remote image.
            Image(
                painter = painterResource(ImageResources.shieldDefault),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(size.shieldSize.dp)
                        .semantics(mergeDescendants = false) { invisibleToUser() }
            )
        }
    }
}
