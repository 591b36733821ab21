/*
 * Pairs a period with an optional link, period id and mutable ad item.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId

data class LiveTrackerItemModel(
    val period: Period,
    val url: String? = null,
    val periodId: PeriodId? = null,
    var adItem: AdvertisingEdgeItem? = null
)
