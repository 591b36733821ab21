/*
 * Full-screen Compose error view with an illustration, a bold title, a message and a retry button,
 * stacked top-down in a scrollable column. isDarkMode picks the colours of the title and button
 * and of the message, while the background comes from backgroundColor; the only interaction is the
 * button, which calls onRetryButtonClick.
 */
package ui.errorscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import ui.theme.getPaletteColorEight
import ui.theme.getPaletteColorFifteen
import ui.theme.getPaletteColorTwentySix
import ui.theme.FontFamilies.primaryFontFamily

@Composable
public fun GenericError(
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    isDarkMode: Boolean = false,
) {
    // The same colour is used for the title text and for both the border and fill of the button.
    val colorButtonButton =
        if (isDarkMode) Color.getPaletteColorTwentySix() else Color.getPaletteColorFifteen()
    // Used only for the message text, so it is white in dark mode.
    val borderAndText =
        if (isDarkMode) Color.White else Color.getPaletteColorEight()
    // Vertical scrolling lets the fixed heights, roughly 470 dp of spacers and image plus the text
    // and button, be reached on short screens; padding is applied after the background, so the
    // background still covers the full width.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Fixed gaps of 48, 64 and 60 dp set the vertical rhythm, since the column arranges its
        // children from the top.
        Spacer(modifier = Modifier.height(height = 48.dp))
        Image(
            painter = painterResource(ImageResources.goalpostIllustration),
            contentDescription = "Ilustração na trave do gol",
            modifier = Modifier
                .width(width = 330.dp)
                .height(height = 300.dp),
        )
        Spacer(modifier = Modifier.height(height = 64.dp))
        // The title is centred, with a line height of 36 sp on 32 sp text.
        Text(
            text = "Na trave!",
            color = colorButtonButton,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 36.sp,
        )
        // The message uses the same font family, at a smaller size with a wider line height, so it
        // wraps readably when centred.
        Text(
            text = "Ocorreu um problema inesperado, tente novamente (Erro 500)",
            color = borderAndText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = primaryFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )

        Spacer(modifier = Modifier.height(height = 60.dp))

        // Fills the padded width; the button uses the secondary hierarchy at large scale, and its
        // passed border and background colours override the defaults.
        GeButton(
            text = "Tentar novamente",
            onClick = onRetryButtonClick,
            hierarchy = ButtonHierarchy.SECONDARY,
            modifier = Modifier.fillMaxWidth(),
            scale = ButtonScale.LARGE,
            borderColor = colorButtonButton,
            backgroundColor = colorButtonButton,
        )
    }
}
