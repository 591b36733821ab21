/*
 * Represents one entry of a rail: an id, a feedId and an optional content object, filled by Gson
 * from the matching JSON keys. It parcels the two strings directly and puts the content behind a
 * presence int, leaving the content body to RailItemContentResponse.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemResponse(

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("feedId")
        val feedId: String?,

        @field:SerializedName("content")
        val content: RailItemContentResponse?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * Because content writes itself inline, the whole nested tree of video, image, sizes and
         * vertical follows in one flat run inside this item's bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(feedId)
                if (content == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        content.writeToParcel(parcel, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemResponse> {
                        // Reads id and feedId first, then the flag; a 0 leaves content null and
                        // consumes nothing further.
                        override fun createFromParcel(parcel: Parcel) = RailItemResponse(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else RailItemContentResponse.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int): Array<RailItemResponse?> =
                                arrayOfNulls(size)
                }
        }
}
