/*
 * One country's medal row, with counts and ranking as strings; only shouldShowHighlight is
 * mutable, defaulting to false.
 */
package com.dortavik.feedcore.domain.model

data class MedalItems(
    val silver: String,
    val gold: String,
    val bronze: String,
    val total: String,
    val ranking: String,
    val countryName: String,
    val countryFlag: String,
    val countryCode: String,
    var shouldShowHighlight: Boolean = false
)
