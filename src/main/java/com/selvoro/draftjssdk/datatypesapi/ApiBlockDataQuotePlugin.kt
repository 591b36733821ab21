/*
 * Serializable quote block data; author may be missing from input and then defaults to null.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataQuotePlugin(
    val caption: String,
    val author: String? = null,
    override val type: String
) : ApiBlockData
