/*
 * Maps a Calendar day-of-week constant to its Portuguese name.
 */
package com.selvoro.confront.extensions

import java.util.Calendar

fun Int.toWeekDay() : String {
    // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so 0 or 8 returns an empty string.
    return when (this) {
        Calendar.SUNDAY -> "Domingo"
        Calendar.MONDAY -> "Segunda"
        Calendar.TUESDAY -> "Terça"
        Calendar.WEDNESDAY -> "Quarta"
        Calendar.THURSDAY -> "Quinta"
        Calendar.FRIDAY -> "Sexta"
        Calendar.SATURDAY -> "Sábado"
        else -> ""
    }
}
