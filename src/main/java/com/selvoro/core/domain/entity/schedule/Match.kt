/*
 * Models a Parcelable match between two teams, deriving on each read an Int id from the teams and
 * start strings, and epoch milliseconds from the start date and hour.
 */
package com.selvoro.core.domain.entity.schedule

import android.os.Parcelable

import com.selvoro.core.domain.entity.Championship
import com.selvoro.core.domain.entity.Scoreboard
import com.selvoro.core.domain.entity.Sport
import com.selvoro.core.domain.entity.TRTransmission

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class Match(
    val startDate: String?,
    val startHour: String?,
    val championship: Championship?,
    val round: Int?,
    val homeTeam: Team,
    val awayTeam: Team,
    val winner: Team?,
    val scoreBoard: Scoreboard?,
    val transmission: TRTransmission?,
    val sport: Sport,
    var scheduledNotification: Boolean = false,
    var matchStatus: MatchStatus = MatchStatus.NONE,
) : Parcelable {

    companion object {
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }

    enum class MatchStatus { PAST, NOW, FUTURE, NONE }

    // Identifier derived from both teams and the start date and hour
    val id: Int
        get() {
            // Each step multiplies by 31 and adds the next part, with Int overflow wrapping; e.g.
            // team ids 1 and 2 with null date and hour give 218, 6760, 209560, then 6496360.
            var result = 7
            result = 31 * result + homeTeam.id
            result = 31 * result + awayTeam.id
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (startHour?.hashCode() ?: 0)
            return result
        }

    val startTimeMillis: Long?
        get() = try {
            val date = startDate ?: "0000-00-00"
            val hour = startHour ?: "00:00:00"
            // Parsed in the device's default time zone with a 24-hour pattern; a string that fails
            // to parse gives null.
            SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse("$date $hour")?.time
        } catch (e: ParseException) {
            // ignore
            null
        }
}
