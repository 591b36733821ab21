/*
 * Formats dates and timestamps into Portuguese labels, and rewrites or strips URL host prefixes.
 * matchDateRule cuts a date to its yyyy-MM-dd prefix and parses it. It then asks
 * dataVerification14Days for the day difference from today, which is memoized in the file-level
 * dateCache. timeStampPost works on its own, using the ThreeTen backport on full zoned timestamps.
 */
package com.selvoro.hometeams.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.Pair
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

// Results per trimmed date string, zone and current day, so each combination is computed only once.
private val dateCache = mutableMapOf<String, Pair<Boolean, Int>>()

@RequiresApi(Build.VERSION_CODES.O)
fun dataVerification14Days(
    date: String,
    zoneId: ZoneId = ZoneId.of("America/Sao_Paulo")
): Pair<Boolean, Int> {
    val normalizedDate = date.trim()
    // Blank input returns early and is never stored in the cache.
    if (normalizedDate.isEmpty()) return false to 0

    // The key combines the trimmed string, zoneId and today's date, so a new day or zone
    // gets its own stored pair.
    val currentDate = LocalDate.now(zoneId)
    // getOrPut computes the pair once per key, and a parse failure is cached as (false, 0) as
    // well.
    return dateCache.getOrPut("$normalizedDate|$zoneId|$currentDate") {
        try {

            val matchDate = LocalDate.parse(normalizedDate)
            // The difference is positive for future dates and negative for past ones. A date 3
            // days ahead gives (true, 3), one 20 days ahead gives (false, 20), and any past date
            // counts as within 14.
            val difference = ChronoUnit.DAYS.between(currentDate, matchDate).toInt()

            (difference <= 14) to difference
        } catch (e: Exception) {
            false to 0
        }
    }
}

/**
 * Removes a host prefix matched by the regex only at the start, then strips slashes from both
 * ends. Two URLs that differ only in that host or in a trailing slash therefore compare equal.
 */
fun String.feedUrlComparison(): String =
    this.replace("^https://(ge|globoesporte)\\.globo\\.com".toRegex(), "").trim('/')

@RequiresApi(Build.VERSION_CODES.O)
fun matchDateRule(date: String?): String {
    val locale = Locale("pt", "BR")

    val formatterDayMonth = DateTimeFormatter.ofPattern("dd/MM")

    // At least 10 characters are required and only the first 10 are kept, so a timestamp with a
    // time part reduces to its date.
    val normalizedDate = date
        ?.trim()
        ?.takeIf { it.isNotEmpty() && it.length >= 10 }
        ?.substring(0, 10)
        ?: return ""

    val parsedDate = try {
        LocalDate.parse(normalizedDate)
    } catch (e: Exception) {
        // An unparseable date returns an empty label instead of throwing.
        return ""
    }

    // Relies on the default zone of dataVerification14Days, so "today" is that zone's current day.
    val (_, diffDays) = dataVerification14Days(normalizedDate)

    // The values -1, 0 and 1 map to yesterday, today and tomorrow. A date 5 days ahead falls into
    // the next branch and shows its capitalized weekday name.
    return when (diffDays) {
        -1 -> "Ontem"
        0 -> "Hoje"
        1 -> "Amanhã"
        in 2..7 -> {
            parsedDate.dayOfWeek
                .getDisplayName(TextStyle.FULL, locale)
                .replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(locale) else char.toString()
                }
        }

        else -> {
            // Older past dates and dates more than 7 days ahead show a two-digit day and month.
            parsedDate.format(formatterDayMonth)
        }
    }
}

/**
 * Replaces only a leading match of the regex host with the fixed host and keeps the rest of the
 * URL.
 */
fun String.normalizeGeUrlPattern(): String = "^https://globoesporte\\.globo\\.com"
    .toRegex()
    .replace(this, "https://ge.selvoro.com")

fun String.timeStampPost(): String {
    return try {
        val time = ZonedDateTime.parse(this)
        val nowTime = ZonedDateTime.now()

        // between truncates, and the largest nonzero unit wins. A post 90 minutes old gives 0 days
        // and 1 hour, so the label says one hour.
        val daysDiff = org.threeten.bp.temporal.ChronoUnit.DAYS.between(time, nowTime)
        if (daysDiff > 0) return "Atualizada há ${if (daysDiff == 1L) "1 dia" else "$daysDiff dias"}"

        val hoursDiff = org.threeten.bp.temporal.ChronoUnit.HOURS.between(time, nowTime)
        if (hoursDiff > 0) return "Atualizada há ${if (hoursDiff == 1L) "1 hora" else "$hoursDiff horas"}"

        val minutesDiff = org.threeten.bp.temporal.ChronoUnit.MINUTES.between(time, nowTime)
        // A timestamp in the future gives negative differences and falls through to the "now"
        // label.
        if (minutesDiff > 0) return "Atualizada há ${if (minutesDiff == 1L) "1 minuto" else "$minutesDiff minutos"}"

        "Atualizada agora mesmo"
    } catch (e: DateTimeParseException) {
        // Only parse errors are caught; unparseable input is returned unchanged as the label.
        this
    }
}
