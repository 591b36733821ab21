/*
 * Serializable recipe-ingredients block holding a title, ingredient items, search text and the
 * type that ApiBlockData requires.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataRecipeIngredients(
    val titleIngredients: String,
    val itemsIngredients: List<ItemIngredients>,
    val search: String,
    override val type: String
) : ApiBlockData {



    /**
     * Quantity and unit stay plain strings, and nothing here parses or validates them.
     */
    @Serializable
    data class ItemIngredients(
        val material: String,
        val key: String,
        val quantity: String,
        val unit: String
    )
}
