/*
 * Encodes optional values in a Parcel as a presence flag, 1 followed by the value or 0 alone, and
 * decodes by reading that flag first, so reads must follow the write order.
 */
package com.selvoro.video.player.extensions

import android.os.Parcel

fun Parcel.writeNullableString(value: String?) {
    if (value != null) {
        writeInt(1)
        writeString(value)
    } else {
        writeInt(0)
    }
}

fun Parcel.readNullableString(): String? {
    return if (readInt() == 1) readString() else null
}

fun Parcel.writeNullableInt(value: Int?) {
    if (value != null) {
        writeInt(1)
        writeInt(value)
    } else {
        writeInt(0)
    }
}

fun Parcel.readNullableInt(): Int? {
    return if (readInt() == 1) readInt() else null
}

fun Parcel.writeNullableLong(value: Long?) {
    if (value != null) {
        // The flag here is written as a Long, so a reader must consume it with readLong.
        writeLong(1)
        writeLong(value)
    } else {
        writeLong(0)
    }
}
