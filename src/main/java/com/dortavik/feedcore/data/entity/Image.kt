/*
 * Gson model of an image with a url, optional Sizes and a thumborUrl, made Parcelable by hand.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Image(
	@field:SerializedName("url") val url: String? = null,
	@field:SerializedName("sizes") val sizes: Sizes? = null,
	@field:SerializedName("thumborUrl") val thumborUrl: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
		// presence marker: 0 for null, 1 followed by the sizes data
		if (sizes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Sizes writes its own fields inline, right after the marker.
			sizes.writeToParcel(parcel, flags)
		}
		parcel.writeString(thumborUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Image> {
		override fun createFromParcel(parcel: Parcel): Image {
			// Reads follow the write order: url, then the marker int (0 gives null, anything else
			// reads Sizes inline), then thumborUrl.
			return Image(
					parcel.readString(),
					if (parcel.readInt() == 0) null else Sizes.CREATOR.createFromParcel(parcel),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<Image?> {
			return arrayOfNulls(size)
		}
	}
}
