/*
 * Draws a fixed-height promotional banner: a close icon, a decorative picture, a headline image
 * over promo text, and a logo above a button graphic. The whole row calls onClick when tapped, and
 * the close icon has its own clickable that calls onCloseClick. Purely decorative images are
 * marked invisibleToUser so accessibility services skip them. No state is kept, so each
 * recomposition redraws the same layout from the two callbacks.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.BackgroundLollipop
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.video.player.R

@Composable
fun CartolaLollipop(onClick: () -> Unit, onCloseClick: () -> Unit) {
    // The row is fixed at 90dp tall, and Top alignment pins the close icon to the top-left corner
    // instead of centering it.
    Row(
        modifier = Modifier
            .height(90.dp)
            .fillMaxWidth()
            .background(BackgroundLollipop)
            .clickable { onClick() },
        verticalAlignment = Alignment.Top
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24),
            contentDescription = "Botão Fechar",
            modifier = Modifier.clickable { onCloseClick() }
        )
        // At 85dp this picture fits inside the 90dp row. The offset moves it 12dp left and 5dp
        // down only when drawn; offset does not change its layout slot, so the content after it
        // keeps its position.
        Image(
            painter = painterResource(id = com.selvoro.core.R.drawable.lollipop_image),
            contentDescription = null,
            modifier = Modifier
                .height(85.dp)
                .width(75.dp).offset(
                    (-12).dp, 5.dp
                ).semantics {
                    invisibleToUser()
                },
            contentScale = ContentScale.FillBounds
        )
        // This inner row fills the full 90dp height, so its children are centered vertically even
        // though the outer row aligns to the top.
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column the width left after the right column is measured, so
            // long text wraps here instead of pushing the button off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .offset((-5).dp, (-1).dp),
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = com.selvoro.core.R.drawable.large_title_cartola_lollipop),
                    contentDescription = "",
                    modifier = Modifier.offset((-8).dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "Dispute +R$700 mil em prêmios, +10 ligas e tenha dados exclusivos!",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily
                )
            }

            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // The 12dp start padding plus the 58dp width gives 70dp, the same as the button
                // below. Aligned to End, the logo's right edge lines up with the button's.
                Image(
                    imageVector = ImageVector.vectorResource(id = com.selvoro.core.R.drawable.ic_cartola),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .width(58.dp)
                        .height(20.dp)
                        .align(Alignment.End)
                        .semantics {
                            invisibleToUser()
                        }
                )
                Spacer(modifier = Modifier.height(3.dp))
                // This graphic has no click handler of its own, so taps on it go to the row's
                // onClick.
                Image(
                    imageVector = ImageVector.vectorResource(id = com.selvoro.core.R.drawable.main_button_cartola_lollipop),
                    contentDescription = null,
                    modifier = Modifier
                        .width(70.dp)
                        .height(35.dp)
                        .semantics {
                            invisibleToUser()
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/**
 * Renders the banner at the default width and at 400dp and 448dp to check how the text wraps. The
 * callbacks are empty because previews do not handle taps.
 */
@Composable
@Preview
@Preview(widthDp = 400)
@Preview(widthDp = 448)
private fun LollipopPreview() {
    CartolaLollipop(
        onClick = { },
        onCloseClick = { }
    )
}
