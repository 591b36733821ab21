/*
 * Describes one short video: thumbnail, texts, optional link, preview, like flag and duration. It
 * writes these to a Parcel and rebuilds them field by field through CREATOR. Reading and writing
 * must stay in step, or every later field is misread.
 */
package com.selvoro.rentenex.ui.rail

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.ui3.ParcelableInt

data class ShortVideoVO(
    override var id: Int,
    val thumbUrl: String,
    val title: String,
    val description: String,
    val ctaUrl: Uri?,
    val preview: String,
    var liked: Boolean = false,
    val duration: Long
) : ParcelableInt(id), Parcelable {
    /**
     * Must read in the exact order writeToParcel writes. A null in any string slot throws, and
     * only ctaUrl may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(ShortVideoVO::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    /**
     * ctaUrl goes through writeParcelable, so a null link comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(thumbUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(ctaUrl, flags)
        parcel.writeString(preview)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShortVideoVO> {
        override fun createFromParcel(parcel: Parcel): ShortVideoVO {
            return ShortVideoVO(parcel)
        }

        override fun newArray(size: Int): Array<ShortVideoVO?> {
            return arrayOfNulls(size)
        }
    }
}
