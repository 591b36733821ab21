/*
 * Holds a nullable list of video items that Gson reads from "posts", and lets the list cross
 * Android component boundaries as a Parcelable. writeToParcel writes a 0/1 null flag, then the
 * count, then each item through the item's own writeToParcel. Creator.createFromParcel reads these
 * back in the same order, so the two sides must change together.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostAgrupadorVideoPlaylistDTO(
    @field:SerializedName("posts") var posts: ArrayList<PostAgrupadorVideoItemDTO>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoPlaylistDTO> = Creator()
    }

    class Creator : Parcelable.Creator<PostAgrupadorVideoPlaylistDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoPlaylistDTO {
            val posts: ArrayList<PostAgrupadorVideoItemDTO>?
            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                posts = null
            } else {
                val size = parcel.readInt()
                posts = ArrayList(size)
                repeat(size) {
                    posts.add(PostAgrupadorVideoItemDTO.CREATOR.createFromParcel(parcel))
                }
            }
            return PostAgrupadorVideoPlaylistDTO(posts)
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoPlaylistDTO?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the mutable property.
        val posts = this.posts
        if (posts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(posts.size)
            for (item in posts) {
                item.writeToParcel(dest, flags)
            }
        }
    }

}
