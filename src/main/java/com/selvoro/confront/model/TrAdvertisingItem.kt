/*
 * Wraps advertising data as an item with a given period; its moment is always reported as zero
 * minutes.
 */
package com.selvoro.confront.model

import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.core.domain.entity.Period

class TrAdvertisingItem(
    val advertisingData: AdvertisingData,
    override val period: Period
): RawTrItem {

    override fun momentInMinutes(): Int {
        return 0
    }
}
