package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property is named url, but its SerializedName key is "playlistURL". Renaming the property leaves that
 * key unchanged. The parcel holds only this one string.
 */
data class PostAgrupadorVideoParametersDTO(
    @field:SerializedName("playlistURL")
    var url: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoParametersDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoParametersDTO {
            return PostAgrupadorVideoParametersDTO(parcel.readString())
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoParametersDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoParametersDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
