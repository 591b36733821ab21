/*
 * Holds an Int title together with a Period value.
 */
package com.selvoro.confront.presentation.adapters.holders

import com.selvoro.core.domain.entity.Period

data class LiveBroadcastingItemModel(
    val title: Int,
    val period: Period
)
