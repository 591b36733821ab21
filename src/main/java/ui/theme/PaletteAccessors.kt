/*
 * Each of these getters on Color.Companion forwards in one line to the palette property of the
 * same name, for callers that use function syntax. Not every palette colour has a getter here: for
 * example, paletteColorFive, which ThemeColors reads, has none, so such colours are read through
 * the property itself.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette read through its Java-style accessors: each returns the colour of the property of
 * the same name in ColorPalette.kt.
 */
fun Color.Companion.getPaletteColorThree(): Color = paletteColorThree

/**
 * Each getter reads the property again on every call and caches nothing.
 */
fun Color.Companion.getPaletteColorFour(): Color = paletteColorFour

fun Color.Companion.getPaletteColorSix(): Color = paletteColorSix

fun Color.Companion.getPaletteColorEight(): Color = paletteColorEight

fun Color.Companion.getPaletteColorTen(): Color = paletteColorTen

fun Color.Companion.getPaletteColorEleven(): Color = paletteColorEleven

fun Color.Companion.getPaletteColorTwelve(): Color = paletteColorTwelve

fun Color.Companion.getPaletteColorThirteen(): Color = paletteColorThirteen

fun Color.Companion.getPaletteColorFourteen(): Color = paletteColorFourteen

fun Color.Companion.getPaletteColorFifteen(): Color = paletteColorFifteen

fun Color.Companion.getPaletteColorEighteen(): Color = paletteColorEighteen

fun Color.Companion.getPaletteColorTwentyOne(): Color = paletteColorTwentyOne

fun Color.Companion.getPaletteColorTwentyTwo(): Color = paletteColorTwentyTwo

fun Color.Companion.getPaletteColorTwentyFour(): Color = paletteColorTwentyFour

fun Color.Companion.getPaletteColorTwentyFive(): Color = paletteColorTwentyFive

fun Color.Companion.getPaletteColorTwentySix(): Color = paletteColorTwentySix
