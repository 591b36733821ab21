/*
 * Holds a video's id, duration and preview url. Parcel.writeInt cannot carry null, so each of the
 * two nullable Ints is parcelled as a presence flag followed by its value.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemContentVideoResponse(

        @field:SerializedName("id")
        val id: Int?,

        @field:SerializedName("duration")
        val duration: Int?,

        @field:SerializedName("previewUrl")
        val previewUrl: String?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * A null id with duration 30 writes 0, then 1, then 30, then the url string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }
                if (duration == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(duration)
                }
                parcel.writeString(previewUrl)
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemContentVideoResponse> {
                        // Each if expression reads its flag and, only when that flag is nonzero,
                        // the value. A null field takes one int slot and a present one takes two.
                        override fun createFromParcel(parcel: Parcel) = RailItemContentVideoResponse(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString()
                        )

                        override fun newArray(size: Int): Array<RailItemContentVideoResponse?> =
                                arrayOfNulls(size)
                }
        }
}
