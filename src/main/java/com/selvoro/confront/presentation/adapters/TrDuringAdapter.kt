/*
 * Builds the live-match list for a shared edge-item adapter: the caller's items form the main
 * content, and up to five optional models are each wrapped in an edge item and registered as a
 * single-item pacing config. The configs go to the base class through updatePacingConfigList
 * before the item list goes through updateItems, both in the same call.
 */
package com.selvoro.confront.presentation.adapters

import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.ConfrontPenaltiesItemModel
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.LiveTrackerEdgeItem
import com.selvoro.confront.model.LiveTrackerItemModel
import com.selvoro.confront.model.PacingConfig
import com.selvoro.confront.model.PenaltyEdgeItem
import com.selvoro.confront.model.PreMatchHeaderEdgeItem
import com.selvoro.confront.model.SingleItemPacingConfig
import com.selvoro.confront.model.TransmissionEdgeItem
import com.selvoro.confront.presentation.adapters.binders.EdgeItemBinder
import com.selvoro.confront.presentation.adapters.holders.LiveBroadcastingItemModel
import com.selvoro.confront.presentation.components.prematch.PreMatchConfrontHeaderModel

class TrDuringAdapter(itemBinderList: List<EdgeItemBinder>) :
    EdgeItemAdapter(itemBinderList) {

    fun updateItems(
        trItems: List<EdgeItem>,
        preMatchHeaderModel: PreMatchConfrontHeaderModel? = null,
        penaltyModel: ConfrontPenaltiesItemModel? = null,
        transmissionModel: LiveBroadcastingItemModel? = null,
        bannerOddsAdItem: AdvertisingEdgeItem? = null,
        liveTrackerModel: LiveTrackerItemModel? = null
    ) {
        // Entries are added in a fixed order (header, banner, penalty, transmission, live
        // tracker), skipping any that are null; for example, with only penalty and live tracker
        // given, the list holds two configs, penalty first.
        val reverserPacingList = mutableListOf<PacingConfig>()

        if (preMatchHeaderModel != null)
            reverserPacingList.add(SingleItemPacingConfig { PreMatchHeaderEdgeItem(preMatchHeaderModel) })

        if (bannerOddsAdItem != null)
            reverserPacingList.add(SingleItemPacingConfig { bannerOddsAdItem })

        if (penaltyModel != null)
            reverserPacingList.add(SingleItemPacingConfig { PenaltyEdgeItem(penaltyModel) })

        if (transmissionModel != null)
            reverserPacingList.add(SingleItemPacingConfig { TransmissionEdgeItem(transmissionModel) })

        if (liveTrackerModel != null)
            reverserPacingList.add(SingleItemPacingConfig { LiveTrackerEdgeItem(liveTrackerModel) })

        // A fresh list holding the caller's items, so the adapter is not handed the caller's own
        // list object.
        val trDuringList = mutableListOf<EdgeItem>()

        trDuringList.addAll(trItems)

        updatePacingConfigList(reverserPacingList)
        updateItems(trDuringList)
    }

}
