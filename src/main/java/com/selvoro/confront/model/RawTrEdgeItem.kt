/*
 * A single play entry, with an optional detail object for each kind of play, that can be written
 * to and rebuilt from an Android Parcel and sorted against other entries. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable member
 * goes out as a 0/1 presence int followed by its value, and videos goes out as a count followed by
 * each entry. compareTo sorts first by period order, then within clock-based periods by the parsed
 * "mm:ss" moment, otherwise by creation time. A nested serializer turns OffsetDateTime into an ISO
 * offset string and back for kotlinx.serialization.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.confront.domain.entity.AthleteDetails
import com.selvoro.confront.domain.entity.CardPlayDetails
import com.selvoro.confront.domain.entity.GoalPlayDetails
import com.selvoro.confront.domain.entity.ImportantPlayDetails
import com.selvoro.confront.domain.entity.NormalPlayDetails
import com.selvoro.confront.domain.entity.PenaltyPlayDetails
import com.selvoro.confront.domain.entity.PlayTransmission
import com.selvoro.confront.domain.entity.PlayVideo
import com.selvoro.confront.domain.entity.SubstitutionPlayDetails
import com.selvoro.confront.domain.entity.TeamDetails
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The var properties (body, teamDetails, the athlete details, scoreboard, adItem) can be
 * reassigned after construction, and as constructor properties of a data class they still take
 * part in equals, hashCode and copy.
 */
data class RawTrEdgeItem(
    val __typename: String,
    var body: ApiRawPostResourceBodyData = ApiRawPostResourceBodyData(
        mapOf(),
        listOf()
    ),
    val id: String,
    val title: String? = null,
    val created: OffsetDateTime,
    override val period: Period,
    val periodLabel: String,
    val moment: String,
    val playType: PlayType,
    val transmission: PlayTransmission?,
    val transmissionId: String,
    val playerId: Int? = null,
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    var athleteReserveDetails: AthleteDetails? = null,
    val teamId: Int? = null,
    val penaltyHasScored: Boolean = false,
    val videos: List<PlayVideo> = emptyList(),
    var scoreboard: TrScoreboard = TrScoreboard(0, 0),
    var adItem: AdvertisingEdgeItem? = null,
    val normalPlayDetails: NormalPlayDetails?,
    val importantPlayDetails: ImportantPlayDetails?,
    val goalPlayDetails: GoalPlayDetails?,
    val cardPlayDetails: CardPlayDetails?,
    val substitutionPlayDetails: SubstitutionPlayDetails?,
    val penaltyPlayDetails: PenaltyPlayDetails?
) : Parcelable, RawTrItem, Comparable<RawTrEdgeItem> {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawTrEdgeItem> =
            object : Parcelable.Creator<RawTrEdgeItem> {
                // Every read consumes the next value in the parcel, so this sequence must mirror
                // writeToParcel line for line. A mismatch shifts every later read, and the !! on
                // readString throws if a null lands on a required field.
                override fun createFromParcel(parcel: Parcel): RawTrEdgeItem {

                    // Each `readInt() == 0` consumes the presence flag that writeToParcel put
                    // before an optional value. readValue resolves the class of body, scoreboard
                    // and adItem through this class's loader.
                    return RawTrEdgeItem(
                        __typename = parcel.readString()!!,
                        body = parcel.readValue(RawTrEdgeItem::class.java.classLoader) as ApiRawPostResourceBodyData,
                        id = parcel.readString()!!,
                        title = parcel.readString(),
                        created = parcel.readSerializable() as OffsetDateTime,
                        period = parcel.readParcelable(RawTrEdgeItem::class.java.classLoader)!!,
                        periodLabel = parcel.readString()!!,
                        moment = parcel.readString()!!,
                        playType = PlayType.CREATOR.createFromParcel(parcel),
                        transmission = if (parcel.readInt() == 0)
                            null
                        else
                            PlayTransmission.CREATOR.createFromParcel(parcel),
                        transmissionId = parcel.readString()!!,
                        playerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        teamDetails = if (parcel.readInt() == 0)
                            null
                        else
                            TeamDetails.CREATOR.createFromParcel(parcel),
                        athleteDetails = if (parcel.readInt() == 0)
                            null
                        else
                            AthleteDetails.CREATOR.createFromParcel(parcel),
                        athleteReserveDetails = if (parcel.readInt() == 0)
                            null
                        else
                            AthleteDetails.CREATOR.createFromParcel(parcel),
                        teamId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        penaltyHasScored = if (parcel.readInt() == 0) false else true,
                        videos = List(parcel.readInt()) {
                            // The count read just before sets how many times the List builder
                            // calls createFromParcel, in order. A count of 0 yields an empty list.
                            PlayVideo.CREATOR.createFromParcel(parcel)
                        },
                        scoreboard = parcel.readValue(RawTrEdgeItem::class.java.classLoader) as TrScoreboard,
                        adItem = parcel.readValue(RawTrEdgeItem::class.java.classLoader) as AdvertisingEdgeItem?,
                        normalPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            NormalPlayDetails.CREATOR.createFromParcel(parcel),
                        importantPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            ImportantPlayDetails.CREATOR.createFromParcel(parcel),
                        goalPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            GoalPlayDetails.CREATOR.createFromParcel(parcel),
                        cardPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            CardPlayDetails.CREATOR.createFromParcel(parcel),
                        substitutionPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            SubstitutionPlayDetails.CREATOR.createFromParcel(parcel),
                        penaltyPlayDetails = if (parcel.readInt() == 0)
                            null
                        else
                            PenaltyPlayDetails.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<RawTrEdgeItem?> {
                    // Parcel uses this only to size typed arrays, so the slots start out null.
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Encodes the OffsetDateTime as an ISO-8601 offset string, so the zone offset survives the
     * round trip. deserialize throws DateTimeParseException on any string that doesn't match that
     * format.
     */
    class LocalDateTimeSerializer : KSerializer<OffsetDateTime> {
        override fun serialize(encoder: Encoder, obj: OffsetDateTime) {
            encoder.encodeString(obj.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }

        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OffsetDateTime")

        override fun deserialize(decoder: Decoder): OffsetDateTime {
            return OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        }
    }

    override fun compareTo(other: RawTrEdgeItem): Int {

        // This uses Period.equals, so items in different periods skip the moment and creation-time
        // checks entirely.
        if (period == other.period) {
            // In timed periods, later moments come first; other periods are ordered by creation time, newest first
            if (
                period.id == PeriodId.PRIMEIRO_TEMPO
                || period.id == PeriodId.SEGUNDO_TEMPO
                || period.id == PeriodId.PRIMEIRO_TEMPO_PRORROGACAO
                || period.id == PeriodId.SEGUNDO_TEMPO_PRORROGACAO
            ) {
                // getMomento returns null for a moment that isn't exactly two colon-separated
                // parts, which drives the cases below.
                val momento = getMomento(moment)
                val momento1 = getMomento(other.moment)
                return when {
                    // An item with a parseable moment sorts after one without, so unparseable
                    // moments collect at the front of their period.
                    momento != null && momento1 == null -> 1
                    momento1 != null && momento == null -> -1
                    // Each moment becomes total seconds, with the other item's value first. For
                    // "45:10" against "12:03" that is 723 - 2710 = -1987, so 45:10 sorts before
                    // 12:03.
                    momento != null && momento1 != null ->
                        (momento1.minutos * 60 + momento1.segundos) - (momento.minutos * 60 + momento.segundos)
                    else -> 0
                }
            }

            // Negating the comparison puts the larger created value first.
            return -created.compareTo(other.created)
        }
        // The periods differ here, so they sort ascending by their id's order value.
        return period.id.order.compareTo(other.period.id.order)
    }

    /**
     * Only the minutes part counts. "45:10" gives 45; "" or a non-numeric prefix such as "ab:10"
     * gives 0; a moment with no colon, like "7", is parsed whole because substringBefore returns
     * the entire string.
     */
    override fun momentInMinutes(): Int {
        var momentInMinutes = 0
        if (this.moment.isNotEmpty()) {
            momentInMinutes = this.moment.substringBefore(":").toIntOrNull() ?: 0
        }
        return momentInMinutes
    }

    /**
     * toInt throws NumberFormatException when either part is not a plain integer (for example
     * "45+2:10"), and that exception leaves compareTo uncaught.
     */
    private fun getMomento(str: String): Momento? {
        val split = str.split(":")
        if (split.size != 2) return null
        return Momento(split[0].toInt(), split[1].toInt())
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__typename)
        // writeValue also writes a type tag, which lets readValue on the other side rebuild body
        // without a presence flag.
        parcel.writeValue(body)
        parcel.writeString(id)
        parcel.writeString(title)
        // OffsetDateTime goes through Java serialization here, while the JSON path uses the string
        // serializer above.
        parcel.writeSerializable(created)
        parcel.writeParcelable(period, flags)
        parcel.writeString(periodLabel)
        parcel.writeString(moment)
        // playType is non-null, so no presence flag is written; the reader calls PlayType.CREATOR
        // directly.
        playType.writeToParcel(parcel, flags)
        // The 0/1 flag before an optional value lets createFromParcel tell whether a value
        // follows.
        if (transmission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transmission.writeToParcel(parcel, flags)
        }
        parcel.writeString(transmissionId)
        if (playerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playerId)
        }
        if (teamDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // teamDetails is a var, so Kotlin cannot smart-cast it after the null check, hence the
            // !!. The same holds for both athlete detail fields below.
            teamDetails!!.writeToParcel(parcel, flags)
        }
        if (athleteDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            athleteDetails!!.writeToParcel(parcel, flags)
        }
        if (athleteReserveDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            athleteReserveDetails!!.writeToParcel(parcel, flags)
        }
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamId)
        }
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero as true.
        parcel.writeInt(if (penaltyHasScored) 1 else 0)
        // The size goes first so the reader knows how many PlayVideo entries to consume.
        parcel.writeInt(videos.size)
        videos.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeValue(scoreboard)
        // writeValue records null itself, so adItem needs no separate flag and is read back with a
        // nullable cast.
        parcel.writeValue(adItem)

        // The six detail fields are vals, so smart casts work after each null check. Their order
        // must stay the same as the reads in createFromParcel.
        if (normalPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            normalPlayDetails.writeToParcel(parcel, flags)
        }
        if (importantPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            importantPlayDetails.writeToParcel(parcel, flags)
        }
        if (goalPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goalPlayDetails.writeToParcel(parcel, flags)
        }
        if (cardPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardPlayDetails.writeToParcel(parcel, flags)
        }
        if (substitutionPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            substitutionPlayDetails.writeToParcel(parcel, flags)
        }
        if (penaltyPlayDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            penaltyPlayDetails.writeToParcel(parcel, flags)
        }
    }

    /**
     * Holds a moment split into minutes and seconds, so compareTo can order moments by total
     * seconds.
     */
    private data class Momento(val minutos: Int, val segundos: Int)
}
