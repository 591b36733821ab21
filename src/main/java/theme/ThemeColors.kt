package theme

import androidx.compose.ui.graphics.Color
import ui.theme.paletteColorFive
import ui.theme.paletteColorFour
import ui.theme.paletteColorFourteen
import ui.theme.paletteColorSix
import ui.theme.paletteColorTen
import ui.theme.paletteColorTwelve
import ui.theme.paletteColorTwentyFive
import ui.theme.paletteColorTwentyFour
import ui.theme.paletteColorTwentyOne
import ui.theme.paletteColorTwentySix
import ui.theme.paletteColorEighteen
import ui.theme.getPaletteColorEcho

/**
 * The design-system colours the components read by role. Where another version of the same
 * component names a numbered palette colour for the role, the role returns that colour.
 */
fun Color.Companion.accent(): Color = paletteColorSix

val Color.Companion.accent: Color
    get() = accent()

/** Unselected tabs and the line under them: a mid grey, apart from the accent of the selected one. */
val Color.Companion.muted: Color
    get() = paletteColorTwentyOne

fun Color.Companion.brand(): Color = paletteColorFive

fun Color.Companion.disabledBackground(): Color = paletteColorFour

fun Color.Companion.disabledContent(): Color = paletteColorTwentyOne

fun Color.Companion.container(): Color = paletteColorTwelve

fun Color.Companion.content(): Color = paletteColorTwentyFive

fun Color.Companion.border(): Color = paletteColorFourteen

fun Color.Companion.title(): Color = paletteColorTwentyFour

fun Color.Companion.subtitle(): Color = paletteColorTwentyFive

fun Color.Companion.primaryText(): Color = paletteColorTwentyFour

fun Color.Companion.secondaryText(): Color = paletteColorTwentyFive

fun Color.Companion.black(): Color = paletteColorTwentyFour

fun Color.Companion.gray(): Color = paletteColorFourteen

fun Color.Companion.noCoverageText(): Color = getPaletteColorEcho()

val Color.Companion.noCoverageTextColor: Color
    get() = getPaletteColorEcho()

val Color.Companion.noCoverageBackgroundColor: Color
    get() = paletteColorEighteen

val Color.Companion.defaultButtonColor: Color
    get() = paletteColorTwentyFour

val Color.Companion.newsBackground: Color
    get() = paletteColorTen

val Color.Companion.gray100: Color
    get() = paletteColorSix

val Color.Companion.iconTint: Color
    get() = paletteColorTwentyFour

val Color.Companion.shimmerBase: Color
    get() = paletteColorFourteen

val Color.Companion.shimmerHighlight: Color
    get() = paletteColorFour

val Color.Companion.adButtonProgressTrack: Color
    get() = Color(0x33FFFFFF)

val Color.Companion.adButtonProgress: Color
    get() = Color(0xFFFFFFFF)

val Color.Companion.adButtonBorder: Color
    get() = Color(0x80FFFFFF)

/** Row of a day that is both selected and emphasized: about 10% opacity over paletteColorNine. */
val Color.Companion.paletteColorAlpha: Color
    get() = Color(0x1ACA2E24)

/** Emphasized day row: about 40% opacity over paletteColorThree. */
val Color.Companion.paletteColorBravo: Color
    get() = Color(0x66E6F7ED)

/** Background of the schedule screen. */
val Color.Companion.scheduleBackground: Color
    get() = paletteColorFour

/** Background of the shorts screens. */
val BackgroundColor: Color = Color(0xFF272727)

/** Colours read through the palette object with the Color companion as argument. */
object ColorPalette {
    fun textColor(color: Color.Companion): Color = color.paletteColorTwentyFour
}
