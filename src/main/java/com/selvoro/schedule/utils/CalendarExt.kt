/*
 * Tells whether two calendars fall on the same day by comparing year and day of year.
 */
package com.selvoro.schedule.utils

import java.util.Calendar

internal fun Calendar.isSameDay(calendar: Calendar): Boolean =
    get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == calendar.get(
        Calendar.DAY_OF_YEAR
    )
