/*
 * Maps a grouped-video block (a title, a list of video items and an optional footer) from JSON
 * through Gson, and lets it be written into an Android Parcel and rebuilt from one. writeToParcel
 * and Creator.createFromParcel must use the same order. That order is the title string, then a
 * presence flag, count and items for posts, then a presence flag and body for the footer. Each
 * item and the footer are written and read by their own code, so those must match too.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAgrupadorVideoContentDTO(
    @field:SerializedName("title")
    var title: String? = null,
    @field:SerializedName("posts")
    var posts: ArrayList<PostAgrupadorVideoItemDTO>? = null,
    @field:SerializedName("footer")
    var footer: PostAgrupadorVideoFooterDTO? = null
) : Parcelable {
    class Creator : Parcelable.Creator<PostAgrupadorVideoContentDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoContentDTO {
            return PostAgrupadorVideoContentDTO(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // This is the count written by writeToParcel. It sets the list's starting
                    // capacity and is then counted down, reading one item per pass; a count of 3
                    // reads three items in written order.
                    var listSize = parcel.readInt()
                    ArrayList<PostAgrupadorVideoItemDTO>(listSize).apply {
                        while (listSize > 0) {
                            add(PostAgrupadorVideoItemDTO.CREATOR.createFromParcel(parcel))
                            listSize--
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    PostAgrupadorVideoFooterDTO.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoContentDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoContentDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A flag of 0 means null and 1 means present. An empty list writes 1 then size 0 and comes
        // back as an empty list, not null.
        if (posts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(posts!!.size)
            posts!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer!!.writeToParcel(dest, flags)
        }
    }
}
