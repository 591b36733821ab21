/*
 * Parcelable phase record with a nullable id, name and format. The id goes after a 1/0 presence
 * flag, and both strings are written as they are, null included.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CurrentPhase(val id: Int?,
                        val name: String?,
                        val format: String?): Parcelable {
    /**
     * The flag is read first. On 0 the id stays null, and the next read is already the name.
     */
    private constructor(parcel: Parcel): this(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CurrentPhase> = object : Parcelable.Creator<CurrentPhase> {
            override fun createFromParcel(source: Parcel): CurrentPhase = CurrentPhase(source)
            override fun newArray(size: Int): Array<CurrentPhase?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is always written, but the id only when it is non-null. For example, id 3
        // writes 1 then 3, and a null id writes just 0.
        dest.writeInt(if (id == null) 0 else 1); id?.let(dest::writeInt)
        dest.writeString(name)
        dest.writeString(format)
    }
}
