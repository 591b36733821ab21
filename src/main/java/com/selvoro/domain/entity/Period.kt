package com.selvoro.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Period class
 *
 * Entity class that represents the period of the match.
 *
 * @property id Represents the [PeriodId] of the match
 * @property label Represents the label of the period
 * @property abbreviation Represents the abbreviation of period.
 */
data class Period(
    var id: PeriodId,
    var label: String,
    val abbreviation: String? = null
) : Parcelable {

    /**
     * The id travels as its enum name, so valueOf throws if the name read is not a PeriodId
     * constant.
     */
    constructor(parcel: Parcel) : this(
        PeriodId.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(label)
        // abbreviation may be null. writeString accepts null, and the nullable read restores it.
        parcel.writeString(abbreviation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel): Period {
                return Period(parcel)
            }

            override fun newArray(size: Int): Array<Period?> {
                return arrayOfNulls(size)
            }
        }
    }
}
