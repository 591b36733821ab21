/*
 * Holds the championship, schedule, link, teams and scoreboard of one match for display, and moves
 * it across Android parcels by hand. writeToParcel and CREATOR must read and write the fields in
 * the same order, since a Parcel carries no field names. The nullable moment travels behind an int
 * presence flag, and the scoreboard writes and reads itself through its own Parcelable support.
 * The extension functions join date and time, parse them with one fixed pattern and compare only
 * the calendar day with the device's current local date.
 */
package com.selvoro.core.widgets.components.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.selvoro.core.domain.entity.widgets.Scoreboard
import kotlinx.parcelize.parcelableCreator

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Immutable
data class MatchData(
    val championshipName: String,
    val date: String,
    val time: String,
    val moment: MatchMoment?,
    val url: String,
    val homeTeamName: String,
    val homeTeamShieldUrl: String,
    val awayTeamName: String,
    val awayTeamShieldUrl: String,
    val scoreboard: Scoreboard,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(championshipName)
            writeString(date)
            writeString(time)
            // The flag comes before the name so the reader knows whether a string follows; 0 means
            // no moment. The enum travels by its constant name, so reading depends on valueOf
            // finding that same name.
            if (moment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(moment.name)
            }
            writeString(url)
            writeString(homeTeamName)
            writeString(homeTeamShieldUrl)
            writeString(awayTeamName)
            writeString(awayTeamShieldUrl)
            // The scoreboard goes last, matching the last constructor argument that
            // createFromParcel reads.
            scoreboard.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchData> =
            object : Parcelable.Creator<MatchData> {
                override fun createFromParcel(parcel: Parcel): MatchData {
                    // Arguments are read in exactly the order writeToParcel wrote them, and
                    // readString()!! throws if a string comes back null.
                    return MatchData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else MatchMoment.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcelableCreator<Scoreboard>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MatchData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

fun MatchData.isNow(): Boolean {
    return this.moment == MatchMoment.NOW
}

fun MatchData.isToday(): Boolean {
    // date and time must join with one space into the yyyy-MM-dd HH:mm:ss shape, or parsing
    // throws. The time must parse even though only the day is compared.
    val matchDate = parseDateString("$date $time")
    val today = LocalDateTime.now()
    return matchDate.toLocalDate() == today.toLocalDate()
}

fun MatchData.isTomorrow(): Boolean {
    val matchDate = parseDateString("$date $time")
    // plusDays rolls over month and year ends, so the last day of a month is followed by the first
    // of the next.
    val tomorrow = LocalDateTime.now().plusDays(1)
    return matchDate.toLocalDate() == tomorrow.toLocalDate()
}

fun MatchData.isYesterday(): Boolean {
    val matchDate = parseDateString("$date $time")
    val yesterday = LocalDateTime.now().minusDays(1)
    return matchDate.toLocalDate() == yesterday.toLocalDate()
}

/**
 * A new formatter is built on every call, and any text that does not match the pattern exactly
 * throws DateTimeParseException.
 */
private fun parseDateString(dateString: String): LocalDateTime {
    return LocalDateTime.parse(
        dateString,
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    )
}
