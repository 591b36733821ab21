/*
 * Adds named colours to Color.Companion as getters and functions with no backing field, so each
 * read builds the Color from its ARGB literal. Several names share one value: 0xFF05883A backs
 * paletteColorFive, paletteColorFifteen, paletteGreen and getPaletteColorDelta, and other pairs
 * repeat too. Changing one name's value leaves its twins unchanged.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The top byte is alpha: 0x33 out of 0xFF is about 20% opacity, so this light tint lets the
 * background show through.
 */
val Color.Companion.paletteColorOne: Color
    get() = Color(0x33E6F7ED)

/**
 * Alpha 0x0A is about 4% opacity, using the same red as paletteColorNine, for a barely visible
 * wash.
 */
val Color.Companion.paletteColorTwo: Color
    get() = Color(0x0ACA2E24)

/**
 * Opaque form of the paletteColorOne tint; paletteColorTwentyTwo has the same value.
 */
val Color.Companion.paletteColorThree: Color
    get() = Color(0xFFE6F7ED)

val Color.Companion.paletteColorFour: Color
    get() = Color(0xFFF5F5F5)

val Color.Companion.paletteColorFive: Color
    get() = Color(0xFF05883A)

/**
 * Same value as paletteColorTwentyFour.
 */
val Color.Companion.paletteColorSix: Color
    get() = Color(0xFF171717)

val Color.Companion.paletteColorSeven: Color
    get() = Color(0xFF9E9E9E)

val Color.Companion.paletteColorEight: Color
    get() = Color(0xFF555555)

val Color.Companion.paletteColorNine: Color
    get() = Color(0xFFCA2E24)

val Color.Companion.paletteColorTen: Color
    get() = Color(0xFF262626)

val Color.Companion.paletteColorEleven: Color
    get() = Color(0xFF303030)

val Color.Companion.paletteColorTwelve: Color
    get() = Color(0xFFEEEEEE)

val Color.Companion.paletteColorThirteen: Color
    get() = Color(0xFF06AA48)

val Color.Companion.paletteColorFourteen: Color
    get() = Color(0xFFE0E0E0)

val Color.Companion.paletteColorFifteen: Color
    get() = Color(0xFF05883A)

val Color.Companion.paletteColorSixteen: Color
    get() = Color(0xFF7E8799)

val Color.Companion.paletteColorSeventeen: Color
    get() = Color(0xFF4F5664)

/**
 * Same value as paletteColorTwenty.
 */
val Color.Companion.paletteColorEighteen: Color
    get() = Color(0xFFCCCCCC)

val Color.Companion.paletteColorNineteen: Color
    get() = Color(0xFFCA2E24)

val Color.Companion.paletteColorTwenty: Color
    get() = Color(0xFFCCCCCC)

val Color.Companion.paletteColorTwentyOne: Color
    get() = Color(0xFF9E9E9E)

val Color.Companion.paletteColorTwentyTwo: Color
    get() = Color(0xFFE6F7ED)

val Color.Companion.paletteColorTwentyThree: Color
    get() = Color(0xFF424242)

val Color.Companion.paletteColorTwentyFour: Color
    get() = Color(0xFF171717)

val Color.Companion.paletteColorTwentyFive: Color
    get() = Color(0xFF323232)

val Color.Companion.paletteColorTwentySix: Color
    get() = Color(0xFF29EA77)

val Color.Companion.paletteDarkRed: Color
    get() = Color(0xFF560000)

val Color.Companion.paletteDeepGreen: Color
    get() = Color(0xFF01180A)

val Color.Companion.paletteOrange: Color
    get() = Color(0xFFF09000)

val Color.Companion.paletteGreen: Color
    get() = Color(0xFF05883A)

/**
 * Same value as paletteColorSeven and paletteColorTwentyOne.
 */
val Color.Companion.paletteGray: Color
    get() = Color(0xFF9E9E9E)

/**
 * Same value as getPaletteColorEcho.
 */
val Color.Companion.paletteDarkGray: Color
    get() = Color(0xFF616161)

/**
 * Same value as paletteColorThirteen.
 */
val Color.Companion.paletteBrightGreen: Color
    get() = Color(0xFF06AA48)

/** Fill of the primary button of a highlight card that has no team colour: the brand green. */
fun Color.Companion.getPaletteColorDelta(): Color = Color(0xFF05883A)

/** Text of the "no coverage" label on a card without video. */
fun Color.Companion.getPaletteColorEcho(): Color = Color(0xFF616161)

/** Dividers and the close icon of the bottom sheets. */
val Color.Companion.paletteColorFoxtrot: Color
    get() = Color(0xFFE0E0E0)
