/*
 * Names a home-screen section passed in a Bundle, parceled as its constant name and restored by
 * valueOf.
 */
package com.selvoro.core.navigation.navigator

import android.os.Parcel
import android.os.Parcelable

enum class FragmentId : Parcelable {
    HOME_FRAGMENT,
    MY_TEAM_FRAGMENT,
    SCHEDULE_FRAGMENT,
    TABLE_FRAGMENT,
    MENU_FRAGMENT,
    FEED_FRAGMENT;

    companion object CREATOR : Parcelable.Creator<FragmentId> {
        override fun createFromParcel(parcel: Parcel): FragmentId {
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException, so renaming a constant breaks reading the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FragmentId?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
