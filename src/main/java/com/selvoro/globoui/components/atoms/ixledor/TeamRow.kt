package com.selvoro.globoui.components.atoms.ixledor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.transfermarket.Shield
import theme.black
import ui.theme.FontFamilies.getPrimaryFontFamily

@Composable
fun TeamRow(teamName: String, shieldUrl: String, modifier: Modifier = Modifier) {
    // The row height matches the 24.dp shield. The text's 20.sp line height fits inside it and is
    // centered vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Shield(
            imageUrl = shieldUrl,
            name = "Escudo do time $teamName",
            modifier = Modifier.size(24.dp)
        )
        // This is a fixed gap, because Arrangement.Start adds no spacing of its own. The Text then
        // takes the remaining width and ellipsizes names that do not fit.
        Spacer(Modifier.width(8.dp))
        Text(
            text = teamName,
            color = Color.black(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = getPrimaryFontFamily(),
            lineHeight = 20.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
