package com.selvoro.menu.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Where an injected item goes in its menu list: before or after the items the menu service gives.
 * Parcelled by name.
 */
@Keep
enum class MenuItemPosition : Parcelable {
    FIRST,
    LAST;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemPosition> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MenuItemPosition> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MenuItemPosition>(size)
    }
}
