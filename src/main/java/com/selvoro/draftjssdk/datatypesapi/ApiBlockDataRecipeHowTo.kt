/*
 * Serializable how-to block data holding steps as a list, each a required content and key, plus a
 * titleHowto that defaults to null.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataRecipeHowTo(
    val steps: List<Step>,
    val search: String,
    val titleHowto: String? = null,
    override val type: String
) : ApiBlockData {

    @Serializable
    data class Step(
        val content: String,
        val key: String
    )
}
