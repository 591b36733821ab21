package com.selvoro.audiopubplayer.util

/**
 * The bottom navigation view id an activity registered with the player, null when it has none.
 */
typealias ContentV16 = Int?
