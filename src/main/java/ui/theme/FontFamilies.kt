/*
 * Groups the bundled font files into four Compose FontFamily values, each mapping a weight and
 * style pair to one font resource. When text asks a family for some weight and style, Compose uses
 * the registered Font that matches, or else the nearest one. A pair with no entry of its own, such
 * as normal-weight italic in the primary and secondary families, gets that fallback instead of its
 * own file. Only the primary and secondary families are reachable from outside the object.
 */
package ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import resources.FontResources

internal object FontFamilies {
    /**
     * Five faces, and the only italic is bold italic, so italic text at any other weight takes a
     * fallback face.
     */
    val secondaryFontFamily = FontFamily(
        Font(FontResources.secondaryRegular, FontWeight.Normal),
        Font(FontResources.secondaryBold, FontWeight.Bold),
        Font(FontResources.secondaryLight, FontWeight.Light),
        Font(FontResources.secondarySemiBold, FontWeight.SemiBold),
        Font(FontResources.secondaryBoldItalic, FontWeight.Bold, FontStyle.Italic)
    )

    /**
     * Has the same five weight and style slots as secondaryFontFamily, so the two can be swapped
     * without losing a weight.
     */
    val primaryFontFamily = FontFamily(
        Font(FontResources.primaryRegular, FontWeight.Normal),
        Font(FontResources.primaryBold, FontWeight.Bold),
        Font(FontResources.primaryLight, FontWeight.Light),
        Font(FontResources.primarySemiBold, FontWeight.SemiBold),
        Font(FontResources.primaryBoldItalic, FontWeight.Bold, FontStyle.Italic)
    )

    /**
     * The Java-style accessor of primaryFontFamily, under another JVM name so the two don't clash.
     */
    @JvmName("primaryFontFamilyOf")
    fun getPrimaryFontFamily(): FontFamily = primaryFontFamily
    /**
     * Eight faces: Normal, Medium, SemiBold and Bold, each upright and italic. Light is not
     * registered here.
     */
    private val tertiaryFontFamily = FontFamily(
        Font(FontResources.tertiaryRegular, FontWeight.Normal),
        Font(FontResources.tertiaryMedium, FontWeight.Medium),
        Font(FontResources.tertiarySemiBold, FontWeight.SemiBold),
        Font(FontResources.tertiaryBold, FontWeight.Bold),
        Font(FontResources.tertiaryItalic, FontWeight.Normal, FontStyle.Italic),
        Font(FontResources.tertiaryMediumItalic, FontWeight.Medium, FontStyle.Italic),
        Font(FontResources.tertiarySemiBoldItalic, FontWeight.SemiBold, FontStyle.Italic),
        Font(FontResources.tertiaryBoldItalic, FontWeight.Bold, FontStyle.Italic)
    )

    /**
     * Four upright weights but nine italic ones, from Thin to Black, so light or very heavy
     * upright text takes the nearest upright face.
     */
    private val displayFontFamily = FontFamily(
        Font(FontResources.displayRegular, FontWeight.Normal),
        Font(FontResources.displayMedium, FontWeight.Medium),
        Font(FontResources.displaySemiBold, FontWeight.SemiBold),
        Font(FontResources.displayBold, FontWeight.Bold),
        Font(FontResources.displayItalic, FontWeight.Normal, FontStyle.Italic),
        Font(FontResources.displayMediumItalic, FontWeight.Medium, FontStyle.Italic),
        Font(FontResources.displaySemiBoldItalic, FontWeight.SemiBold, FontStyle.Italic),
        Font(FontResources.displayBoldItalic, FontWeight.Bold, FontStyle.Italic),
        Font(FontResources.displayExtraBoldItalic, FontWeight.ExtraBold, FontStyle.Italic),
        Font(FontResources.displayBlackItalic, FontWeight.Black, FontStyle.Italic),
        Font(FontResources.displayLightItalic, FontWeight.Light, FontStyle.Italic),
        Font(FontResources.displayExtraLightItalic, FontWeight.ExtraLight, FontStyle.Italic),
        Font(FontResources.displayThinItalic, FontWeight.Thin, FontStyle.Italic)
    )
}
