/*
 * Bundles optional team rating items, scoreboard info and a string-to-int rating map.
 */
package com.selvoro.ge.ratetheplayers.data

import app.team.model.RatingItem

data class GiveYourRatingModel (
    val teamItem: List<RatingItem>? = null,
    val scoreboardItem: ScoreboardInfo? = null,
    val ratingMap: Map<String, Int>? = null
)
