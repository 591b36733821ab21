/*
 * Picks an avatar background color from the first letter of a name. The enum maps lowercase
 * letters, including some accented vowels, to a color group, and getColorResForName resolves that
 * group to a color resource; getColorHexForName then formats it as a six-digit hex string without
 * alpha.
 */
package com.selvoro.globoid.connect.core.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.selvoro.globoid.connect.R

class UserAvatarColor {
    /**
     * Each letter appears in at most one list; GRAY has none and is the fallback for anything
     * unlisted.
     */
    enum class UserAvatarBackgroundColor(val letterList: List<Char>) {
        RED(listOf('a', 'â', 'á')),
        ORANGE(listOf('b', 'c', 'd', 'e', 'é', 'ê')),
        GREEN(listOf('f', 'g', 'h', 'i', 'í', 'î')),
        YELLOW(listOf('j', 'k', 'l')),
        CIAN(listOf('m', 'n', 'o', 'ó', 'ô')),
        BLUE(listOf('p', 'q', 'r')),
        PURPLE(listOf('s', 't', 'u', 'v')),
        PINK(listOf('w', 'x', 'y', 'z')),
        GRAY(listOf());

        companion object {
            /**
             * The letter is lowercased first, so 'M' and 'm' both give CIAN; digits, symbols and
             * letters such as 'ç' or 'ã' give GRAY.
             */
            fun from(letter: Char): UserAvatarBackgroundColor =
                entries.firstOrNull {
                    it.letterList.contains(letter.lowercaseChar())
                } ?: GRAY
        }
    }

    companion object {
        fun getColorHexForName(context: Context, name: String): String {
            val color = getColorResForName(context, name)
            // Masking drops the alpha byte, so opaque 0xFF112233 becomes 0x112233 and prints as
            // "#112233".
            val colorStylized = color.and(0x00ffffff)

            // %06x pads with leading zeros and uses lowercase hex digits.
            return String.format("#%06x", colorStylized)
        }

        fun getColorResForName(context: Context, name: String): Int {
            // Blank names, whitespace-only ones included, get gray before first() is reached,
            // since first() throws on an empty string.
            return if (name.isBlank()) {
                ContextCompat.getColor(context, R.color.avatar_background_gray)
            } else {
                // Only the first character decides, so a name with a leading space is not blank
                // but still maps to GRAY.
                val color: Int = when (UserAvatarBackgroundColor.from(name.first())) {
                    UserAvatarBackgroundColor.RED -> {
                        ContextCompat.getColor(context, R.color.avatar_background_red)
                    }
                    UserAvatarBackgroundColor.ORANGE -> {
                        ContextCompat.getColor(context, R.color.avatar_background_orange)
                    }
                    UserAvatarBackgroundColor.GREEN -> {
                        ContextCompat.getColor(context, R.color.avatar_background_green)
                    }
                    UserAvatarBackgroundColor.YELLOW -> {
                        ContextCompat.getColor(context, R.color.avatar_background_yellow)
                    }
                    UserAvatarBackgroundColor.CIAN -> {
                        ContextCompat.getColor(context, R.color.avatar_background_cian)
                    }
                    UserAvatarBackgroundColor.BLUE -> {
                        ContextCompat.getColor(context, R.color.avatar_background_blue)
                    }
                    UserAvatarBackgroundColor.PURPLE -> {
                        ContextCompat.getColor(context, R.color.avatar_background_purple)
                    }
                    UserAvatarBackgroundColor.PINK -> {
                        ContextCompat.getColor(context, R.color.avatar_background_pink)
                    }
                    UserAvatarBackgroundColor.GRAY -> {
                        ContextCompat.getColor(context, R.color.avatar_background_gray)
                    }
                }
                color
            }
        }
    }
}
