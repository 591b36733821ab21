/*
 * Models a rail: an id plus a list of short videos that can cross process boundaries as a
 * Parcelable. writeToParcel writes the id, then the video count, then each video. RailCreator
 * reads them back in exactly that order, so both sides must change together.
 */
package app.shortvideo.model

import android.os.Parcel
import android.os.Parcelable

data class Rail(val id: String, var renteNex: MutableList<ShortVideo>) : Parcelable {

    /**
     * A rail with a blank id or no videos counts as empty.
     */
    fun hasContent(): Boolean = id.isNotBlank() && renteNex.isNotEmpty()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            // The count goes first so the reader knows how many videos to read.
            writeInt(renteNex.size)
            renteNex.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class RailCreator : Parcelable.Creator<Rail> {
        override fun createFromParcel(parcel: Parcel): Rail {
            // This throws if the parcel holds a null string where the id belongs.
            val id: String = parcel.readString()!!
            val renteNexSize = parcel.readInt()
            val renteNex = kotlin.collections.MutableList<ShortVideo>(renteNexSize) { ShortVideo.CREATOR.createFromParcel(parcel) }

            return Rail(id, renteNex)
        }

        override fun newArray(size: Int): Array<Rail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rail> = RailCreator()
    }

}
