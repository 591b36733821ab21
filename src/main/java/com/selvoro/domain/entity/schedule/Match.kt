/*
 * Describes one scheduled match between two teams and makes it Parcelable by hand. writeToParcel
 * writes the fields in declaration order and puts a 1 or 0 presence flag before each nullable
 * nested object. Creator.createFromParcel reads the same sequence, so the two must change
 * together. id and getStartTimeMillis derive values from the teams and from the start date and
 * hour strings.
 */
package com.selvoro.domain.entity.schedule

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.domain.entity.Championship
import kotlinx.parcelize.parcelableCreator
import com.selvoro.domain.entity.Scoreboard
import com.selvoro.domain.entity.Sport
import com.selvoro.domain.entity.TRTransmission
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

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
    var matchStatus: MatchStatus = MatchStatus.NONE
) : Parcelable {

    /**
     * Recomputed on each access from the two team ids, startDate and startHour, so
     * scheduledNotification and matchStatus never affect it, and Int arithmetic wraps on overflow.
     * For example, with ids 1 and 2 and both strings null the result goes 7, 218, 6760, 209560,
     * 6496360.
     */
    val id: Int
        get() {
            var result = 7
            result = 31 * result + homeTeam.id
            result = 31 * result + awayTeam.id
            result = 31 * result + (startDate?.hashCode() ?: 0)
            result = 31 * result + (startHour?.hashCode() ?: 0)
            return result
        }

    /**
     * Joins date and hour with a space and parses them against DATE_TIME_PATTERN in the default
     * locale, putting zero placeholders in for a missing part. Text the format rejects gives null
     * instead of an exception.
     */
    fun getStartTimeMillis(): Long? {
        try {
            return SimpleDateFormat(
                DATE_TIME_PATTERN,
                Locale.getDefault()
            ).parse((startDate ?: "0000-00-00") + " " + (startHour ?: "00:00:00")).time
        } catch (e: ParseException) {
            return null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the two strings need no presence flag, unlike the nullable
        // objects below.
        parcel.writeString(startDate)
        parcel.writeString(startHour)

        championship?.let {
            parcel.writeInt(1)
            championship.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        round?.let {
            parcel.writeInt(1)
            parcel.writeInt(round)
        } ?: parcel.writeInt(0)

        homeTeam.writeToParcel(parcel, flags)
        awayTeam.writeToParcel(parcel, flags)

        winner?.let {
            parcel.writeInt(1)
            winner.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        scoreBoard?.let {
            parcel.writeInt(1)
            scoreBoard.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        transmission?.let {
            parcel.writeInt(1)
            transmission.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Enums are written as their names, and the reader's valueOf throws if a name has no
        // matching constant.
        parcel.writeString(sport.name)
        parcel.writeInt(if (scheduledNotification) 1 else 0)
        parcel.writeString(matchStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match {
            // Arguments are evaluated left to right, so each flag read decides whether its value
            // is read before the next field's flag.
            return Match(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Championship>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                Team.CREATOR.createFromParcel(parcel),
                Team.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Scoreboard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TRTransmission.CREATOR.createFromParcel(parcel),
                Sport.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                MatchStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

        @JvmField
        val CREATOR: Parcelable.Creator<Match> = Creator()
    }

    enum class MatchStatus {
        PAST, NOW, FUTURE, NONE
    }
}
