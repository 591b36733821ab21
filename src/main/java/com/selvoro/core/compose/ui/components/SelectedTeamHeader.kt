/*
 * Draws a fixed-height team banner: an 80dp white strip holding a 64dp rounded, bordered card
 * filled with the caller's backgroundColor. Inside the card, a single row shows a team crest, a
 * fixed prompt text that stretches to fill the free width, and a green "Personalizar" pill. The
 * crest is fetched through RemoteImage when a URL is given, otherwise a bundled placeholder
 * drawable is shown. The preview renders the placeholder case at a phone-like width.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.White

@Composable
fun SelectedTeamHeader(
    teamLogoUrl: String? = null,
    teamNews: List<String>,
    backgroundColor: Color,
) {
    // The 8dp top and bottom padding on the 80dp height leaves exactly 64dp, the height of the
    // inner card.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(White)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 16dp padding inside the 64dp card leaves 32dp of content height, the same as the
        // pill's 32dp, so the row is as tall as its tallest child; border and background use the
        // same 8dp corner radius so their outlines coincide.
        Box(
            modifier =
            Modifier
                .border(1.dp, Gray30, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(64.dp)
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only null selects the placeholder; any non-null string, even an empty one, goes
                // to RemoteImage at a fixed 24dp square.
                if (teamLogoUrl != null) {
                    RemoteImage(
                        url = teamLogoUrl,
                        contentDescription = "Escudo do time ",
                        modifier =
                        Modifier
                            .width(24.dp)
                            .height(24.dp),
                    )
                } else {
                    // No size modifier is set here, so the placeholder takes the drawable's
                    // intrinsic size rather than the 24dp used for remote crests.
                    Image(painterResource(R.drawable.ic_team_placeholder_green), "Escudo do time não selecionado")
                }
                // weight(1f) gives the text whatever width remains: at the preview's 430dp with a
                // 24dp crest, 430 − 32 − 32 − 24 − 116 − 16 (two 8dp gaps) leaves 210dp.
                Text(
                    text = "Vista a camisa do seu time do coração e personalize seu ge!",
                    modifier = Modifier.weight(1f),
                    color = Gray100,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 16.sp,
                )
                // The pill's 116dp by 32dp size is fixed and its label is centered within it.
                Box(
                    modifier =
                    Modifier
                        .width(116.dp)
                        .height(32.dp)
                        .background(Green120, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Personalizar",
                        color = White,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                    )
                }
            }
        }
    }
}

/**
 * The 80dp preview height equals the outer box height, so the whole banner fits with no clipping.
 */
@Preview(heightDp = 80, widthDp = 430)
@Composable
fun SelectedTeamHeaderPreview() {
    // Passing a null teamLogoUrl makes the preview render the placeholder branch.
    SelectedTeamHeader(
        teamNews = listOf("teste 1", "teste 2", "teste 3"),
        backgroundColor = Color.Black,
        teamLogoUrl = null,
    )
}
