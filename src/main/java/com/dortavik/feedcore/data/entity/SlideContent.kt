package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class SlideContent(
    @b_2("id")
    val id: String?=null,
    @b_2("legend")
    val legend: String?=null,
    @b_2("media")
    var media: Media? = null,
    @b_2("tenantId")
    val tenantId: String?=null,
    @b_2("url")
    val url: String?=null,
    @b_2("created")
    val created: String?=null
) : Parcelable {
    /**
     * The field order must mirror writeToParcel: id, legend, the media flag plus Media, tenantId,
     * url, created.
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
        // media is a var, so it is copied to a local to let the null check smart-cast it for the
        // write below.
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
