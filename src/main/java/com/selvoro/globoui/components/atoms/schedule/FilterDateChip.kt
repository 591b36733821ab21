/*
 * Draws a removable date filter: a full-width white strip, 72dp tall, holding a rounded pill that
 * shows the date as formatted by DateFormatter, followed by a close icon. The composable keeps no
 * state, so tapping the icon only calls onCloseButtonClick, and the caller must remove the date
 * from its filter and stop showing the chip. Callers can change the pill and text colors, but the
 * strip background and icon tint are always white.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.ImageResources
import org.threeten.bp.LocalDate
import dateformat.DateFormatter
import ui.theme.FontFamilies
import ui.theme.paletteColorFifteen

@Composable
fun FilterDateChip(
    date: LocalDate,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.paletteColorFifteen,
    textColor: Color = Color.White,
) {
    // The caller's modifier comes first in the chain, so its constraints apply before
    // fillMaxWidth, the fixed height and the white background; the 8dp horizontal padding insets
    // the pill from the strip edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(Color.White)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pill has no width modifier, so it wraps the text and icon. A 100dp corner radius is
        // more than half of the 48dp height, so both ends become full semicircles.
        Row(
            modifier = Modifier
                .height(48.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(backgroundColor),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp start padding and the icon's 16dp end padding keep the content off the
            // rounded ends, and spacedBy(8.dp) separates the text from the icon.
            Text(
                text = DateFormatter.format(date),
                modifier = Modifier.padding(start = 16.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.getPrimaryFontFamily(),
                lineHeight = 20.sp,
            )

            // Order matters here: the end padding comes before size(24.dp), so the icon occupies
            // 40dp but only the inner 24dp circle is clipped and clickable. Clipping before
            // clickable bounds the ripple to that circle.
            Icon(
                painter = painterResource(ImageResources.removeIcon),
                contentDescription = "Remover filtro de data",
                modifier = Modifier
                    .semantics { role = Role.Button }
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable { onCloseButtonClick() },
                tint = Color.White,
            )
        }
    }
}
