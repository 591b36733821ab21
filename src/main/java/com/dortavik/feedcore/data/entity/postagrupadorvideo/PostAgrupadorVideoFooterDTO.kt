/*
 * Maps a footer with a title and a url from JSON through Gson, and parcels it as two nullable
 * strings.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PostAgrupadorVideoFooterDTO(
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("url")
    var url: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoFooterDTO> {
        /**
         * Reads the title and then the url, the order writeToParcel uses. Swapping either side
         * would silently swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoFooterDTO {
            return PostAgrupadorVideoFooterDTO(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoFooterDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoFooterDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }
}
