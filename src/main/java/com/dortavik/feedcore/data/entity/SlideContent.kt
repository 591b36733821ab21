/*
 * Describes one slide with optional text fields and a Media item, read from JSON by Gson and
 * passed between components as a Parcelable. The strings are written as they are, while media is
 * wrapped in a 0/1 presence flag.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SlideContent(
    @SerializedName("id")
    val id: String?=null,
    @SerializedName("legend")
    val legend: String?=null,
    @SerializedName("media")
    var media: Media? = null,
    @SerializedName("tenantId")
    val tenantId: String?=null,
    @SerializedName("url")
    val url: String?=null,
    @SerializedName("created")
    val created: String?=null
) : Parcelable {
    /**
     * Reads in the write order: id, legend, the media flag and data, tenantId, url, created.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()!=0)(Media.CREATOR.createFromParcel(parcel)) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(legend)
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null below,
        // and keeps one value for both the check and the write.
        val media = this.media
        if(media==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            media.writeToParcel(parcel,flags)
        }
        parcel.writeString(tenantId)
        parcel.writeString(url)
        parcel.writeString(created)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideContent> {
        override fun createFromParcel(parcel: Parcel): SlideContent {
            return SlideContent(parcel)
        }

        override fun newArray(size: Int): Array<SlideContent?> {
            return arrayOfNulls(size)
        }
    }
}
