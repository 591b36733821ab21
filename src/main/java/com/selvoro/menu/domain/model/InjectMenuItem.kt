/*
 * Pairs a MenuItem with an optional category name and a MenuItemPosition so the three can travel
 * together in a Parcel.
 */
package com.selvoro.menu.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InjectMenuItem(
    val menuItem: MenuItem,
    val onCategory: String? = null,
    val atPosition: MenuItemPosition
    ): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InjectMenuItem> = Creator()
    }

    override fun describeContents() = 0

    /**
     * The Creator reads back in this same order, the item, then the category string, then the
     * position, so the two methods must be changed together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        menuItem.writeToParcel(dest, flags)
        dest.writeString(onCategory)
        atPosition.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<InjectMenuItem> {
        override fun createFromParcel(parcel: Parcel) =
            InjectMenuItem(
                MenuItem.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                MenuItemPosition.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<InjectMenuItem>(size)
    }
}
