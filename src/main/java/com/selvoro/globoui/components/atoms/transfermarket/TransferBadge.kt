/*
 * Draws a small white pill with three items from left to right: the origin team's shield, a
 * negotiation status icon and the destination team's shield. NegotiationStatus supplies the icon
 * resource and its tint. Each TeamInfo2 supplies the image URL and name passed to Shield.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import app.team.model.TeamInfo2

@Composable
fun TransferBadge(
    negotiationStatus: NegotiationStatus,
    originTeam: TeamInfo2,
    destinationTeam: TeamInfo2,
    modifier: Modifier = Modifier,
    color: Color? = null
) {
    // The card is fixed at 92 by 28 dp. Its content is 2 + 24 + 8 + 18 + 8 + 24 + 2 = 86 dp wide,
    // so the centered row leaves about 3 dp free on each side.
    Card(
        modifier = modifier
            .width(92.dp)
            .height(28.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors().copy(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // A non-null color paints the row over the card's white container. With null, the white
        // shows through.
        Row(
            Modifier
                .fillMaxSize()
                .then(
                    if (color != null) Modifier
                        .background(color)
                    else Modifier
                ),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(2.dp))
            Shield(
                originTeam.imageUrl,
                originTeam.name,
                Modifier
                    .size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            // The icon has no description and is hidden from accessibility services, so this badge
            // never announces the status itself.
            Icon(
                painter = painterResource(id = negotiationStatus.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .semantics { invisibleToUser() },
                tint = negotiationStatus.color
            )
            Spacer(Modifier.width(8.dp))
            Shield(
                destinationTeam.imageUrl,
                destinationTeam.name,
                Modifier
                    .size(24.dp)
            )
            Spacer(Modifier.width(2.dp))
        }
    }
}
