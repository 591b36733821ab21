/*
 * Links an optional team, an optional athlete and an optional card type, and carries them through
 * an Android Parcel. Each nullable field is written as an int presence flag, followed by its data
 * only when the flag is 1.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CardPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    val cardType: CardType? = null
) : Parcelable {
    /**
     * A flag of 0 means null; for cardType any non-zero flag means an enum name follows, and
     * valueOf throws if that name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        teamDetails = if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(parcel),
        athleteDetails = if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(parcel),
        cardType = if (parcel.readInt() != 0) CardType.valueOf(parcel.readString()!!) else null,
    )

    /**
     * With a team, no athlete and RED this writes 1, team record, 0, 1, "RED"; the order must
     * match the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        teamDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }

        athleteDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }

        cardType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardPlayDetails> {
            override fun createFromParcel(parcel: Parcel) = CardPlayDetails(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CardPlayDetails?>(size)
        }
    }
}
