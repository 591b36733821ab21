/*
 * Draws a one-line championship label in a row: a 16dp championship icon loaded from a URL, a 4dp
 * gap, then the name in bold 12sp text. One optional color is shared by the icon and the name, and
 * a private preview renders the label with no color.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120

@Composable
fun ChampionshipLabel(
    name: String,
    iconUrl: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    // The icon is only tinted when a color is given; the text falls back to Green120
    val textColor = color ?: Green120
    // The row height is fixed at 16dp, the same size as the icon.
    Row(
        modifier = modifier.height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder drawable is passed for both the loading and the error state. When
        // color is null, colorFilter is null too.
        Shield(
            shieldUrl = iconUrl,
            loadingResource = R.drawable.icon_championship_placeholder,
            errorResource = R.drawable.icon_championship_placeholder,
            colorFilter = color?.run { ColorFilter.tint(this) },
            modifier = Modifier.size(16.dp),
            placeholderShieldSize = ShieldSize.SIZE_16,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Long names are cut to one line ending in an ellipsis rather than wrapping, which keeps
        // the text within the row's fixed height.
        Text(
            text = name,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * No color is given, so this preview shows the untinted icon with the Green120 text.
 */
@Composable
@Preview
private fun ChampionshipLabelPreview() {
    ChampionshipLabel(
        name = "Brasileirão Série A",
        iconUrl = "",
    )
}
