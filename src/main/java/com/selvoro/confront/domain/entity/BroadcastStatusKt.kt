/*
 * Adds flags telling whether a BroadcastStatus id equals the pre-day or pre-game status string.
 */
@file:JvmName("BroadcastStatusKt")

package com.selvoro.confront.domain.entity

val BroadcastStatus.isPreDay
    get() = BROADCAST_STATUS_PRE_DAY == this.id

val BroadcastStatus.isPreGame
    get() = BROADCAST_STATUS_PRE_GAME == this.id

private const val BROADCAST_STATUS_PRE_GAME = "PRE_JOGO"
private const val BROADCAST_STATUS_PRE_DAY = "PRE_DIA"
