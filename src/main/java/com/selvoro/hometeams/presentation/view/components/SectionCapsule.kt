/*
 * Draws a small pill-shaped label: a fixed-height row on a translucent black rounded background,
 * holding an optional white-tinted icon followed by bold white text. The icon and its gap appear
 * only when the icon string is non-empty, so an empty string gives a text-only capsule. With both
 * defaults left, the capsule shows empty text inside its side padding.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun SectionCapsule(
    text: String = "",
    icon: String = "",
) {
    // Clip comes before background so the fill is cut to the rounded shape; a 24dp radius on a
    // 24dp-tall row gives fully round ends.
    Row(
        modifier = Modifier
            .height(24.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Black.copy(alpha = 0.20f))
            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon.isNotEmpty()) {
            Shield(
                shieldUrl = icon,
                placeholderShieldSize = ShieldSize.SIZE_16,
                colorFilter = ColorFilter.tint(
                    color = Color.White,
                    blendMode = BlendMode.SrcIn
                ),
                useColorFilterForPlaceholder = true,
            )

            // The 4dp start padding gives the Spacer its width, so it works as the gap between
            // icon and text.
            Spacer(modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp))
        }

        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 24.sp
        )
    }
}
