/*
 * Wraps the optional sizes object of a rail item's image, mapped by Gson from the JSON key sizes,
 * and lets it pass through a Parcel. writeToParcel and CREATOR.createFromParcel form a matched
 * pair: a presence int comes first, and the nested object's fields follow only when it is 1.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailItemContentImageResponse(

        @field:SerializedName("sizes")
        val sizes: RailItemContentImageSizesResponse?
) : Parcelable {
        override fun describeContents() = 0

        /**
         * The nested object writes its fields inline instead of through writeParcelable, so no
         * class name is recorded and the reader must call the nested CREATOR itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (sizes == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        sizes.writeToParcel(parcel, flags)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailItemContentImageResponse> {
                        // Reads the presence flag first; a 0 yields null and consumes nothing
                        // more.
                        override fun createFromParcel(parcel: Parcel) = RailItemContentImageResponse(
                                if (parcel.readInt() == 0) null else RailItemContentImageSizesResponse.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int): Array<RailItemContentImageResponse?> =
                                arrayOfNulls(size)
                }
        }
}
