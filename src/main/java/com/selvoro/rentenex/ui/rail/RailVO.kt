/*
 * Writes a rail, an id plus its list of ShortVideoVO items, into a Parcel and reads it back in the
 * same order.
 */
package com.selvoro.rentenex.ui.rail

import android.os.Parcel
import android.os.Parcelable

data class RailVO(
    val id: String,
    var renteNex: MutableList<ShortVideoVO> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ShortVideoVO>().apply {
            // The count written before the items says how many to read. Zero gives an empty list.
            repeat(parcel.readInt()) { add(parcel.readParcelable(RailVO::class.java.classLoader)!!) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the Parcel constructor: id, item count, then each item.
        parcel.writeString(id)
        parcel.writeInt(renteNex.size)
        renteNex.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RailVO> {
        override fun createFromParcel(parcel: Parcel): RailVO {
            return RailVO(parcel)
        }

        override fun newArray(size: Int): Array<RailVO?> {
            return arrayOfNulls(size)
        }
    }
}
