/*
 * Subtype of PostAgrupadorVideoDTO with no fields of its own. Its parcel form is one int that
 * writeToParcel writes and createFromParcel skips.
 */
package com.dortavik.feedcore.data.entity.postagrupadorvideo

import android.os.Parcel
import android.os.Parcelable

class PostAgrupadorVideoGshowDTO : PostAgrupadorVideoDTO() {
    class Creator : Parcelable.Creator<PostAgrupadorVideoGshowDTO> {
        override fun createFromParcel(parcel: Parcel): PostAgrupadorVideoGshowDTO {
            // Reading this int keeps the parcel position in step with what writeToParcel wrote.
            // Its value is thrown away, so nothing read next starts in the wrong place.
            parcel.readInt()
            return PostAgrupadorVideoGshowDTO()
        }

        override fun newArray(size: Int): Array<PostAgrupadorVideoGshowDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAgrupadorVideoGshowDTO> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No properties to write; a single placeholder int is written and read back
        dest.writeInt(1)
    }
}
