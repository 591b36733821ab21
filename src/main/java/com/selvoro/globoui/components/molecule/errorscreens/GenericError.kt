/*
 * Shows a full-screen error state: an illustration, a bold headline, a message and a full-width
 * retry button, stacked and centred on a white background. The caller supplies only the retry
 * action and an optional modifier. The screen keeps no state of its own, and its texts and image
 * are fixed. Pressing the button hands control straight back through onRetryButtonClick, so any
 * retry logic lives with the caller.
 */
package com.selvoro.globoui.components.molecule.errorscreens

import ui.theme.FontFamilies.getPrimaryFontFamily
import theme.subtitle
import theme.title
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.ButtonHierarchy
import com.selvoro.globoui.components.atoms.buttons.ButtonScale
import com.selvoro.globoui.components.atoms.buttons.GeButton
import resources.ImageResources

/**
 * The caller's modifier starts the chain, so anything it adds is applied outside the fill, white
 * background, scroll and padding set below.
 */
@Composable
fun GenericError(
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes after verticalScroll in the chain, so the 24dp side inset sits inside the
    // scrolling area. The button's fillMaxWidth therefore stops 24dp short of each screen edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This column scrolls when its content is taller than the screen. The fixed gaps and the image add up to 48 + 300 + 64 + 60 =
        // 472dp before the texts and the button.
        Spacer(modifier = Modifier.height(48.dp))

        // Ilustração
        Image(
            painter = painterResource(id = ImageResources.errorIllustration),
            contentDescription = "Ilustração na trave do gol",
            modifier = Modifier.width(330.dp).height(300.dp)
        )

        Spacer(modifier = Modifier.height(64.dp))

        // ---------- Textos ----------------------------------------------------
        Text(
            text = "Na trave!",
            color = Color.title(),
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = getPrimaryFontFamily(),
            textAlign = TextAlign.Center,
            lineHeight = 36.sp
        )

        // No spacer separates this message from the headline, so it sits directly underneath. Its
        // 32sp line height on a 20sp font spaces wrapped lines more loosely than the headline's
        // 36sp on 32sp.
        Text(
            text = "Ocorreu um problema inesperado, tente novamente (Erro 500)",
            color = Color.subtitle(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = getPrimaryFontFamily(),
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        // This gap separates the message from the button. Since the column is top-arranged, any
        // spare height collects below the button rather than being spread out.
        Spacer(modifier = Modifier.height(60.dp))

        // The callback is passed through unchanged, so any guard against repeated taps has to live
        // in the caller or in GeButton.
        GeButton(
            text = "Tentar novamente",
            onClick = onRetryButtonClick,
            modifier = Modifier.fillMaxWidth(),
            hierarchy = ButtonHierarchy.SECONDARY,
            scale = ButtonScale.LARGE,
        )
    }
}
