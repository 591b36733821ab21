/*
 * Serializable model holding the html text that the oEmbed call returns.
 */
package com.selvoro.data.features.social

import kotlinx.serialization.Serializable

@Serializable
data class ApiEmbedContentExtras(
    val html: String
)
