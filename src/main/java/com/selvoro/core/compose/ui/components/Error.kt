/*
 * Draws a full-screen error state on a white background: a centred column holding an illustration,
 * a bold title, an explanatory message and an outlined retry button. The only interaction is the
 * button, which hands its click straight to onButtonClick; the default callback does nothing. All
 * text is inline literals styled with GlobotipoFamily. ErrorPreview renders the screen at a fixed
 * phone-like size for tooling.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import com.selvoro.core.compose.ui.theme.Gray40
import com.selvoro.core.compose.ui.theme.GrayNobel
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * Full-screen error message with a retry button.
 *
 * [onButtonClick] runs when the retry button is pressed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Error(
    onButtonClick: () -> Unit = {}
) {

    // fillMaxSize with Center alignment places the column in the middle of whatever space the
    // caller provides, and paints white behind it whatever the theme.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ){

        // The 16dp padding insets every child from the screen edges.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceAround,
            modifier = Modifier.padding(16.dp)
        ) {

            // A null contentDescription plus invisibleToUser keeps this decorative image out of
            // accessibility services, so a screen reader starts at the title.
            Image(
                painter = painterResource(R.drawable.deflated_ball),
                contentDescription = null,
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .width(124.dp)
                    .height(112.dp)
            )
            // The Spacers set the vertical rhythm: 16dp after the image, 8dp after the title and
            // 32dp before the button.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Que bola fora!",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                color = GrayNobel
            )
            Spacer(modifier = Modifier.height(8.dp))
            // With the column's 16dp padding on each side, this 27dp padding leaves the message at
            // most 320 − 32 − 54 = 234dp wide in the 320dp preview, so it wraps onto centred
            // lines.
            Text(
                text = "Ocorreu um erro ao carregar esse conteúdo. Por favor, tente novamente.",
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                color = GrayNobel,
                modifier = Modifier.padding(horizontal = 27.dp, vertical = 0.dp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            // A white container with a 1dp Gray40 border and 2dp corners gives an outlined look.
            // Each press calls onButtonClick once.
            Button(
                onClick = onButtonClick,
                shape = RoundedCornerShape(2.dp),
                border = BorderStroke(1.dp, Gray40),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Green120,
                )

            ){
                // No color is given, so the label takes the button's contentColor, Green120.
                Text(
                    text = "Tentar novamente",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Renders on a white 320×640dp canvas so the centred layout can be checked at a small phone size.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 320,
    heightDp = 640
)
/**
 * Uses the default no-op callback, so pressing the button in the preview does nothing.
 */
@Composable
fun ErrorPreview() = Error()
