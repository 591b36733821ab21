/*
 * Holds a list of URL strings and one redirect string, serializable with kotlinx.serialization.
 */
package com.selvoro.core.navigation.data

import kotlinx.serialization.Serializable

@Serializable
data class UrlPatternNavigationData(
    val urls: List<String>,
    val redirect: String
)
