/*
 * Holds one video's thumbnail string and parcels it as a single string, which Playlist relies on
 * when it reads its video list element by element.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * POJO for playlist video.
 */
data class PlaylistVideo(
    @SerializedName(KEY_THUMBNAIL) val thumbnail: String?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is needed, since Parcel strings can encode null on their own.
        dest.writeString(thumbnail)
    }

    companion object CREATOR : Parcelable.Creator<PlaylistVideo> {
        private const val KEY_THUMBNAIL = "thumbnail"

        override fun createFromParcel(parcel: Parcel): PlaylistVideo {
            return PlaylistVideo(parcel.readString())
        }

        override fun newArray(size: Int): Array<PlaylistVideo?> {
            return arrayOfNulls(size)
        }
    }
}
