package com.selvoro.globoui.components.utils

/**
 * A remote image: its url and the alternate one, which is tried when the url fails and read out
 * as the image's description.
 */
data class ImageSource(
    val url: String,
    val alternateUrl: String = ""
) {
    fun url(): String = url

    fun fallbackUrl(): String = alternateUrl

    fun description(): String = alternateUrl

    val primaryUrl: String
        get() = url

    val secondaryUrl: String
        get() = alternateUrl
}
