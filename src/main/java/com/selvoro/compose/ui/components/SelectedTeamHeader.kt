/*
 * Draws a white 80dp header strip holding a rounded, bordered card whose row shows a team crest, a
 * wrapping text and a green box labelled Personalizar. The crest is loaded from the given URL, or
 * a bundled placeholder drawable is shown when the URL is null. The caller supplies the card
 * colour.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.compose.R
import com.selvoro.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderHomePlaceHolder
import com.selvoro.compose.ui.theme.GreenSelectTeamHeaderButton
import com.selvoro.compose.ui.theme.White

@Composable
fun SelectedTeamHeader(
    teamCrestUrl: String? = null,
    teamNews: List<String>,
    backgroundColor: Color
) {
    // The 80dp height minus 8dp top and bottom padding leaves exactly 64dp, which is the height
    // the inner card asks for.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(White)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp
            )
    ) {
        // Border and background share the same 8dp rounded shape, so the outline follows the
        // filled corners. The 16dp padding leaves a 32dp-tall content area, matching the height of
        // the green box.
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = GraySelectTeamHeaderHomePlaceHolder,
                    shape = RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .height(64.dp)
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .padding(16.dp)
        ) {
            // Children are spaced 8dp apart. At the preview width of 360dp the row is 296dp wide
            // after both paddings, so with a 24dp remote crest the text gets 296 - 24 - 116 - 16 =
            // 140dp.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The placeholder branch sets no size modifier, so it takes the drawable's
                // intrinsic size, unlike the 24dp remote crest.
                if (teamCrestUrl != null) {
                    RemoteImage(
                        url = teamCrestUrl,
                        contentDescription = "Escudo do time ",
                        modifier = Modifier.width(24.dp).height(24.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_team_placeholder_green),
                        contentDescription = "Escudo do time não selecionado"
                    )
                }
                // weight(1f) gives the text whatever width the crest and the fixed 116dp box
                // leave. With a 16sp line height, two lines fill the 32dp content height at
                // default font scale.
                Text(
                    text = "Vista a camisa do seu time do coração e personalize seu ge!",
                    color = Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 16.sp,
                    modifier = Modifier
                        .weight(1f)
                )
                // A fixed 116 by 32dp green rounded box that centres its label.
                Box(
                    modifier = Modifier
                        .width(116.dp)
                        .height(32.dp)
                        .background(
                            color = GreenSelectTeamHeaderButton,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    contentAlignment = Alignment.Center,

                    ) {
                    Text(
                        text = "Personalizar",
                        color = White,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
fun SelectedTeamHeaderPreview() {
    // Passes a null crest URL, so the preview renders the placeholder branch on a black card.
    SelectedTeamHeader(
        teamCrestUrl = null,
        teamNews = listOf("teste 1", "teste 2", "teste 3"),
        backgroundColor = Color.Black,

    )
}
