/*
 * Parcelable settings for an ad request: unit, account, CMS id and custom key-values. duplicate
 * copies them, with any field overridden.
 */
package com.selvoro.core.compose.ui.components.advertising

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertisingData(
    var adUnit: String,
    val adCmsID: String,
    val adCustomData: HashMap<String, String> = HashMap(),
    val adAccountID: String,
): Parcelable {

    fun duplicate(
        adUnit: String = this.adUnit,
        adCmsID: String = this.adCmsID,
        adCustomData: HashMap<String, String> = this.adCustomData,
        adAccountID: String = this.adAccountID
    ): AdvertisingData {
        // toMutableMap builds a new LinkedHashMap, which is a HashMap subclass, so the cast holds
        // and the copy shares no map with its source.
        val adCustomDataDuplicate = adCustomData.toMutableMap() as HashMap<String, String>

        return AdvertisingData(
            adUnit = adUnit,
            adCmsID = adCmsID,
            adCustomData = adCustomDataDuplicate,
            adAccountID = adAccountID
        )
    }
}
