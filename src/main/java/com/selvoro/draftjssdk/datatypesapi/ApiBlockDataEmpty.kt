/*
 * Field-less singleton payload whose fixed type string is its only content.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
object ApiBlockDataEmpty : ApiBlockData {
    override val type: String = "empty-data-block"
}
