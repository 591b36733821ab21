/*
 * Declares two Compose font families that map bundled font resources to weight and style pairs.
 * Text styled with one of these families and a given FontWeight and FontStyle gets the matching
 * file.
 */
package com.dortavik.multicontent.v2.extension

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.dortavik.multicontent.R

/**
 * There are eight entries: Light, Normal, SemiBold and Bold, each in upright and italic. Compose's
 * font matching resolves a request for any other weight, such as Medium, to one of these entries.
 */
val Globotipo = FontFamily(
    Font(R.font.globotipo_book_normal_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.globotipo_book_normal_bold_normal, FontWeight.Bold),

    Font(R.font.globotipo_book_normal_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.globotipo_book_normal_light_normal, FontWeight.Light),

    Font(R.font.globotipo_book_normal_regular_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.globotipo_book_normal_regular_normal, FontWeight.Normal),

    Font(R.font.globotipo_book_normal_semibold_normal, FontWeight.SemiBold),
    Font(R.font.globotipo_book_normal_semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
)

/**
 * There are ten entries: Light, Normal, SemiBold, Bold and ExtraBold, each in upright and italic.
 * Entry order does not matter, because matching uses the declared weight and style.
 */
val Codex = FontFamily(
    Font(R.font.core_codex_opensans_semi_bold, FontWeight.SemiBold),
    Font(R.font.core_codex_opensans_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),

    Font(R.font.core_codex_opensans_regular, FontWeight.Normal),
    Font(R.font.core_codex_opensans_light, FontWeight.Light),

    Font(R.font.core_codex_opensans_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.core_codex_opensans_bold, FontWeight.Bold),

    Font(R.font.core_codex_opensans_extra_bold_italic, FontWeight.ExtraBold, FontStyle.Italic),
    Font(R.font.core_codex_opensans_extra_bold, FontWeight.ExtraBold),

    Font(R.font.core_codex_opensans_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.core_codex_opensans_light_italic, FontWeight.Light, FontStyle.Italic)
)
