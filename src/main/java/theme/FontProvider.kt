package theme

import androidx.compose.ui.text.font.FontFamily
import ui.theme.FontFamilies

/** The components' text font: the app's primary family. */
object FontProvider {
    val fontFamily: FontFamily
        get() = FontFamilies.primaryFontFamily

    fun fontFamily(): FontFamily = FontFamilies.primaryFontFamily
}
