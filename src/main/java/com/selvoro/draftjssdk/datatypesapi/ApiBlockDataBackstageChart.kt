/*
 * Kotlinx-serializable model of a chart block: the outer class pairs a Chart with the type string
 * that ApiBlockData requires, and Chart nests the theme colours, options and series data.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiBlockDataBackstageChart(
    val chart: Chart,
    override val type: String
) : ApiBlockData{

    @Serializable
    data class Chart(
        val type: String,
        val themes: ChartThemes,
        val options: ChartOptions,
        val svg: String
    )

    @Serializable
    data class ChartThemes(
        val colors: List<String>
    )

    /**
     * Nullable options default to null, so they may be absent from input; title, credits and data
     * have no default and must be present.
     */
    @Serializable
    data class ChartOptions(
        val title: String,
        val subtitle: String? = null,
        val credits: String,
        val yAxisTitle: String? = null,
        val name: String? = null,
        val inverted: Boolean? = null,
        val labels: Boolean? = null,
        val numberOfMarkers: Int? = null,
        val categories: List<String>? = null,
        val data: List<ChartOptionsData>
    )

    /**
     * Each series keeps its values as strings.
     */
    @Serializable
    data class ChartOptionsData(
        val name: String,
        val value: List<String>,
    )
}
