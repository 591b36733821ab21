/*
 * Models a card-type draft block: read-only block fields around a mutable payload of title,
 * description, bullets, links and an image whose file holds crop bounds.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Narrows data to CardOfertaData; the other fields keep the types DraftBlock declares.
 */
class CardOferta(
    override val data: CardOfertaData,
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
     * Unlike the nested types, every field here is required, with no defaults.
     */
    data class CardOfertaData(
        override val type: String,
        var title: String,
        var image: Image,
        var bulletTexts: List<BulletTexts>,
        var links: List<Links>,
        var description: String
    ) : DraftBlockData

    data class BulletTexts(
        var id: String,
        var text: String
    )

    /**
     * All fields default to null, so Links() builds an entry with nothing set.
     */
    data class Links(
        var id: String? = null,
        var text: String? = null,
        var url: String? = null,
        var errorLink: Boolean? = null
    )

    /**
     * Defaults chain: Image() gets a File(), which gets a Crop(), so file and crop are non-null
     * unless null is passed explicitly.
     */
    data class Image(
        var file: File? = File(),
        var name: String? = null,
        var rightsHolder: String? = null
    )

    data class File(
        var thumborUrl: String? = null,
        var type: String? = null,
        var width: Int? = null,
        var url: String? = null,
        var height: Int? = null,
        var isAnimated: Boolean? = null,
        var crop: Crop? = Crop()
    )

    /**
     * Every coordinate defaults to null, so a default Crop() carries no bounds.
     */
    data class Crop(
        var x: Int? = null,
        var y: Int? = null,
        var bottom: Int? = null,
        var right: Int? = null,
        var height: Int? = null,
        var width: Int? = null
    )
}
