/*
 * Gson model of one highlight entry with five optional strings. It implements Parcelable by hand,
 * so writeToParcel and createFromParcel must stay in step.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Highlights(
	@field:SerializedName("time") val time: String? = null,
	@field:SerializedName("half") val half: String? = null,
	@field:SerializedName("text") val text: String? = null,
	@field:SerializedName("type") val type: String? = null,
	@field:SerializedName("title") val title: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Fields are written in declaration order and read back by position, so any reorder or new
		// field must change both methods together.
		parcel.writeString(time)
		parcel.writeString(half)
		parcel.writeString(text)
		parcel.writeString(type)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Highlights> {
		override fun createFromParcel(parcel: Parcel): Highlights {
			// Arguments map by position to time, half, text, type and title, and a null written by
			// writeString comes back as null.
			return Highlights(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<Highlights?> {
			return arrayOfNulls(size)
		}
	}
}
