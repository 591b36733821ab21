/*
 * Shows an athlete's photo inside a TouchPointCircle and gives the whole item one spoken
 * description. The description holds only the name and negotiation status when both team names are
 * null or empty. If either team is present, it becomes a sentence about leaving the origin team
 * for the destination team, followed by the status.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.RemoteImage
import resources.ImageResources

@Composable
fun Athlete(
    imageUrl: String? = null,
    color: Color,
    contentDescriptionName: String,
    originTeam: String? = null,
    destinationTeam: String? = null,
    contentDescriptionNegotiationStatus: String,
    enabled: Boolean = false
) {
    // Accessibility text read for the whole athlete item
    val description = if (originTeam.isNullOrEmpty() && destinationTeam.isNullOrEmpty()) {
        "$contentDescriptionName. Status de negociação: $contentDescriptionNegotiationStatus "
    } else "$contentDescriptionName saindo de &$originTeam para $destinationTeam." +
            " Status de negociação: $contentDescriptionNegotiationStatus "
    // The circle gets the built description for the whole item, and enabled is passed to it as
    // isSelected.
    TouchPointCircle(color = color, description = description, isSelected = enabled) {
        // A null or empty URL shows the bundled placeholder at 90 dp without a circle clip. Any
        // other URL goes to RemoteImage, clipped to a circle, with the same placeholder resource.
        if (imageUrl.isNullOrEmpty())
            Image(
                painter = painterResource(ImageResources.placeholder),
                contentDescription = "Não há foto do jogador: $contentDescriptionName",
                modifier = Modifier
                    .size(90.dp),
                contentScale = ContentScale.Crop
            )
        else RemoteImage(
            imageUrl,
            contentDescription =
            "Foto do jogador: $contentDescriptionName",
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape),
            placeholderResId = ImageResources.placeholder,
            contentScale = ContentScale.Crop,
        )
    }
}
