/*
 * Carries one feed post that Gson fills from the JSON keys named in each SerializedName, and
 * copies it across an Android Parcel by hand. writeToParcel writes the seven fields in constructor
 * order, and Creator reads them back in that same order, so the two must always change together.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Post(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("chapeu")
    val chapeu: String? = null,
    @SerializedName("video")
    val video: Video? = null,
    @SerializedName("species")
    val species: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        // A nullable nested object goes out as an int marker: 1 followed by the object's own
        // fields, or a lone 0 when it is null. The reader checks that marker to decide whether to
        // parse an Image.
        image?.let { dest.writeInt(1); it.writeToParcel(dest, flags); } ?: run { dest.writeInt(0) }
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(chapeu)
        video?.let { dest.writeInt(1); it.writeToParcel(dest, flags); } ?: run { dest.writeInt(0) }
        dest.writeString(species)
    }

    class Creator : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel) =
            Post(
                parcel.readString(),
                if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Video.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<Post>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = Creator()
    }
}
