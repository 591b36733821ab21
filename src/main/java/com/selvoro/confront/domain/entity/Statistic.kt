/*
 * Pairs a statistic kind with its value, held as a Double.
 */
package com.selvoro.confront.domain.entity

data class Statistic(
    val statisticType: StatisticType,
    val value: Double
)
