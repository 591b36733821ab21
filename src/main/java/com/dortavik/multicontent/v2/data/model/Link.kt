package com.dortavik.multicontent.v2.data.model

/**
 * A button of an offer card: the text it shows and the url it opens.
 */
data class Link(
    val text: String = "",
    val url: String = ""
)
