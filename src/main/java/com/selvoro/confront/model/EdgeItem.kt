/*
 * Contract for items that expose a period, an identity check, a content check and a minute value.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

interface EdgeItem {
    val period: Period
    fun isEqual(other: EdgeItem): Boolean
    fun isSame(other: EdgeItem): Boolean
    fun momentInMinutes(): Int
}
