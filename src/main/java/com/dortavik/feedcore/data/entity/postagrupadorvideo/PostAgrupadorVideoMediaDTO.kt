/*
 * Maps a video's media data from JSON through Gson: url, identifier, an optional image, alt text
 * and duration, all nullable. The parcel holds url, identifier, an image presence flag and image
 * body, then alt and duration. createFromParcel reads in the same order. alt and duration are val
 * and fixed after construction, while the other three can be reassigned.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAgrupadorVideoMediaDTO(
    @field:SerializedName("url")
    var url: String? = null,
    @field:SerializedName("identifier")
    var identifier: String? = null,
    @field:SerializedName("image")
    var image: PostAgrupadorVideoImageDTO? = null,
    @field:SerializedName("alt")
    val alt: String? = null,
    @field:SerializedName("duration")
    val duration: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoMediaDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoMediaDTO {
            return PostAgrupadorVideoMediaDTO(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    PostAgrupadorVideoImageDTO.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoMediaDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoMediaDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(identifier)
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image!!.writeToParcel(dest, flags)
        }
        // alt and duration come after the image, so the image must write exactly what its CREATOR
        // reads. Otherwise these two strings are read from the wrong position.
        dest.writeString(alt)
        dest.writeString(duration)
    }
}
