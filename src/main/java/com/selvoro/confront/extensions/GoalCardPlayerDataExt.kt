/*
 * Presence checks for a goal card player.
 */
package com.selvoro.confront.extensions

import com.selvoro.confront.presentation.components.goalcard.GoalCardPlayerData

/**
 * This is only a null check, so an empty URL still counts as a photo.
 */
fun GoalCardPlayerData.hasPhoto(): Boolean = photoUrl != null

/**
 * False for a null or empty shirt number.
 */
fun GoalCardPlayerData.hasShirtNumber(): Boolean = shirtNumber?.isNotEmpty() == true
