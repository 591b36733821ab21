/*
 * Holds one play record and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order, and the nested Creator reads them back in
 * exactly that order. Changing the order on one side without the other shifts every later read.
 * Nested detail objects write themselves with their own writeToParcel and are rebuilt through
 * their CREATOR.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.confront.model.PlayType
import com.selvoro.domain.entity.Period
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * Three properties are var, so they can be reassigned after construction; because they are
 * constructor properties of a data class, reassigning them also changes equals and hashCode.
 */
data class ApiRawTrLance(
    val __typename: String,
    val body: String?,
    val id: String,
    val title: String,
    val created: OffsetDateTime,
    val period: Period,
    val moment: String,
    val playType: PlayType,
    val videos: List<PlayVideo>?,
    val transmission: PlayTransmission?,
    val transmissaoId: String,
    val disputaPenalti: String? = null,
    var jogadorReserva: AthleteDetails? = null,
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    val normalPlayDetails: NormalPlayDetails?,
    val importantPlayDetails: ImportantPlayDetails?,
    val goalPlayDetails: GoalPlayDetails?,
    val cardPlayDetails: CardPlayDetails?,
    val substitutionPlayDetails: SubstitutionPlayDetails?,
    val penaltyPlayDetails: PenaltyPlayDetails?
) : Parcelable {

    /**
     * Returns 0 because no field needs special marshalling flags such as file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__typename)
        parcel.writeString(body)
        parcel.writeString(id)
        parcel.writeString(title)
        // The date is stored with Java serialization, and the cast throws ClassCastException if
        // the value is not Serializable.
        parcel.writeSerializable(created as Serializable)
        // writeParcelable also records the class name, which is why the reader needs a class
        // loader; playType below writes only its fields and is read straight through
        // PlayType.CREATOR.
        parcel.writeParcelable(period, flags)
        parcel.writeString(moment)
        playType.writeToParcel(parcel, flags)
        if (videos != null) {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many entries to read. Two videos
            // give 1, 2, video, video. An empty list gives 1, 0 and is read back as an empty list
            // rather than null.
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (transmission != null) {
            parcel.writeInt(1)
            transmission.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transmissaoId)
        parcel.writeString(disputaPenalti)
        if (jogadorReserva != null) {
            parcel.writeInt(1)
            // jogadorReserva is a var, so Kotlin cannot smart-cast it after the null check and
            // needs the !!.
            jogadorReserva!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (teamDetails != null) {
            parcel.writeInt(1)
            teamDetails!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (athleteDetails != null) {
            parcel.writeInt(1)
            athleteDetails!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (normalPlayDetails != null) {
            parcel.writeInt(1)
            // The detail properties from here on are val, so the null check smart-casts them and
            // no !! is needed.
            normalPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (importantPlayDetails != null) {
            parcel.writeInt(1)
            importantPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (goalPlayDetails != null) {
            parcel.writeInt(1)
            goalPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (cardPlayDetails != null) {
            parcel.writeInt(1)
            cardPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (substitutionPlayDetails != null) {
            parcel.writeInt(1)
            substitutionPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (penaltyPlayDetails != null) {
            parcel.writeInt(1)
            penaltyPlayDetails.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Every read below must match the type and position of the corresponding write in
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<ApiRawTrLance> {
        override fun createFromParcel(parcel: Parcel): ApiRawTrLance {
            return ApiRawTrLance(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readParcelable<Period>(ApiRawTrLance::class.java.classLoader)!!,
                parcel.readString()!!,
                PlayType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag, matching the writer, which omits
                    // it for null.
                    val size = parcel.readInt()
                    ArrayList<PlayVideo>(size).apply {
                        repeat(size) {
                            add(PlayVideo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    PlayTransmission.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // jogadorReserva and athleteDetails both use AthleteDetails, so only their
                    // position tells them apart.
                    AthleteDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    TeamDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    AthleteDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    NormalPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    ImportantPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    GoalPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    CardPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    SubstitutionPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    PenaltyPlayDetails.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        /**
         * Gives a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<ApiRawTrLance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiRawTrLance> = Creator()
    }
}
