/*
 * Holds one top banner ad for a generic item list: account, ad unit, targeting map and a load
 * status.
 */
package com.dortavik.multicontent.domain

import android.view.View
import com.selvoro.draftjssdk.datatypeslocal.GenericItem

data class TopBanner(
    override val uniqueIdentifier: String,
    val adAccountId: String,
    val adUnit: String,
    val customTargeting: HashMap<String, String>,
    val adStatus: AdStatus = AdStatus.AdCreated
) : GenericItem {

    sealed class AdStatus {
        object AdCreated : AdStatus()
        object AdError : AdStatus()
        /**
         * Only a successful load carries the rendered view.
         */
        data class AdSuccess(val adView: View) : AdStatus()
    }
}
