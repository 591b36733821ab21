/*
 * Gson model wrapping a country SVG. It is Parcelable by handing all parcel work to CountrySvg's
 * own format.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Flag(
	@field:SerializedName("svg") val svg: CountrySvg
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Flag writes nothing of its own, so its parcel layout is exactly its CountrySvg's layout.
		svg.writeToParcel(parcel, flags)
	}

	companion object CREATOR : Parcelable.Creator<Flag> {
		override fun createFromParcel(parcel: Parcel): Flag {
			// parcelableCreator looks up CountrySvg's creator, which reads back what writeToParcel
			// wrote.
			return Flag(parcelableCreator<CountrySvg>().createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<Flag?> {
			return arrayOfNulls(size)
		}
	}

}
