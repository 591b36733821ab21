/*
 * Maps atomic blocks carrying card-de-oferta data into CardOferta items through BaseBlockMapper,
 * which runs the loop and wraps failures as error items. The creator copies the API data field by
 * field into CardOferta's nested types: crop and file details into Image, then bullet texts and
 * links, then the title, description and type into CardOfertaData.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataCardOferta
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class CardOfertaMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {

        // Matches only "atomic" blocks whose data type is "card-de-oferta". Other atomic blocks
        // are left for other mappers.
        fun isSlide(block: ApiBlock) =
            block.type == "atomic" && block.data.type == "card-de-oferta"

        val cardOfertaCreator = object: BaseBlockMapper.BlockCreator {
            override fun create(
                data: ApiBlockData,
                text: String,
                depth: Int,
                inlineStyleRanges: List<InlineStyleRange>,
                entityRanges: List<EntityRange>,
                type: String,
                style: DraftBlockStyle,
                uniqueIdentifier: String,
                url: String
            ): LoadableItem<GenericItem> {
                // The cast throws ClassCastException when a block passes the filter but its data
                // is not ApiBlockDataCardOferta; BaseBlockMapper catches it and emits an error
                // item for that block. After the cast, data is smart-cast for the rest of create.
                data as ApiBlockDataCardOferta
                // Safe calls let a missing file or crop through: with no file, every Crop field is
                // null, yet the Crop object is still built.
                val crop = CardOferta.Crop(
                    data.image.file?.crop?.x,
                    data.image.file?.crop?.y,
                    data.image.file?.crop?.bottom,
                    data.image.file?.crop?.right,
                    data.image.file?.crop?.height,
                    data.image.file?.crop?.width

                )
                // Likewise, a null file gives a File with all fields null, still holding the Crop
                // built above.
                val file = CardOferta.File(
                    data.image.file?.thumborUrl,
                    data.image.file?.type,
                    data.image.file?.width,
                    data.image.file?.url,
                    data.image.file?.height,
                    data.image.file?.isAnimated,
                    crop,


                )

                val image = CardOferta.Image(file)

                // Each bullet text and link is mapped one to one, keeping list order; an empty
                // list stays empty.
                val bulletTexts = data.bulletTexts.map {
                    CardOferta.BulletTexts(
                        it.id,
                        it.text
                    )
                }
                val links = data.links.map {
                    CardOferta.Links(
                        it.id,
                        it.text,
                        it.url,
                        it.errorLink
                    )
                }

                // data.type is carried over, so it holds the same value the filter matched.
                val cardOfertaData = CardOferta.CardOfertaData(
                    data.type,
                    data.title,
                    image,
                    bulletTexts,
                    links,
                    data.description
                )

                // The result is always Success here; error items come only from BaseBlockMapper's
                // catch.
                return LoadableItem.Success(
                    CardOferta(
                        cardOfertaData,
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url
                    )
                )
            }
        }



        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            ::isSlide,
            cardOfertaCreator
        )
    }
}
