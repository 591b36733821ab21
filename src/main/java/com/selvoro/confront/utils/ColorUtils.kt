/*
 * Picks white or black text for a background hex color by computing the color's brightness and
 * comparing it with a fixed cutoff; a blank input gives black text.
 */
package com.selvoro.confront.utils

object ColorUtils {
    fun getTextColorByLuminosityBg(hex: String): String {
        val backgroundColor: String

        backgroundColor = if (hex.isBlank()) {
            "#000000"
        } else {
            val hexSemTralha = hex.replace("#", "")
            // More than three digits are read as two hex digits per channel; three or fewer as one
            // digit each, multiplied by 17 so F becomes 255.
            val razao = if (hexSemTralha.length > 3) 1 else 0

            // Non-hex characters make parseInt throw NumberFormatException.
            val fr = if (razao == 1) Integer.parseInt(hexSemTralha.substring(0, 2), 16) else Integer.parseInt(hexSemTralha.substring(0, 1), 16) * 17
            val fg = if (razao == 1) Integer.parseInt(hexSemTralha.substring(2, 4), 16) else Integer.parseInt(hexSemTralha.substring(1, 2), 16) * 17
            val fb = if (razao == 1) Integer.parseInt(hexSemTralha.substring(4, 6), 16) else Integer.parseInt(hexSemTralha.substring(2, 3), 16) * 17

            // Weighted channel sum in 0..255. For example, #336699 gives 51, 102 and 153, and
            // (15249 + 59874 + 17442) / 1000 = 92, which is at most 150, so white is returned;
            // #FFF gives 255 and black.
            val fl = (fr * 299 + fg * 587 + fb * 114) / 1000

            if (fl <= 150) "#FFFFFF" else "#000000"
        }

        return backgroundColor
    }
}
