package com.selvoro.globoui.components.utils

/**
 * Two image urls of one item: the primary one and the secondary one shown after it.
 */
data class ImageData(
    val primaryUrl: String,
    val secondaryUrl: String = ""
)
