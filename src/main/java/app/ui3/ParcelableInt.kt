/*
 * Wraps one Int so it can travel in a Parcel. writeToParcel writes only value, and CREATOR reads
 * it back as a plain ParcelableInt.
 */
package app.ui3

import android.os.Parcel
import android.os.Parcelable

open class ParcelableInt(
    val value: Int
) : Parcelable {
    /**
     * The id is never parcelled, and CREATOR always builds the base class, so a subclass override
     * of id is lost after a round trip.
     */
    open val id: Int get() = value

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableInt?> = ParcelableIntCreator()
    }

    class ParcelableIntCreator : Parcelable.Creator<ParcelableInt?> {
        override fun createFromParcel(parcel: Parcel): ParcelableInt {
            return ParcelableInt(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParcelableInt?> {
            return arrayOfNulls(size)
        }
    }
}
