/*
 * Holds the displayed content of a recommendation, with the convert_url JSON key mapped by Gson to
 * convertUrl, and makes it a Parcelable. Strings and the nested image, video and chapeu objects
 * are written in one fixed sequence, each nested object writing its own fields inline, and the
 * Parcel constructor reads them back in that same sequence.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiRawRecommendationContent(
    val url: String,
    val image: ApiRawRecommendationContentImage,
    val section: String,
    val video: ApiRawRecommendationContentVideo,
    val category: String,
    val title: String,
    val chapeu: ApiRawRecommendationContentChapeu,
    val summary: String,
    @field:SerializedName("convert_url")
    val convertUrl: String
) : Parcelable {
    /**
     * Read order mirrors writeToParcel below; a null string read throws at its !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ApiRawRecommendationContentImage.CREATOR.createFromParcel(parcel)!!,
        parcel.readString()!!,
        ApiRawRecommendationContentVideo.CREATOR.createFromParcel(parcel)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ApiRawRecommendationContentChapeu.CREATOR.createFromParcel(parcel)!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Moving any of these writes without the matching read above would shift every later field
     * when the parcel is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        image.writeToParcel(parcel, flags)
        parcel.writeString(section)
        video.writeToParcel(parcel, flags)
        parcel.writeString(category)
        parcel.writeString(title)
        chapeu.writeToParcel(parcel, flags)
        parcel.writeString(summary)
        parcel.writeString(convertUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiRawRecommendationContent> {
        override fun createFromParcel(parcel: Parcel): ApiRawRecommendationContent {
            return ApiRawRecommendationContent(parcel)
        }

        override fun newArray(size: Int): Array<ApiRawRecommendationContent?> {
            return arrayOfNulls(size)
        }
    }
}
