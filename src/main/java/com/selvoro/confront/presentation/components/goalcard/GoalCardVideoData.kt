/*
 * Holds a required integer video id plus an image URL and caption that default to empty.
 */
package com.selvoro.confront.presentation.components.goalcard

data class GoalCardVideoData(val id: Int, val imageUrl: String = "", val caption: String = "")
