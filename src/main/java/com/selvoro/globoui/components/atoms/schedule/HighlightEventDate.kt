/*
 * Renders an event's date and time on one row: the date part formatted by formatDate, then an
 * event icon, then the time of day. All three pieces are tinted with the caller's color. Both
 * texts share one style and are limited to a single line with an ellipsis. The row centers its
 * children vertically, so the icon lines up with the text.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.ImageResources
import dates.formatDate
import ui.theme.FontFamilies.primaryFontFamily
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun HighlightEventDate(
    dateTime: LocalDateTime,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the date part reaches formatDate, so the time of day never changes this text.
        Text(
            text = dateTime.toLocalDate().formatDate(),
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = primaryFontFamily,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The icon is decorative, so contentDescription is null; its 8 dp horizontal padding
        // spaces it from both texts.
        Icon(
            painter = painterResource(ImageResources.eventIcon),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 8.dp),
            tint = color,
        )

        // HH is a zero-padded 24-hour clock, so 9:05 PM shows as 21:05 and 7:30 AM as 07:30.
        Text(
            text = dateTime.format(DateTimeFormatter.ofPattern("HH:mm")),
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = primaryFontFamily,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
