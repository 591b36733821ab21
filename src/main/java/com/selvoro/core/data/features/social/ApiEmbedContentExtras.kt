/*
 * Holds the raw html string decoded from an embed response with kotlinx serialization.
 */
package com.selvoro.core.data.features.social

import kotlinx.serialization.Serializable

@Serializable
data class ApiEmbedContentExtras(val html: String)
