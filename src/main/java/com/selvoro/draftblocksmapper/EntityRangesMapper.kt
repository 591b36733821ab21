/*
 * Converts raw entity ranges into local link ranges, looking each range's key up in the body's
 * entity map.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftjssdk.datatypesapi.ApiRawEntityRange
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.EntityLink
import com.selvoro.draftjssdk.datatypeslocal.EntityLinkData
import com.selvoro.draftjssdk.datatypeslocal.EntityRange

class EntityRangesMapper {

    fun map(
        entityRanges: List<ApiRawEntityRange>,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>
    ) = entityRanges.mapNotNull { entityRange ->
        entityMap[entityRange.key]
            .takeIf { it?.type == "LINK" }
            ?.let {
                // Ranges whose key is missing from entityMap or whose entity type is not LINK are
                // dropped. Kept ranges reuse the raw offset and length and take the url from the
                // entity data.
                EntityRange(
                    offset = entityRange.offset,
                    length = entityRange.length,
                    entity = EntityLink(EntityLinkData(it.data.url))
                )
            }
    }
}
