/*
 * Carries one image url read by Gson from the key url and parcels it as a single string, the
 * innermost link of the image chain.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemContentImageSizesVerticalResponse(

        @field:SerializedName("url")
        val url: String?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * Parcel.writeString accepts null and readString in createFromParcel hands it back, so no
         * presence flag is needed here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemContentImageSizesVerticalResponse> {
                        override fun createFromParcel(parcel: Parcel) = RailItemContentImageSizesVerticalResponse(
                                parcel.readString()
                        )

                        override fun newArray(size: Int): Array<RailItemContentImageSizesVerticalResponse?> =
                                arrayOfNulls(size)
                }
        }
}
