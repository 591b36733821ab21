/*
 * Describes one guide program with optional ids and names plus a start and end time. It can be
 * written to a Parcel, so it travels in a Bundle with program-change events.
 */
package com.selvoro.video.player.plugin.container.epg

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.video.player.extensions.readNullableInt
import com.selvoro.video.player.extensions.readNullableString
import com.selvoro.video.player.extensions.writeNullableInt
import com.selvoro.video.player.extensions.writeNullableLong
import com.selvoro.video.player.extensions.writeNullableString

data class LiveProgram(
    val programId: Int?,
    val program: String?,
    val channelId: Int?,
    val channel: String?,
    val startTime: Long,
    val endTime: Long
) : Parcelable {

    /**
     * Half-open: start 100 and end 200 include 199 but not 200, so back-to-back programs never
     * both match.
     */
    val timeWindow: LongRange get() = startTime until endTime

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readNullableInt(),
        parcel.readNullableString(),
        parcel.readNullableInt(),
        parcel.readNullableString(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableInt(programId)
        parcel.writeNullableString(program)
        parcel.writeNullableInt(channelId)
        parcel.writeNullableString(channel)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveProgram> = object : Parcelable.Creator<LiveProgram> {
            override fun createFromParcel(parcel: Parcel): LiveProgram = LiveProgram(parcel)

            override fun newArray(size: Int): Array<LiveProgram?> = arrayOfNulls(size)
        }
    }
}
