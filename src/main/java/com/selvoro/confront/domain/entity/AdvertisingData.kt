/*
 * Holds an ad unit, CMS id, account id and a map of custom string pairs, and lets the object
 * travel in a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order.
 * The map is written as a count followed by alternating keys and values.
 */
package com.selvoro.confront.domain.entity

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class AdvertisingData(
    var adUnit: String = "",
    val adCmsID: String = "",
    val adCustomData: HashMap<String, String> = hashMapOf(),
    val adAccountID: String = "",
) : Parcelable {

    // Like copy(), but the custom data map is copied instead of shared.
    fun duplicate(
        adUnit: String = this.adUnit,
        adCmsID: String = this.adCmsID,
        adCustomData: HashMap<String, String> = this.adCustomData,
        adAccountID: String = this.adAccountID,
    ) = AdvertisingData(adUnit, adCmsID, adCustomData.toMutableMap() as HashMap<String, String>, adAccountID)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adUnit)
        writeString(adCmsID)
        // The count tells the reader how many key/value pairs follow; an empty map writes just 0.
        writeInt(adCustomData.size)
        for (data in adCustomData) {
            writeString(data.key)
            writeString(data.value)
        }
        writeString(adAccountID)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertisingData> {
            override fun createFromParcel(parcel: Parcel): AdvertisingData {
                // The non-null assertions throw if the parcel holds a null string in these
                // positions.
                val adUnit = parcel.readString()!!
                val adCmsID = parcel.readString()!!
                val size = parcel.readInt()
                // Keys and values are stored as read, null included.
                val adCustomData = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    adCustomData[key] = value
                }
                // Read last, matching writeToParcel, where the account id follows the map entries;
                // this depends on the count read above being exact.
                val adAccountID = parcel.readString()!!
                @Suppress("UNCHECKED_CAST")
                return AdvertisingData(adUnit, adCmsID, adCustomData as HashMap<String, String>, adAccountID)
            }

            override fun newArray(size: Int): Array<AdvertisingData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
