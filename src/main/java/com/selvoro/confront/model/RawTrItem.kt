/*
 * Declares what each item exposes: its period and its moment as a count of minutes.
 */
package com.selvoro.confront.model

import com.selvoro.core.domain.entity.Period

interface RawTrItem {
    fun momentInMinutes(): Int
    val period: Period
}
