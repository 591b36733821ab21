/*
 * Kinds of statistic a Statistic entry records: corner kicks, yellow cards, expulsions.
 */
package com.selvoro.confront.domain.entity

enum class StatisticType {
    CORNER_KICK,
    YELLOW_CARD,
    EXPULSION
}
