/*
 * Holds one timeline play with its text, people, media, score and per-kind detail blocks. It sorts
 * against other plays first by period order. Within some periods it sorts by the parsed
 * "minutes:seconds" moment, and within others by creation time. isSame matches on id alone, while
 * isEqual uses full data-class equality. The type writes itself to an Android Parcel field by
 * field, and CREATOR must read the fields back in exactly the same order, with an int flag before
 * each nullable nested object and a count before each list.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import com.selvoro.draftjssdk.datatypeslocal.GenericItem

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.parcelize.parcelableCreator

/**
 * Data-class equality covers every constructor field, including the mutable ones, so changing
 * scoreboard, adItem or draftBlocks changes what isEqual reports.
 */
data class TrItem(
    var body: ApiRawPostResourceBodyData = ApiRawPostResourceBodyData(mapOf(), listOf()),
    val id: String,
    val title: String? = null,
    var created: OffsetDateTime,
    override val period: Period,
    val periodLabel: String,
    val moment: String,
    var playType: PlayType,
    val transmission: PlayTransmission?,
    val transmissionId: String,
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    var athleteReserveDetails: AthleteDetails? = null,
    val penaltyHasScored: Boolean = false,
    val videos: List<PlayVideo> = emptyList(),
    var scoreboard: TrScoreboard = TrScoreboard(0, 0),
    var adItem: AdvertisingEdgeItem? = null,
    val normalPlayDetails: NormalPlayDetails?,
    val importantPlayDetails: ImportantPlayDetails?,
    val goalPlayDetails: GoalPlayDetails?,
    val cardPlayDetails: CardPlayDetails?,
    val substitutionPlayDetails: SubstitutionPlayDetails?,
    val penaltyPlayDetails: PenaltyPlayDetails?,
    var draftBlocks: List<GenericItem>,
    var sdeMatch: ApiRawTrJogoSde? = null,
): Parcelable, Comparable<TrItem>, EdgeItem {

    /**
     * Holds the moment string after parsing, split into whole minutes and seconds.
     */
    private data class Momento(val minutos: Int, val segundos: Int)

    /**
     * The moment must have exactly two parts, each an integer. Otherwise it is unparseable and
     * null is returned.
     */
    private fun getMomento(momentoStr: String): Momento? {
        /**
         * For example, "45:30" splits into ["45", "30"], but "1:2:3" gives three parts and ""
         * gives one part, so both return null below.
         */
        val momentoSplit = momentoStr.split(":")
        if (momentoSplit.count() != 2)
            return null
        /**
         * Each `?: return null` leaves the whole function, so a part such as "45+2" makes the
         * result null instead of building a Momento.
         */
        return Momento(
            minutos = momentoSplit[0].toIntOrNull() ?: return null,
            segundos = momentoSplit[1].toIntOrNull() ?: return null
        )
    }

    /**
     * Compares every field, unlike isSame, which treats two versions of one play with different
     * contents as the same item.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other == this
    }

    override fun isSame(other: EdgeItem): Boolean {
        return other is TrItem && other.id == id
    }

    /**
     * With no colon, substringBefore returns the whole string, so "7" gives 7, while "12:34" gives
     * 12 and a non-numeric prefix gives 0.
     */
    override fun momentInMinutes(): Int {
        return if (moment.isEmpty()) {
            0
        } else {
            moment.substringBefore(":").toIntOrNull() ?: 0
        }
    }

    /**
     * The sort puts later moments first within a timed period.
     */
    override fun compareTo(other: TrItem): Int {
        if (period == other.period) {
            if (
                period.id == PeriodId.PRIMEIRO_TEMPO ||
                period.id == PeriodId.SEGUNDO_TEMPO ||
                period.id == PeriodId.PRIMEIRO_TEMPO_PRORROGACAO ||
                period.id == PeriodId.SEGUNDO_TEMPO_PRORROGACAO
            ) {
                // Both moments are parsed here, and unparseable ones become null.
                val momento = getMomento(moment)
                val otherMomento = getMomento(other.moment)
                return when {
                    // A parsed moment counts as greater than an unparseable one, so in an
                    // ascending sort the items without a usable moment come first.
                    momento != null && otherMomento == null -> 1
                    otherMomento != null && momento == null -> -1
                    momento != null && otherMomento != null -> {
                        // This yields the second difference other minus this. For this = 10:00
                        // (600 s) and other = 12:30 (750 s) the result is 150, so this item sorts
                        // after the later one.
                        otherMomento.minutos * 60 + otherMomento.segundos - (momento.minutos * 60 + momento.segundos)
                    }
                    else -> 0
                }
            }
            else {
                // other periods order by created, descending
                return -created.compareTo(other.created)
            }
        }
        // This is reached only when the Period objects are not equal. Two such periods that share
        // an id order compare as 0.
        return period.id.order.compareTo(other.period.id.order)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same position in createFromParcel, so adding,
     * removing or reordering a field must be done in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeValue also records the value's type, and readValue later restores it with the
            // class loader. This needs types that Parcel.writeValue supports.
            writeValue(body)
            writeString(id)
            writeString(title)
            // The threetenbp OffsetDateTime implements Serializable, so it travels through Java
            // serialization here.
            writeSerializable(created)
            writeParcelable(period, flags)
            writeString(periodLabel)
            writeString(moment)
            // playType has no presence flag, because the field is non-nullable.
            playType.writeToParcel(dest, flags)
            // A 0 marks an absent nested object and 1 marks a present one, followed by its own
            // fields. The reader checks this int before calling a creator.
            if (transmission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transmission.writeToParcel(dest, flags)
            }
            writeString(transmissionId)
            if (teamDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A safe call is needed because var properties cannot be smart-cast after the null
                // check, even though the flag has already been set.
                teamDetails?.writeToParcel(dest, flags)
            }
            if (athleteDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                athleteDetails?.writeToParcel(dest, flags)
            }
            if (athleteReserveDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                athleteReserveDetails?.writeToParcel(dest, flags)
            }
            writeInt(if (penaltyHasScored) 1 else 0)
            // The count comes first so the reader knows how many PlayVideo entries to rebuild.
            writeInt(videos.count())
            for (video in videos) {
                video.writeToParcel(this, flags)
            }
            writeValue(scoreboard)
            writeValue(adItem)
            if (normalPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                normalPlayDetails.writeToParcel(dest, flags)
            }
            if (importantPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                importantPlayDetails.writeToParcel(dest, flags)
            }
            if (goalPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                goalPlayDetails.writeToParcel(dest, flags)
            }
            if (cardPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cardPlayDetails.writeToParcel(dest, flags)
            }
            if (substitutionPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                substitutionPlayDetails.writeToParcel(dest, flags)
            }
            if (penaltyPlayDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                penaltyPlayDetails.writeToParcel(dest, flags)
            }
            // Each draft block is written with writeValue, so it carries its own type for
            // readValue.
            writeInt(draftBlocks.count())
            for (draftBlock in draftBlocks) {
                writeValue(draftBlock)
            }
            // sdeMatch is written last and must stay last on the reading side too.
            if (sdeMatch == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sdeMatch?.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Rebuilds a TrItem from a parcel written by writeToParcel, reading in the same order.
     */
    companion object CREATOR : Parcelable.Creator<TrItem> {
        override fun createFromParcel(parcel: Parcel): TrItem {
            // A null body would throw at this non-null cast.
            val body = parcel.readValue(TrItem::class.java.classLoader) as ApiRawPostResourceBodyData
            val id = parcel.readString()
            val title = parcel.readString()
            val created = parcel.readSerializable() as OffsetDateTime
            // The !! throws if the parcel holds no Period.
            val period = parcel.readParcelable<Period>(TrItem::class.java.classLoader)!!
            val periodLabel = parcel.readString()
            val moment = parcel.readString()
            val playType = PlayType.CREATOR.createFromParcel(parcel)
            val transmission = if (parcel.readInt() == 0) {
                null
            }
            else {
                PlayTransmission.CREATOR.createFromParcel(parcel)
            }
            val transmissionId = parcel.readString()
            val teamDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                TeamDetails.CREATOR.createFromParcel(parcel)
            }
            val athleteDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                AthleteDetails.CREATOR.createFromParcel(parcel)
            }
            val athleteReserveDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                AthleteDetails.CREATOR.createFromParcel(parcel)
            }
            // Any nonzero int reads back as true, which mirrors the 1/0 written for
            // penaltyHasScored.
            val penaltyHasScored = parcel.readInt() != 0
            val videos = mutableListOf<PlayVideo>()
            // The stored count drives how many videos are read. A count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                videos.add(PlayVideo.CREATOR.createFromParcel(parcel))
            }
            val scoreboard = parcel.readValue(TrItem::class.java.classLoader) as TrScoreboard
            val adItem = parcel.readValue(TrItem::class.java.classLoader) as AdvertisingEdgeItem?
            val normalPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                NormalPlayDetails.CREATOR.createFromParcel(parcel)
            }
            val importantPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                // parcelableCreator looks up the creator for the named Parcelable type at runtime,
                // where the other detail types name their CREATOR directly.
                parcelableCreator<ImportantPlayDetails>().createFromParcel(parcel)
            }
            val goalPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                parcelableCreator<GoalPlayDetails>().createFromParcel(parcel)
            }
            val cardPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                CardPlayDetails.CREATOR.createFromParcel(parcel)
            }
            val substitutionPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                parcelableCreator<SubstitutionPlayDetails>().createFromParcel(parcel)
            }
            val penaltyPlayDetails = if (parcel.readInt() == 0) {
                null
            }
            else {
                PenaltyPlayDetails.CREATOR.createFromParcel(parcel)
            }
            val draftBlocks = mutableListOf<GenericItem>()
            // Each element must come back as a GenericItem, or the cast throws.
            repeat(parcel.readInt()) {
                draftBlocks.add(parcel.readValue(TrItem::class.java.classLoader) as GenericItem)
            }
            val sdeMatch = if (parcel.readInt() == 0) {
                null
            }
            else {
                ApiRawTrJogoSde.CREATOR.createFromParcel(parcel)
            }

            // The arguments are positional, so they must follow the constructor's order. The !! on
            // id, periodLabel, moment and transmissionId throws if any of those strings was
            // written as null.
            return TrItem(
                body, id!!, title, created, period, periodLabel!!, moment!!, playType, transmission, transmissionId!!,
                teamDetails, athleteDetails, athleteReserveDetails, penaltyHasScored, videos, scoreboard, adItem,
                normalPlayDetails, importantPlayDetails, goalPlayDetails, cardPlayDetails, substitutionPlayDetails,
                penaltyPlayDetails, draftBlocks, sdeMatch)
        }

        /**
         * Required by Parcelable.Creator to build typed arrays, and it returns all-null slots.
         */
        override fun newArray(size: Int): Array<TrItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Encodes OffsetDateTime for kotlinx.serialization as a single ISO-8601 string with its
     * offset, and decodes it back the same way.
     */
    class LocalDateTimeSerializer : KSerializer<OffsetDateTime> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OffsetDateTime")
        override fun deserialize(decoder: Decoder): OffsetDateTime {
            // OffsetDateTime.parse throws a DateTimeParseException when the string lacks an offset
            // or is malformed.
            return OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
        override fun serialize(encoder: Encoder, obj: OffsetDateTime) {
            return encoder.encodeString(obj.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }
    }
}
