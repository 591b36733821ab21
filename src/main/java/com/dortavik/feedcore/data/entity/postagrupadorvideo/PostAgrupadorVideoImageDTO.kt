/*
 * The image is written as its url, then the sizes behind an int flag. The nested Creator reads
 * them back in the same order. CREATOR hands out a single instance of that Creator.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.dortavik.feedcore.data.entity.Sizes
import com.google.gson.annotations.SerializedName

/**
 * The image of a grouped video: its url and its sizes, each crossing a Parcel behind a presence
 * flag like PostAgrupadorVideoMediaDTO's image.
 */
data class PostAgrupadorVideoImageDTO(
    @field:SerializedName("url")
    var url: String? = null,
    @field:SerializedName("sizes")
    var sizes: Sizes? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoImageDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoImageDTO {
            // The url is read before the flag, because writeToParcel writes it first.
            return PostAgrupadorVideoImageDTO(
                parcel.readString(),
                if (parcel.readInt() != 0) Sizes.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoImageDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoImageDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        val imageSizes = sizes
        // A 0 flag stands for null sizes. With 1, the Sizes fields follow, written directly rather
        // than as a nested Parcelable.
        if (imageSizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageSizes.writeToParcel(dest, flags)
        }
    }
}
