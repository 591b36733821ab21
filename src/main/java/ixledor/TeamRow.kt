/*
 * Shows a team as a single 24 dp row: the team shield image, an 8 dp gap, then the team name in
 * bold on one line, in palette color twenty-four unless another color is given.
 */
package ixledor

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
import ui.theme.FontFamilies
import ui.theme.getPaletteColorTwentyFour

@Composable
fun TeamRow(
    teamName: String,
    shieldUrl: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.getPaletteColorTwentyFour(),
) {
    // The 24 dp height equals the shield size, so the shield fills the row vertically and the text
    // is centered against it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Shield(
            imageUrl = shieldUrl,
            name = "Escudo do time $teamName",
            modifier = Modifier.size(24.dp),
        )
        
        // Arrangement.Start adds no space between children, so this spacer alone creates the gap
        // between the shield and the name.
        Spacer(modifier = Modifier.width(8.dp))

        // Names too long for the remaining width end in an ellipsis instead of wrapping.
        Text(
            text = teamName,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.primaryFontFamily,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
