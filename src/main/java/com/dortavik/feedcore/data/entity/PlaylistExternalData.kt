/*
 * Wraps an optional Playlist under the playlist JSON key and parcels it as a 0 or 1 presence flag,
 * followed by the playlist's own fields when it is present.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * POJO for externalData key.
 */
data class PlaylistExternalData(
    @SerializedName(KEY_PLAYLIST) val playlist: Playlist?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (playlist == null) {
                writeInt(0)
            } else {
                // The flag must be written before the nested playlist, since createFromParcel
                // reads it first to decide whether to call Playlist's reader at all.
                writeInt(1)
                playlist.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PlaylistExternalData> {
        private const val KEY_PLAYLIST = "playlist"

        override fun createFromParcel(parcel: Parcel): PlaylistExternalData {
            return PlaylistExternalData(
                if (parcel.readInt()==0){
                    null
                } else{
                    Playlist.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<PlaylistExternalData?> {
            return arrayOfNulls(size)
        }
    }
}
