/*
 * Extends Item with an optional list of Medal read from the JSON key externalData, and makes it
 * Parcelable so the whole list can travel in a Parcel.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokyoMedalBoard(
    @SerializedName("externalData")
    val countryMedalBoards: List<Medal>?=null
) : Item(), Parcelable {
    /**
     * A null list is written as a single 0 and an empty one as 1 then 0, so the two stay distinct
     * after the round trip; two medals give 1, 2 and then both medals' data.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null
        else
        {
            // presence flag, then count, then the medals one after another
            val count = parcel.readInt()
            val list = ArrayList<Medal>(count)
            repeat(count) {
                list.add(Medal.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(countryMedalBoards==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            // count() on a List returns its size, so the count read back matches the number of
            // medals written.
            parcel.writeInt(countryMedalBoards.count())
            for (medal in countryMedalBoards){
                medal.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokyoMedalBoard> {
        override fun createFromParcel(parcel: Parcel): TokyoMedalBoard {
            return TokyoMedalBoard(parcel)
        }

        override fun newArray(size: Int): Array<TokyoMedalBoard?> {
            return arrayOfNulls(size)
        }
    }
}
