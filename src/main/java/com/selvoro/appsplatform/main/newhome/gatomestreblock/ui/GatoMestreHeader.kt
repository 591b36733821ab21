/*
 * Draws one clickable header row for a football tips block: a logo image, a fixed label that fills
 * the leftover width, and a trailing arrow. The caller passes the click handler and the dark flag,
 * and the composable keeps no state of its own. A preview renders it in dark mode at 320dp wide.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray140
import com.selvoro.ge.app.R

/**
 * Takes isDark as a plain parameter rather than reading a theme itself, so the caller decides
 * which palette applies.
 */
@Composable
fun GatoMestreHeader(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDark: Boolean
) {
    // isDark picks between the Dark and Light palettes; the arrow tint below stays Gray140 in
    // both.
    val backgroundColor = if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary
    val contentColor = if (isDark) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    // Modifier order matters here. clip comes before clickable, so the touch ripple stays within
    // the 4dp rounded corners. The row-level description gives screen readers the label, while the
    // image and arrow stay silent with null descriptions.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .semantics { contentDescription = "Palpites e dicas de futebol" }
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_gato_mestre),
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .height(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text whatever width the fixed parts leave. Those parts take
        // 4+80+8+8+16+6 = 122dp, so in the 320dp preview the text gets 198dp and the arrow stays
        // at the end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = "Palpites e dicas de futebol",
            fontSize = 16.sp,
            letterSpacing = (-1).sp,
            color = contentColor,
            fontFamily = GlobotipoFamily,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_home_section_header_arrow),
            contentDescription = null,
            tint = Gray140,
            modifier = Modifier.Companion.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
    }
}

@Preview(widthDp = 320, showBackground = true)
@Composable
private fun GatoMestrePreview() {
    // Uses a no-op click and the default Modifier.
    GatoMestreHeader(
        onClick = {},
        isDark = true
    )
}
