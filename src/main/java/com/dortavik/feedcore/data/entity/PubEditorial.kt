/*
 * Wraps an optional Anunciante so it can be parceled. writeToParcel emits a 1 followed by the
 * Anunciante's data, or a lone 0 when it is null.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PubEditorial(
    @SerializedName("anunciante")
    val anunciante: Anunciante? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        anunciante?.let { dest.writeInt(1); it.writeToParcel(dest, flags); } ?: run { dest.writeInt(0) }
    }

    class Creator : Parcelable.Creator<PubEditorial> {
        override fun createFromParcel(parcel: Parcel) =
            PubEditorial(if (parcel.readInt() != 0) parcelableCreator<Anunciante>().createFromParcel(parcel) else null)

        override fun newArray(size: Int) = arrayOfNulls<PubEditorial>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PubEditorial> = Creator()
    }
}
