/*
 * Defines a closed set of parameter variants, each wrapping one extension: a block mapper, a block
 * mapper paired with the mapper class it replaces, a binder tied to an item class, a generic
 * mapper with a position, or a serializer keyed by a type string.
 */
package com.dortavik.multicontent

import com.selvoro.draftblocksmapper.block.BlockMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftmapper.Mapper
import kotlinx.serialization.KSerializer

sealed class MultiContentDraftParam {
    open class DraftMapper(val mapper: BlockMapper) : MultiContentDraftParam()
    /**
     * Subclasses DraftMapper, so an is-DraftMapper check also matches this variant; toMapper is
     * exposed as mapper.
     */
    class OverrideDraftMapper(val fromMapper: Class<out BlockMapper>, toMapper: BlockMapper) :
        DraftMapper(toMapper)

    class Binder(val binder: GenericBinder, val clazz: Class<out GenericItem>) : MultiContentDraftParam()
    class GenericMapper(val mapper: Mapper, val position: Int) : MultiContentDraftParam()
    class AtomicSerializationInfo(val type: String, val serializer: KSerializer<out ApiBlockData>) : MultiContentDraftParam()
}
