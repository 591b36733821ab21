/*
 * Holds a chart block as an immutable data class that supplies every DraftBlock property from its
 * constructor, with the chart payload kept in a nested DraftBlockData data class.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class BackstageChart(
    override val data: BackstageChartData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {

    /**
     * Only subtitle may be null here; title, credits and svg must always be supplied when building
     * the payload.
     */
    data class BackstageChartData(
        val title: String,
        val subtitle: String?,
        val credits: String,
        val svg: String,
        override val type: String
    ) : DraftBlockData
}
