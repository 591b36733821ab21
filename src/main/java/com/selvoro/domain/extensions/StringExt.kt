/*
 * Parses a string into a Date using the device locale, and gives null instead of throwing when
 * parsing fails.
 */
package com.selvoro.domain.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"

fun String.toDate(pattern: String = DATE_FORMAT_YYYY_MM_DD): Date? {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        format.parse(this)
    } catch (e: Exception) {
        null
    }
}
