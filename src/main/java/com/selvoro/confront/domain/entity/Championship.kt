/*
 * Carries a championship's optional id and name and parcels them, encoding the nullable id with a
 * leading presence flag.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Championship(val id: Int?, val name: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // The id is preceded by a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // writeString accepts null, so a null name comes back as null.
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Championship> {
            override fun createFromParcel(parcel: Parcel): Championship {
                // Reads the flag first, and only a nonzero flag leads to reading the id, so the
                // read order mirrors writeToParcel.
                return Championship(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Championship?> {
                return arrayOfNulls(size)
            }
        }
    }
}
