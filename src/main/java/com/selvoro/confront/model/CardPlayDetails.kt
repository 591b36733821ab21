/*
 * Parcels a card event made of an optional team, athlete and card type. Each value is preceded by
 * an int flag, so createFromParcel can restore nulls in place. TeamDetails and AthleteDetails
 * write their own fields directly after their flag.
 */
package com.selvoro.confront.model

import android.os.Parcel
import android.os.Parcelable

data class CardPlayDetails(
    var teamDetails: TeamDetails?,
    var athleteDetails: AthleteDetails? = null,
    val cardType: CardType? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (teamDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // teamDetails and athleteDetails are var properties, so Kotlin cannot smart-cast them
            // after the null check, and the safe call is required.
            teamDetails?.writeToParcel(dest, flags)
        }
        if (athleteDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            athleteDetails?.writeToParcel(dest, flags)
        }
        if (cardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is sent by name and read back with CardType.valueOf, which throws if the
            // name is not a CardType constant.
            dest.writeString(cardType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardPlayDetails> {
            override fun createFromParcel(parcel: Parcel): CardPlayDetails {
                return CardPlayDetails(
                    if (parcel.readInt() == 0) null else TeamDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AthleteDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CardPlayDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
