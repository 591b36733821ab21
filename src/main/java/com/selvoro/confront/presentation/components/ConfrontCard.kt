/*
 * Frames arbitrary content in a card. A fixed-height, off-white header strip shows the title in
 * upper case, and a padded white area below it holds the caller's content. One rounded clip on the
 * enclosing column shapes both parts together. A preview renders the card with sample text.
 */
package com.selvoro.confront.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.OffWhite

/**
 * The caller's modifier comes first, so full width and the 16 dp horizontal and 8 dp vertical
 * outer padding are applied after it. The empty default title still draws an empty 36 dp header.
 */
@Composable
fun ConfrontCard(
    title: String = "",
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping the column, not each box, gives the header its rounded top corners and the
        // content area its rounded bottom corners from one 8 dp shape.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
             // The header is always 36 dp high whatever the title length, and the title is centred
             // within it.
             Box(
                 modifier = Modifier
                     .fillMaxWidth()
                     .height(36.dp)
                     .background(OffWhite),
                 contentAlignment = Alignment.Center
             ) {
                // Kotlin's uppercase() ignores the device locale, so "Título do card" always
                // becomes "TÍTULO DO CARD".
                Text(
                    text = title.uppercase(),
                    color = Gray100,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 16.sp,
                )
            }
            // The padding comes after the background, so the 16 dp inset is painted white and the
            // content starts 16 dp from each edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}

/**
 * Preview only: shows the card with a sample title and one row of text.
 */
@Preview
@Composable
fun ConfrontCardPreview() {
    ConfrontCard(title = "Título do card") {
        Row {
            Text(text = "Conteúdo do card")
        }
    }
}
