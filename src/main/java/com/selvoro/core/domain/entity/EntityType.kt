/*
 * Lists the entity kinds, with their Gson names, and parcels each one by its constant name.
 */
package com.selvoro.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class EntityType : Parcelable {
    @SerializedName(value = "team", alternate = ["Team"])
    TEAM,

    @SerializedName("championship")
    CHAMPIONSHIP,

    @SerializedName("sport")
    SPORT,

    UNKNOWN,
    ;

    companion object CREATOR : Parcelable.Creator<EntityType> {
        /**
         * valueOf throws when the string matches no constant, so the reader and writer need the
         * same set of names.
         */
        override fun createFromParcel(parcel: Parcel): EntityType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EntityType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writing the name rather than the ordinal keeps parcels readable if constants are
        // reordered.
        dest.writeString(name)
    }
}
