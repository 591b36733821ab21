/*
 * Describes one rail item's content as Gson maps it from the annotated JSON keys: section, summary
 * and title strings plus optional video and image objects. writeToParcel lays out the three
 * strings, then a presence int for video and for image, each followed by that object's fields when
 * it is 1. createFromParcel reads the same sequence in the same order.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemContentResponse(

        @field:SerializedName("section")
        val section: String?,

        @field:SerializedName("summary")
        val summary: String?,

        @field:SerializedName("title")
        val title: String?,

        @field:SerializedName("video")
        val video: RailItemContentVideoResponse?,

        @field:SerializedName("image")
        val image: RailItemContentImageResponse?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * Parcel carries no field names, so this order is a contract with createFromParcel; adding
         * or reordering a field needs the same change on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(section)
                parcel.writeString(summary)
                parcel.writeString(title)
                if (video == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        video.writeToParcel(parcel, flags)
                }
                if (image == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        image.writeToParcel(parcel, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemContentResponse> {
                        // Kotlin evaluates the arguments left to right, so the reads follow the
                        // write order. With video absent and image present, the stream is three
                        // strings, 0, 1, then the image data.
                        override fun createFromParcel(parcel: Parcel) = RailItemContentResponse(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else RailItemContentVideoResponse.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else RailItemContentImageResponse.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int): Array<RailItemContentResponse?> =
                                arrayOfNulls(size)
                }
        }
}
