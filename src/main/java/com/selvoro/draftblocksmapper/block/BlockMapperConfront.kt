/*
 * Declares the contract for mappers that turn a list of API blocks, with their entity map and url,
 * into positioned item containers, with an extra nullable EntityInfoMove passed along to the
 * mapping.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

interface BlockMapperConfront {
    fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String,
        entityInfoMove: EntityInfoMove?
    ): List<GenericItemContainer<*>>
}
