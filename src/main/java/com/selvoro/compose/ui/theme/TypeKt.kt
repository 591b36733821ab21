/*
 * Groups bundled font resources into three Compose FontFamily values, mapping each file to the
 * weight and style that text must request to get it.
 */
package com.selvoro.compose.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.selvoro.compose.R

/**
 * Only Normal, Bold, Light and SemiBold are registered, so other weights or italic fall to
 * Compose's matching against these faces.
 */
val OpenSansFamily = FontFamily(
    Font(R.font.core_codex_opensans_regular, FontWeight.Normal),
    Font(R.font.core_codex_opensans_bold, FontWeight.Bold),
    Font(R.font.core_codex_opensans_light, FontWeight.Light),
    Font(R.font.core_codex_opensans_semi_bold, FontWeight.SemiBold)
)

/**
 * Unlike OpenSansFamily, this adds a bold italic face, so Bold with FontStyle.Italic gets a real
 * italic file.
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
    Font(R.font.globotipo_condensed_bold_italic, FontWeight.Bold, FontStyle.Italic),
)
