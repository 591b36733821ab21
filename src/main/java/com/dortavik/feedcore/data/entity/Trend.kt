/*
 * Holds one trend entry that Gson reads from the "content", "type" and "_experiment_properties"
 * keys, and copies it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * use the same field order: a presence flag and the content, the type string, then a presence flag
 * and the experiment properties.
 */
package com.dortavik.feedcore.data.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Trend(
    @SerializedName("content")
    val contentExternalData: ContentExternalData? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("_experiment_properties")
    val experimentProperties: ExperimentProperties? = null
): Parcelable {

    /**
     * Each nullable nested object is written after an int flag, 0 for null and 1 for present, so
     * the reader knows whether to call the nested creator. For example, a Trend with only type set
     * writes 0, the string, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (contentExternalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contentExternalData.writeToParcel(dest, flags)
        }
        // type needs no flag because Parcel strings can hold null themselves.
        dest.writeString(type)
        if (experimentProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            experimentProperties.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Trend> {
        override fun createFromParcel(parcel: Parcel): Trend {
            return Trend(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ContentExternalData.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ExperimentProperties>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Trend?> {
            return arrayOfNulls(size)
        }
    }
}
