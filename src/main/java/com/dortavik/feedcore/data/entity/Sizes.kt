/*
 * Models up to seven optional image sizes, each a Size filled by Gson from the JSON key named in
 * its annotation, and carries them through an Android Parcel. For every field in declaration
 * order, the writer emits a 0 flag for null, or a 1 flag followed by that Size's own parcel data.
 * The parcel constructor reads the same flags in the same order. Both sides must keep that order,
 * since the stream carries no field names.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sizes(
    @SerializedName("L")
    val L: Size?=null,
    @SerializedName("M")
    val M: Size?=null,
    @SerializedName("S")
    val S: Size?=null,
    @SerializedName("250x375")
    val size250x375: Size?=null,
    @SerializedName("360x640")
    val size360x640: Size?=null,
    @SerializedName("medium")
    val medium: Size?=null,
    @SerializedName("small")
    val small: Size?=null
) : Parcelable {

    /**
     * Restores fields by position: each readInt decides whether a Size follows, so this relies on
     * Size's creator consuming exactly what Size.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null,
        if(parcel.readInt() != 0)(Size.CREATOR.createFromParcel(parcel)) else null

    )
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // With only M set, the stream is 0, then 1 and M's data, then five zeros.
        if(L==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            L.writeToParcel(parcel,flags)
        }

        if(M==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            M.writeToParcel(parcel,flags)
        }

        if(S==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            S.writeToParcel(parcel,flags)
        }

        if(size250x375==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            size250x375.writeToParcel(parcel,flags)
        }
        if(size360x640==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            size360x640.writeToParcel(parcel,flags)
        }

        if(medium==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            medium.writeToParcel(parcel,flags)
        }

        if(small==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            small.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<Sizes> {
        override fun createFromParcel(parcel: Parcel): Sizes {
            return Sizes(parcel)
        }

        override fun newArray(size: Int): Array<Sizes?> {
            return arrayOfNulls(size)
        }
    }
}
