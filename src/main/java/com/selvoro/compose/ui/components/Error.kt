/*
 * Shows a full-screen white error state: a image hidden from screen readers, a bold headline, a
 * centred message and an outlined retry button, stacked in the middle of the screen. The only
 * input is the onRetry callback, which the button calls on every click, and the composable keeps
 * no state of its own. A preview function renders it with the default callback for inspection in
 * the IDE.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.compose.R
import com.selvoro.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GrayNobel
import com.selvoro.compose.ui.theme.GraySilver
import com.selvoro.compose.ui.theme.GreenPersonalization

/**
 * The opt-in is needed for invisibleToUser, which is experimental API. onRetry defaults to an
 * empty lambda, so a caller that omits it gets a button that does nothing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Error(
    onRetry: () -> Unit = {}
) {
    // The Box fills the screen and centres its single child both ways, and its white background
    // covers whatever lies beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The Column sizes to its own content, so the gaps between children come from the explicit
        // Spacers: 16, 8 and 32 dp.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty contentDescription and the invisibleToUser semantics together keep screen
            // readers from announcing this image.
            Image(
                painter = painterResource(id = R.drawable.deflated_ball),
                contentDescription = "",
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .width(124.dp)
                    .height(112.dp),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Que bola fora!",
                color = GrayNobel,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 27 dp horizontal padding narrows the width the message wraps within, and
            // TextAlign.Center centres each wrapped line.
            Text(
                text = "Ocorreu um erro ao carregar esse conteúdo. Por favor, tente novamente.",
                modifier = Modifier.padding(horizontal = 27.dp, vertical = 0.dp),
                color = GrayNobel,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The white container, 1 dp silver border and 2 dp corners give the button an outlined
            // look, with its label drawn in the green content colour.
            Button(
                onClick = { onRetry() },
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = GreenPersonalization
                ),
                border = BorderStroke(1.dp, GraySilver),
                content = {
                    Text(
                        text = "Tentar novamente",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                    )
                }
            )
        }
    }
}

@Preview(
    name = "Phone",
    device = Devices.DEFAULT,
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun ErrorPreview() {
    // No callback is passed, so clicking the button in the preview does nothing.
    Error()
}
