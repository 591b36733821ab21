/*
 * Phase carries an optional id, name, format and championship edition through a Parcel, and
 * writeToParcel and the constructor must keep the same field order. id and championshipEdition are
 * preceded by a 0/1 presence flag. The two strings rely on Parcel writeString/readString to carry
 * null themselves.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Phase(
    val id: Int?,
    val name: String?,
    val format: String?,
    val championshipEdition: ChampionshipEdition?
) : Parcelable {
    /**
     * An id of 5 is read as flag 1, then 5. Flag 0 gives null without consuming another int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(), // optional
        parcel.readString(), // optional
        parcel.readString(), // optional
        if (parcel.readInt() != 0) ChampionshipEdition.CREATOR.createFromParcel(parcel) else null // optional
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(format)
        if (championshipEdition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            championshipEdition.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Phase> {
            override fun createFromParcel(parcel: Parcel) = Phase(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Phase?>(size)

        }
    }
}
