/*
 * Turns atomic blocks whose data type is "vpa-cma" into ComeAround items by passing a selection
 * predicate and a creator object to BaseBlockMapper.mapToBlocks, which returns the list of
 * containers. The creator casts the payload to ApiBlockDataComesAround and splits its date into a
 * three-letter upper-case month, a weekday name and a day of month. It also copies the payload's
 * description and link, and passes each block-level argument through unchanged.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataComesAround
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.ComeAround
import com.selvoro.draftjssdk.datatypeslocal.utils.getCalendarByDate
import com.selvoro.draftjssdk.datatypeslocal.utils.getDayWeekName
import com.selvoro.draftjssdk.datatypeslocal.utils.getDayWithTwoDigits
import com.selvoro.draftjssdk.datatypeslocal.utils.getMonthName
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import java.util.Locale

class ComeAroundMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The safe call on data in the filter makes a block whose data is null fail the test
        // instead of throwing, because null never equals "vpa-cma".
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle = draftBlockStyle,
            entityMap = entityMap,
            blocks = blocks,
            url = url,
            blockFilter = {
                it.type == "atomic" && it.data?.type == "vpa-cma"
            },
            blockCreator = object : BaseBlockMapper.BlockCreator {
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

                    // The cast throws ClassCastException if the payload is any other ApiBlockData
                    // subtype.
                    val comesAroundData = data as ApiBlockDataComesAround

                    val calendar = getCalendarByDate(comesAroundData.date)
                    // substring(0, 3) keeps the first three characters, so "September" gives
                    // "Sep". A name shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    val monthName = getMonthName(calendar).substring(0, 3)
                    // Upper-casing follows the device's default locale, so "Sep" becomes "SEP".
                    // Letters with locale-specific rules, such as "i" under a Turkish locale, may
                    // map differently.
                    val formattedMonthName = monthName.uppercase(Locale.getDefault())
                    val formattedDayOfWeek = getDayWeekName(calendar)
                    val formattedDayOfMonth = getDayWithTwoDigits(calendar)

                    // The nested data's type is the block-level type argument, not a type field
                    // read from the payload.
                    val block = ComeAround(
                        data = ComeAround.ComeAroundData(
                            day = formattedDayOfMonth,
                            month = formattedMonthName,
                            summaryDescription = comesAroundData.description,
                            week = formattedDayOfWeek,
                            url = comesAroundData.url,
                            type = type
                        ),
                        text = text,
                        depth = depth,
                        inlineStyleRanges = inlineStyleRanges,
                        entityRanges = entityRanges,
                        type = type,
                        style = style,
                        uniqueIdentifier = uniqueIdentifier,
                        url = url
                    )

                    // Always returns Success. A failure in the steps above surfaces as an
                    // exception, not as another LoadableItem state.
                    return LoadableItem.Success(item = block)
                }
            }
        )
    }
}
