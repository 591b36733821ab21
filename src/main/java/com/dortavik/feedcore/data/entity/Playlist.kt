/*
 * Models a playlist with an optional video count and an optional list of videos, and parcels them
 * as two flagged sections that createFromParcel reads back in the same order. The videos section
 * stores the list size before the elements, so the reader knows how many PlaylistVideo entries to
 * pull.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * POJO for playlist key.
 */
data class Playlist(
    @SerializedName(KEY_VIDEO_QUANTITY) val videoQuantity: Int?=null,
    @SerializedName(KEY_VIDEOS) val videos: List<PlaylistVideo>?=null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if(videoQuantity==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(videoQuantity)
            }
            if (videos==null){
                writeInt(0)
            }else{
                writeInt(1)
                // An empty list is written as flag 1 and size 0, so it comes back as an empty list
                // rather than null.
                writeInt(videos.size)
                videos.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        private const val KEY_VIDEO_QUANTITY = "videoQuantity"
        private const val KEY_VIDEOS = "videos"

        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                if (parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()},
                if(parcel.readInt()==0){
                    null
                }else{
                    // For a size of 3, three consecutive PlaylistVideo reads follow, each
                    // consuming one string from the parcel.
                    val size = parcel.readInt()
                    List(size){
                        PlaylistVideo.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
}
