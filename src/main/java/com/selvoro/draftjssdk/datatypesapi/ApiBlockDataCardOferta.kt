/*
 * Serializable block data with mutable fields, so a decoded card can be edited in place; decoding
 * needs every field, since none has a default.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataCardOferta(
    override val type: String,
    var title: String,
    var image: Image,
    var bulletTexts: List<BulletTexts>,
    var links: List<Links>,
    var description: String,
): ApiBlockData
