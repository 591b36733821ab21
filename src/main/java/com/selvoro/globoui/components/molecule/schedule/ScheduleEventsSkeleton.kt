/*
 * Draws a fixed loading placeholder for a schedule of events: a white column holding two header
 * rows, a flat divider band and four event cards. Every placeholder shape is sized in fixed dp,
 * clipped to a rounded or circular outline and then given shimmerEffect. The divider band is the
 * one exception and uses a plain skeletonBackground fill. It takes no data and keeps no state, so
 * each call draws the same layout; only the caller's modifier can change where or how large it is
 * drawn.
 */
package com.selvoro.globoui.components.molecule.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.extensions.shimmerEffect
import palette.skeletonBackground

@Composable
fun ScheduleEventsSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(12.dp))
        // SpaceBetween on a full-width row pushes the 202dp pill to the start and the 20dp circle
        // to the end, each 12dp in from its edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .width(202.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .shimmerEffect(),
            )
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .shimmerEffect(),
            )
        }
        Spacer(Modifier.height(12.dp))
        // This band has no horizontal padding, so it runs edge to edge, while the header rows are
        // inset by 12dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(color = Color.skeletonBackground),
        )
        Spacer(Modifier.height(16.dp))
        // The second header row repeats the first with the same sizes, so both rows line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .width(202.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .shimmerEffect(),
            )
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .shimmerEffect(),
            )
        }
        // Each of the four cards starts with a 20dp gap, so the first card sits 20dp below the
        // second header row.
        repeat(4) {
            Spacer(Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The card's left column stacks a 20dp pill, a 16dp gap, a 16dp line, then two
                // 16dp gaps each followed by a 20dp icon row. That makes 20+16+16+2×(16+20) =
                // 124dp of height.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .width(62.dp)
                            .height(20.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .shimmerEffect(),
                    )
                    Spacer(Modifier.height(16.dp))
                    Box(
                        modifier = Modifier
                            .width(180.dp)
                            .height(16.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .shimmerEffect(),
                    )
                    repeat(2) {
                        Spacer(Modifier.height(16.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(CircleShape)
                                    .shimmerEffect(),
                            )
                            Spacer(Modifier.width(width = 12.dp))
                            Box(
                                modifier = Modifier
                                    .width(180.dp)
                                    .height(16.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .shimmerEffect(),
                            )
                        }
                    }
                }
                // The tag is aligned to the card's top end and then offset 20dp down, so it covers
                // 20–36dp of the 124dp card. The offset moves only where the tag is drawn, so the
                // card's measured size stays the same.
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .height(16.dp)
                        .offset(y = 20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .align(alignment = Alignment.TopEnd)
                        .shimmerEffect(),
                )
            }
        }
    }
}
