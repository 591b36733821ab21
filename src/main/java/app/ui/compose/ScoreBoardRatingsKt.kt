/*
 * Draws a capsule-shaped score bar: one centered row shows the home name, logo and score, a dash,
 * then the away score, logo and name, with a white icon overlaid at the right edge. All values
 * arrive as plain strings, so scores are shown exactly as passed, defaulting to "0", and names and
 * logo URLs default to empty. The composable holds no state and only lays out what it receives.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.withAlpha
import resources.ImageResources
import ui.theme.paletteColorTwenty
import ui.theme.FontFamilies.primaryFontFamily

@Composable
fun ScoreBoardRatings(
    modifier: Modifier = Modifier,
    homeTeamName: String = "",
    homeTeamLogo: String = "",
    homeScore: String = "0",
    awayTeamName: String = "",
    awayTeamLogo: String = "",
    awayScore: String = "0"
) {
    // The 100.dp corner radius exceeds the bar's height, so both ends become full semicircles.
    // Clip comes before background so the translucent fill follows that shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(100.dp))
            .background(Color.paletteColorTwenty.withAlpha(0.2f)),
        contentAlignment = Alignment.Center
    ) {
        // The Row does not fill the width, so the Box's center alignment centers it. Since the Box
        // wraps its content height, this 8.dp vertical padding sets the bar's height around the
        // tallest child.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = homeTeamName,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )

            // The logo is fixed at 20×20.dp and uses the shared placeholder resource. Its empty
            // content description carries no spoken label.
            RemoteImage(
                url = homeTeamLogo,
                contentDescription = "",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                placeholderResId = ImageResources.imagePlaceholder
            )

            // Scores use 20.sp against 16.sp for names and the dash, so they stand out while every
            // text keeps the same weight, font and color.
            Text(
                text = homeScore,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )

            Text(
                text = "-",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )

            Text(
                text = awayScore,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )

            RemoteImage(
                url = awayTeamLogo,
                contentDescription = "",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                placeholderResId = ImageResources.imagePlaceholder
            )

            Text(
                text = awayTeamName,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )
        }

        // As the Box's second child, this icon is drawn over the Row and aligned to the end with
        // 16.dp padding. The Row does not reserve room for it.
        Icon(
            imageVector = ImageVector.vectorResource(id = ImageResources.goToGameIcon),
            contentDescription = "ir para o jogo",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            tint = Color.White
        )
    }
}
