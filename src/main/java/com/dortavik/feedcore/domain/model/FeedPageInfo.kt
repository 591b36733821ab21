/*
 * Immutable page descriptor: a title, a list of strings, and an optional customName.
 */
package com.dortavik.feedcore.domain.model

data class FeedPageInfo(
    val title: String,
    val structureTree: List<String>,
    val customName: String = ""
)
