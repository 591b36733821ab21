/*
 * Holds the vertical image variant, which Gson fills from the JSON key VL. It is parcelled with
 * the same flag-then-fields layout as the image object that contains it.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemContentImageSizesResponse(

        @field:SerializedName("VL")
        val vertical: RailItemContentImageSizesVerticalResponse?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes 0 for a missing vertical entry, otherwise 1 followed by its url string. For
         * example, a present entry whose url is null still writes 1 and then a null string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (vertical == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        vertical.writeToParcel(parcel, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemContentImageSizesResponse> {
                        // The flag must be consumed before the nested CREATOR runs, mirroring the
                        // write order, or every later read in an enclosing parcel would be
                        // shifted.
                        override fun createFromParcel(parcel: Parcel) = RailItemContentImageSizesResponse(
                                if (parcel.readInt() == 0) null else RailItemContentImageSizesVerticalResponse.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int): Array<RailItemContentImageSizesResponse?> =
                                arrayOfNulls(size)
                }
        }
}
