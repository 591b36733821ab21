/*
 * Carries optional external playlist data under the externalData key and extends Item. It parcels
 * only that one field, as a presence flag followed by the nested PlaylistExternalData.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * POJO for playlist type.
 */
class PlaylistType(
    @SerializedName(KEY_EXTERNAL_DATA) val externalData: PlaylistExternalData?=null
):Item(),Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (externalData == null) {
                writeInt(0)

            } else {
                writeInt(1)
                externalData.writeToParcel(dest, flags)

            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PlaylistType> {
        private const val KEY_EXTERNAL_DATA = "externalData"

        override fun createFromParcel(parcel: Parcel): PlaylistType {
            return PlaylistType(
                if (parcel.readInt()==0){
                    null
                } else{
                    PlaylistExternalData.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<PlaylistType?> {
            return arrayOfNulls(size)
        }
    }

}
