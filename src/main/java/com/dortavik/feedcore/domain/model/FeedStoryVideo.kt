/*
 * Feed slide video that Android can parcel; writeToParcel and createFromParcel must handle id,
 * coverUrl and duration in matching order.
 */
package com.dortavik.feedcore.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedStoryVideo(override val id: String?, var coverUrl: String?, var duration: Long?) : FeedSlideContent(id), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(coverUrl)
        val duration = this.duration
        // An int flag precedes the duration so that null survives the trip: 0 means null, while 1
        // is followed by the long value.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedStoryVideo> {
        override fun createFromParcel(parcel: Parcel): FeedStoryVideo =
            FeedStoryVideo(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())

        override fun newArray(size: Int): Array<FeedStoryVideo?> = arrayOfNulls(size)
    }
}
