/*
 * Holds a list of Trend entries as an Item that can be sent through a Parcel. Each Trend is
 * written with its own parcel code and read back through Trend.createFromParcel in the same order.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

data class TrendNews(

    val externalData: List<Trend>? = null
): Item(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val list = this.externalData
        if (list == null) {
            dest.writeInt(0)
        } else {
            // The flag keeps an empty list apart from a null one: an empty list writes 1 then 0
            // and reads back as an empty list, while null writes only 0.
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendNews> {
        override fun createFromParcel(parcel: Parcel): TrendNews {
            return TrendNews(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val length: Int = parcel.readInt()
                    MutableList(length) {
                        Trend.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TrendNews?> {
            return arrayOfNulls(size)
        }
    }
}
