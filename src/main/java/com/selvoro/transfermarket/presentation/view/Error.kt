/*
 * Shows a full-screen error state: a decorative image, a bold heading, a message and a retry
 * button whose clicks go to the caller's onClick. ErrorPreview renders it with no handler.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R

import ui.theme.paletteColorFifteen
import ui.theme.paletteColorNineteen
import ui.theme.paletteColorTwenty
import ui.theme.FontFamilies.primaryFontFamily

/**
 * The caller passes onClick to react to retry. The default does nothing, so leaving it out makes
 * the button inert.
 */
@Composable
fun Error(
    onClick: () -> Unit = {}
) {
    // Fills the available space with white and centers the content both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // No size modifier is set, so the column wraps its children and SpaceAround has no spare
        // room to spread. The fixed Spacers set the gaps instead.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative: a null description plus invisibleToUser keeps screen
            // readers from announcing it.
            Image(
                painterResource(id = R.drawable.ic_deflated_ball),
                contentDescription = null,
                modifier = Modifier.semantics { invisibleToUser() }
                    .width(124.dp)
                    .height(112.dp)
            )
            // The gaps are 16dp, 8dp and then 32dp, which sets the button apart from the text.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Que bola fora!",
                color = Color.paletteColorNineteen,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The extra 27dp on each side narrows the wrap width, so the centered message breaks
            // into shorter lines.
            Text(
                text = "Ocorreu um erro ao carregar esse conteúdo. Por favor, tente novamente.",
                modifier = Modifier.padding(horizontal = 27.dp),
                color = Color.paletteColorNineteen,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            // A white container, a 1dp border and 2dp corners give the filled Button an outlined
            // look.
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.paletteColorFifteen,
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = Color.paletteColorTwenty
                )
            ) {
                // No color is set here, so the label takes the button's contentColor.
                Text(
                    text = "Tentar novamente",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 320, heightDp = 640)
@Composable
fun ErrorPreview() {
    // Uses the default no-op handler, so the button does nothing in the preview.
    Error()
}
