/*
 * Builds the text shown on match items: a day label ("Hoje", "Ontem" or a day/month) plus an hour,
 * the first non-blank championship name, and a video thumbnail URL. isHourLessThan checks whether
 * a time of day has already passed. The functions share no state.
 */
package com.selvoro.core.domain.entity.utils

import android.content.Context
import com.selvoro.core.domain.entity.ChampionshipPreMatch
import com.selvoro.core.domain.extensions.formatDayMonth
import com.selvoro.domain.extensions.isToday
import com.selvoro.domain.extensions.isYesterday
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

fun formatDayAndHour(date: Date, hour: String?) =
    if (date.isToday()) {
        "Hoje"
    } else if (date.isYesterday()) {
        "Ontem"
    } else {
        ""
    }.let {
        // Only the first five characters of the hour are kept, so "19:30:00" gives "Hoje • 19:30";
        // a null or empty hour leaves the label unchanged.
        if (hour.isNullOrEmpty().not()) "$it • ${hour?.take(5)}" else it
    }

fun formatDayMonthAndHour(date: Date, hour: String?) =
    if (hour.isNullOrEmpty().not()) {
        "${date.formatDayMonth().replace("-", "/")} • ${hour?.take(5)}"
    } else {
        date.formatDayMonth().replace("-", "/")
    }

/**
 * A blank popularName or alternativeName falls through to the next one; name is returned as is,
 * and a null championship gives null.
 */
fun getChampionshipName(championship: ChampionshipPreMatch?) =
    championship?.popularName?.takeIf { it.isBlank().not() }
        ?: championship?.alternativeName?.takeIf { it.isBlank().not() }
            ?: championship?.name

fun getUrlVideoImage(videoId: Int, context: Context) =
    "https://s0${Random.nextInt(1, 5)}.video.imagecdn.example/${context.isDeviceTabletOrPhone()}/$videoId.jpg"

private fun Context.isDeviceTabletOrPhone(): String =
    if (resources.configuration.smallestScreenWidthDp >= 600) {
        FormatDevice.TABLET.value
    } else {
        FormatDevice.PHONE.value
    }

fun isHourLessThan(startHourInput: String): Boolean {
    val currentDate = Calendar.getInstance()

    val simpleDateFormat = SimpleDateFormat(
        "HH:mm:ss",
        Locale.getDefault()
    )

    try {
        val startHour = simpleDateFormat.parse(startHourInput)
        // Reduce the current time to its time of day so both sides share the same date
        val currentHour = simpleDateFormat.parse(simpleDateFormat.format(currentDate.time))
        return when {
            // Only a start strictly before now returns true, so equal times give false.
            startHour.before(currentHour) -> true
            startHour.after(currentHour) -> false
            else -> false
        }
    } catch (error: ParseException) {
        Logger.e(error)
        return false
    }
}
