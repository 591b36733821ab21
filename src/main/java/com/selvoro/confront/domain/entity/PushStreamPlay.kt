/*
 * PushStreamPlay pairs a TrItem with an EventMethod and parcels them in that order, TrItem first,
 * then the method name.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.confront.model.TrItem

data class PushStreamPlay(
    val data: TrItem,
    val method: EventMethod
) : PushStreamEvent {

    /**
     * method is stored by its enum name, so valueOf throws IllegalArgumentException if the stored
     * name matches no current EventMethod constant.
     */
    constructor(parcel: Parcel) : this(
        TrItem.CREATOR.createFromParcel(parcel),
        EventMethod.valueOf(parcel.readString()!!) // required
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        dest.writeString(method.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushStreamPlay> {
            override fun createFromParcel(parcel: Parcel) = PushStreamPlay(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PushStreamPlay?>(size)

        }
    }
}
