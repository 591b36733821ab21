/*
 * Turns match-period strings ending in "1T" or "2T" into bare clock text or a localized half name.
 * Any text not ending in "1T" counts as the second half.
 */
package com.selvoro.confront.utils

import android.content.Context
import com.selvoro.confront.R

object StringUtils {

    /**
     * Get string without the T
     */
    fun removeSuffixT(string: String): String {
        // For example, "45:001T" gives "45:00". Text with neither suffix is returned unchanged.
        return if(string.endsWith("1T")) {
            string.removeSuffix("1T")
        } else {
            string.removeSuffix("2T")
        }
    }

    /**
     * Get the period description from T
     */
    fun timeDescription(
        context: Context,
        string: String
    ): String {
        return if(string.endsWith("1T")) {
            context.getString(R.string.first_half)
        } else {
            context.getString(R.string.second_half)
        }
    }

}
