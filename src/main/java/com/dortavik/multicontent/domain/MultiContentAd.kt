/*
 * Describes one ad slot as a list item with its account, unit, targeting and load status, which
 * starts as created.
 */
package com.dortavik.multicontent.domain

import android.view.View
import com.selvoro.draftjssdk.datatypeslocal.GenericItem

data class MultiContentAd(
    override val uniqueIdentifier: String,
    val adAccountId: String,
    val adUnit: String,
    val customTargeting: HashMap<String, String>,
    val adStatus: AdStatus = AdStatus.AdCreated
) : GenericItem {
    sealed class AdStatus {
        object AdCreated : AdStatus()
        /**
         * Only this status carries a view ready to show.
         */
        data class AdSuccess(
            val adView: View
        ) : AdStatus()

        object AdError : AdStatus()
    }
}
