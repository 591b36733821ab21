/*
 * Draws a fixed 92 by 28 dp white pill card that shows a team's shield next to a red
 * resigned-badge icon, both centred in one row. The team's imageUrl and name go straight into
 * Shield, so the team name is what a screen reader announces; the badge icon is hidden from
 * accessibility. An optional backgroundColor paints the row on top of the white card container.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.team.model.TeamInfo2
import resources.ImageResources

/**
 * The opt-in is required because invisibleToUser is an experimental Compose UI semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ResignedBadge(
    team: TeamInfo2,
    modifier: Modifier = Modifier,
    backgroundColor:Color? = null
) {
    Card(
        modifier = modifier
            .width(92.dp)
            .height(28.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors().copy(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(1.dp)
    ) {
        // The row fills the whole card, so a non-null backgroundColor covers the card area; when
        // it is null an empty Modifier is chained and the white container shows through.
        Row(
            modifier = Modifier.fillMaxSize()
                .then(if(backgroundColor != null) Modifier.background(backgroundColor) else Modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The team name becomes the shield's content description, which is the only accessible
            // label in this badge.
            Shield(imageUrl = team.imageUrl, name = team.name, modifier = Modifier.size(24.dp))
            // Content width is 24 + 8 + 24 = 56 dp, and Arrangement.Center splits the remaining 36
            // dp of the 92 dp card as 18 dp on each side.
            Spacer(Modifier.width(8.dp))
            // The 24 dp box matches the shield's slot, so the smaller 18 dp icon sits centred at
            // the same height.
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(ImageResources.resignedBadgeIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .semantics(mergeDescendants = false) {
                            // The icon is decorative, so it is removed from the accessibility tree
                            // as well as having no description.
                            invisibleToUser()
                        },
                    tint = Color(0xFFCA2E24)
                )
            }
        }
    }
}
