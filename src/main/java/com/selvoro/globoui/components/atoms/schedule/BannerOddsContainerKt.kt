/*
 * Frames caller content in a full-width column. The content has 12dp of space above and below it
 * and sits centered in a box. The box is inset 16dp on each side, inside the column's own 12dp
 * horizontal padding. Content therefore starts 28dp from each edge of the container.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BannerOddsContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Top spacer. It stays above the content because the column arranges from the top.
            Spacer(modifier = Modifier.height(12.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center,
            ) {

                // The default content is an empty lambda. Without content the box has no height,
                // and the whole container is just the two spacers, 24dp tall.
                content.invoke()
            }

            Spacer(modifier = Modifier.height(12.dp))

        }
}
