/*
 * Holds one offer's display fields; every field defaults to empty, never null.
 */
package com.dortavik.multicontent.v2.data.model

data class Offer(
    val imageUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val bulletTexts: List<String> = emptyList(),
    val links: List<Link> = emptyList()
)
