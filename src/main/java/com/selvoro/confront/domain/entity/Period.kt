/*
 * Describes a period by id, label and optional abbreviation and passes it through an Android
 * Parcel as three strings in that order.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.core.domain.entity.PeriodId

data class Period(val id: PeriodId, val label: String, val abbreviation: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period {
            // The id is rebuilt from the name written by id.name. Abbreviation may come back null,
            // so it is read without a non-null check.
            return Period(PeriodId.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Period>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id.name)
        writeString(label)
        writeString(abbreviation)
    }
}
