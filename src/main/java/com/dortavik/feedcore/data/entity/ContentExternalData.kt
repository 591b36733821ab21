/*
 * Holds the title, link, section, image and a converted link for an external item, filled by Gson
 * and passed through a Parcel. The image is written behind a 0 or 1 presence flag, while the
 * strings keep their own nulls.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentExternalData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("section")
    val section: String?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("convert_url")
    val convertUrl: String?
) : Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(section)
        if (image == null) dest.writeInt(0) else { dest.writeInt(1); image.writeToParcel(dest, flags) }
        dest.writeString(convertUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentExternalData> {
        /**
         * The flag read before the image is 0 for a missing image; any other value reads an Image
         * record from the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = ContentExternalData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ContentExternalData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentExternalData> = Creator()
    }
}
