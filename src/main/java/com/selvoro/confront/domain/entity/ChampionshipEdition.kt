/*
 * Parcelable record of an edition's id, name, current phase and championship. Each nullable id or
 * nested object is preceded by an int flag, 1 when present and 0 when null, and the nested object
 * writes itself right after its flag. The parcel constructor must read in exactly the order
 * writeToParcel writes.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ChampionshipEdition(val id: Int?,
                               val name: String?,
                               val currentPhase: CurrentPhase?,
                               val championship: Championship?): Parcelable {
    /**
     * A flag of 0 means nothing follows, so the value read is skipped. For example, a null id was
     * written as a single 0, and the next read is the name string.
     */
    private constructor(parcel: Parcel): this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CurrentPhase.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Championship.CREATOR.createFromParcel(parcel))

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChampionshipEdition> = object : Parcelable.Creator<ChampionshipEdition> {
            override fun createFromParcel(source: Parcel): ChampionshipEdition = ChampionshipEdition(source)
            override fun newArray(size: Int): Array<ChampionshipEdition?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeInt returns Unit, which is non-null, so the elvis branch runs only when id itself
        // is null.
        id?.let { dest.writeInt(1); dest.writeInt(id) } ?: dest.writeInt(0)
        dest.writeString(name)
        currentPhase?.let { dest.writeInt(1); currentPhase.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        championship?.let { dest.writeInt(1); championship.writeToParcel(dest, flags) } ?: dest.writeInt(0)
    }
}
