/*
 * Maps one entry of a video group (a chapeu string, a title and an optional video media object)
 * from JSON through Gson. It parcels them in that order, with a 0/1 flag ahead of the media.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAgrupadorVideoItemDTO(
    @field:SerializedName("chapeu")
    var chapeu: String? = null,
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("video")
    var video: PostAgrupadorVideoMediaDTO? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoItemDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoItemDTO {
            return PostAgrupadorVideoItemDTO(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Runs only when the flag is nonzero. The media's own Creator then reads its
                    // fields from the current parcel position.
                    PostAgrupadorVideoMediaDTO.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoItemDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoItemDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chapeu)
        dest.writeString(title)
        // The flag lets the reader tell a null video from a present one. If the media writes a
        // different number of values than its Creator reads, this item's neighbours in the parent
        // list are misread.
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video!!.writeToParcel(dest, flags)
        }
    }
}
