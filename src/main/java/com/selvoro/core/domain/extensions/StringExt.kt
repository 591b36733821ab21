/*
 * Parses text into a Date, null when parsing fails.
 */
package com.selvoro.core.domain.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
fun String.toDate(pattern: String = DATE_FORMAT_YYYY_MM_DD): Date? = try {
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
} catch (e: Exception) {
    // Any exception, including an invalid pattern, yields null.
    null
}
