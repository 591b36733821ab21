/*
 * Models a rail as Gson reads it from JSON: its id, an optional list of items, and optional limit
 * and perPage counts. writeToParcel flattens everything into one stream. The stream holds the id,
 * then a list presence flag, the list size and each item inline, then a flag-and-value pair for
 * limit and another for perPage. CREATOR rebuilds the object by reading back the same sequence.
 */
package app.rail.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RailResponse(

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("items")
        val items: List<RailItemResponse>?,

        @field:SerializedName("limit")
        val limit: Int?,

        @field:SerializedName("perPage")
        val perPage: Int?
) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (items == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The count comes before the items so the reader knows how many to
                        // rebuild. An empty list writes 1 then 0 and comes back as an empty list,
                        // which differs from a null list, which writes only 0.
                        parcel.writeInt(items.size)
                        items.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
                if (limit == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(limit)
                }
                if (perPage == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(perPage)
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RailResponse> {
                        override fun createFromParcel(parcel: Parcel) = RailResponse(
                                parcel.readString(),
                                parcel.readInt().let {
                                        // MutableList calls the initializer once per index in
                                        // order, so items come back in the order they were
                                        // written. For size 2, the two item bodies are read back
                                        // to back.
                                        if (it == 0) null else MutableList(parcel.readInt(), { RailItemResponse.CREATOR.createFromParcel(parcel) })
                                },
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                        override fun newArray(size: Int): Array<RailResponse?> =
                                arrayOfNulls(size)
                }
        }
}
