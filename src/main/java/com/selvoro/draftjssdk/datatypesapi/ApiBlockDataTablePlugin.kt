/*
 * Serializable table block data for ApiBlockData, with a title, a source, header style flags and
 * rows of cell strings.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataTablePlugin(
    val title: String,
    val source: String,
    val headerStyle: TablePluginHeaderStyle,
    val rows: List<List<String>>,
    override val type: String
) : ApiBlockData {

    /**
     * One independent Boolean for each side, with no rule linking them.
     */
    @Serializable
    data class TablePluginHeaderStyle(
        val top: Boolean,
        val bottom: Boolean,
        val right: Boolean,
        val left: Boolean
    )
}
