/*
 * Builds Compose FontFamily values that group font files by weight and style, so a text style
 * names a family and weight and Compose picks the file. OpenSans takes its files from
 * FontResources and the rest from this module's R.font. When a family has no file for the
 * requested weight or style, Compose resolves to the closest listed one instead of failing.
 */
package com.selvoro.core.compose.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import fonts.FontResources

import com.selvoro.core.R

/**
 * There is no italic file here, so italic OpenSans text starts from an upright file.
 */
val OpenSansFamily = FontFamily(
    Font(FontResources.regular, FontWeight.Normal),
    Font(FontResources.bold, FontWeight.Bold),
    Font(FontResources.light, FontWeight.Light),
    Font(FontResources.semiBold, FontWeight.SemiBold)
)

/**
 * Italic exists only at Bold, and GlobotipoCondensedFamily below repeats the same five-entry
 * layout with condensed files.
 */
val GlobotipoFamily = FontFamily(
    Font(R.font.globotipo, FontWeight.Normal),
    Font(R.font.globotipo_bold, FontWeight.Bold),
    Font(R.font.globotipo_light, FontWeight.Light),
    Font(R.font.globotipo_semibold, FontWeight.SemiBold),
    Font(R.font.globotipo_bold_italic, FontWeight.Bold, FontStyle.Italic),
)

val GlobotipoCondensedFamily = FontFamily(
    Font(R.font.globotipo_condensed, FontWeight.Normal),
    Font(R.font.globotipo_condensed_bold, FontWeight.Bold),
    Font(R.font.globotipo_condensed_light, FontWeight.Light),
    Font(R.font.globotipo_condensed_semibold, FontWeight.SemiBold),
    Font(R.font.globotipo_condensed_bold_italic, FontWeight.Bold, FontStyle.Italic)
)

/**
 * No Normal weight is listed, so a default 400 request resolves to the Medium file. Heavy files
 * map to ExtraBold and super files to Black.
 */
val DrukFamily = FontFamily(
    Font(R.font.druk_medium, FontWeight.Medium),
    Font(R.font.druk_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.druk_bold, FontWeight.Bold),
    Font(R.font.druk_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.druk_heavy, FontWeight.ExtraBold),
    Font(R.font.druk_heavy_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.druk_super, FontWeight.Black),
    Font(R.font.druk_super_italic, FontWeight.Black, FontStyle.Italic)
)

/**
 * Only Black is listed, so every weight request lands on the super file, upright or italic by
 * style. DrukXCondFamily and DrukXXCondFamily follow the same pattern.
 */
val DrukCondFamily = FontFamily(
    Font(R.font.druk_cond_super, FontWeight.Black),
    Font(R.font.druk_cond_super_italic, FontWeight.Black, FontStyle.Italic)
)

/**
 * This has the same four weights and italic pairs as DrukFamily, using the wide files.
 */
val DrukWideFamily = FontFamily(
    Font(R.font.druk_wide_medium, FontWeight.Medium),
    Font(R.font.druk_wide_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.druk_wide_bold, FontWeight.Bold),
    Font(R.font.druk_wide_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.druk_wide_heavy, FontWeight.ExtraBold),
    Font(R.font.druk_wide_heavy_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.druk_wide_super, FontWeight.Black),
    Font(R.font.druk_wide_super_italic, FontWeight.Black, FontStyle.Italic)
)

val DrukXCondFamily = FontFamily(
    Font(R.font.druk_xcond_super, FontWeight.Black),
    Font(R.font.druk_xcond_super_italic, FontWeight.Black, FontStyle.Italic)
)

val DrukXXCondFamily = FontFamily(
    Font(R.font.druk_xxcond_super, FontWeight.Black),
    Font(R.font.druk_xxcond_super_italic, FontWeight.Black, FontStyle.Italic)
)
