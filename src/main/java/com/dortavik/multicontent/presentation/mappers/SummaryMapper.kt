/*
 * Wraps the resource's summary blocks unchanged in a MultiContentHeader.Summary and returns it as
 * the only container, a Success item at ContainerPosition(0). SummaryMapper reads the blocks again
 * on every map() call.
 */
package com.dortavik.multicontent.presentation.mappers

import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.selvoro.draftjssdk.draftmapper.Mapper
import com.dortavik.multicontent.data.entity.ApiRawPostResource
import com.dortavik.multicontent.domain.MultiContentHeader

class SummaryMapper(
    private val resource: ApiRawPostResource
) : Mapper {

    private fun chooseHeader(
        resource: ApiRawPostResource
    ): MultiContentHeader.Summary {
        return MultiContentHeader.Summary(
            summaryBlocks = resource.summaryBlocks
        )
    }

    override fun map(): List<GenericItemContainer<*>> {
        return listOf(
            GenericItemContainer(
                LoadableItem.Success<MultiContentHeader.Summary>(chooseHeader(resource)),
                ContainerPosition(0)
            )
        )
    }
}
