/*
 * Feeds the post-game list: the caller's items become the content, and an optional header plus
 * advertising data become pacing configs, handed to the base class before the items.
 */
package com.selvoro.confront.presentation.adapters

import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PacingConfig
import com.selvoro.confront.model.SingleItemPacingConfig
import com.selvoro.confront.model.TrPostGameHeaderItem
import com.selvoro.confront.presentation.adapters.binders.EdgeItemBinder
import com.selvoro.core.domain.entity.Period

class TrPostGameAdapter(itemBinderList: List<EdgeItemBinder>): EdgeItemAdapter(itemBinderList) {

    fun updatePostGameItems(items: List<EdgeItem>, headerItem: TrPostGameHeaderItem?, advertisingData: AdvertisingData?, period: Period) {
        val pacingConfigList = mutableListOf<PacingConfig>()

        headerItem?.let { header ->
            pacingConfigList.add(SingleItemPacingConfig { header })
        }

        // When ad data exists, three configs are built, each from its own duplicate() result whose
        // adCustomData gets a different KEY_TVG_POS value, so the three ad items do not share one
        // map; the first is a single-item config, and the other two use PacingConfig with the
        // counts shown.
        advertisingData?.let { ad ->
            ad.duplicate().let { data ->
                data.adCustomData[KEY_TVG_POS] = VALUE_TVG_POS_MATERIA1_M
                pacingConfigList.add(SingleItemPacingConfig { AdvertisingEdgeItem(data, period) })
            }
            ad.duplicate().let { data ->
                data.adCustomData[KEY_TVG_POS] = VALUE_TVG_POS_MATERIA2_M
                pacingConfigList.add(PacingConfig({ AdvertisingEdgeItem(data, period) }, 3, 3, 1))
            }
            ad.duplicate().let { data ->
                data.adCustomData[KEY_TVG_POS] = VALUE_TVG_POS_MATERIA_M
                pacingConfigList.add(PacingConfig({ AdvertisingEdgeItem(data, period) }, 3, 3))
            }
        }

        // With both header and ad data null, an empty config list is still passed, and the items
        // go through a fresh list.
        val listItems: MutableList<EdgeItem> = mutableListOf()
        listItems.addAll(items)

        updatePacingConfigList(pacingConfigList)
        updateItems(listItems)
    }

    companion object {
        private const val KEY_TVG_POS = "tvg_pos"
        private const val VALUE_TVG_POS_MATERIA1_M = "MATERIA1_M"
        private const val VALUE_TVG_POS_MATERIA2_M = "MATERIA2_M"
        private const val VALUE_TVG_POS_MATERIA_M = "MATERIA_M"
    }
}
