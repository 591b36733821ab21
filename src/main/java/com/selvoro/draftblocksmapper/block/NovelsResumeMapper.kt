/*
 * Turns atomic blocks with data type "resumo" into NovelsResume items. The shared BaseBlockMapper
 * gets a filter and a factory. The factory parses the summary date once into a calendar and
 * derives a short month label and a day string from it. It then adds the description, the date
 * info and the optional playlist link and image.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataNovelsResume
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.NovelsResume
import com.selvoro.draftjssdk.datatypeslocal.utils.getCalendarByDate
import com.selvoro.draftjssdk.datatypeslocal.utils.getDayWithTwoDigits
import com.selvoro.draftjssdk.datatypeslocal.utils.getMonthName
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import java.util.Locale

internal class NovelsResumeMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    /**
     * The safe call in the filter means a block with null data simply fails the match instead of
     * throwing.
     */
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> =
        baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { it.type == "atomic" && it.data?.type == "resumo" },
            object : BaseBlockMapper.BlockCreator {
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
                    // The filter checks only the type string, so this cast expects resumo data to
                    // be an ApiBlockDataNovelsResume instance.
                    val dataModel = data as ApiBlockDataNovelsResume
                    val calendarByDate = getCalendarByDate(dataModel.summaryDate)
                    // The month name is cut to its first three characters and uppercased with the
                    // device's default locale, so a name such as "September" gives "SEP".
                    // substring throws if the name is shorter than three characters.
                    val month = getMonthName(calendarByDate).substring(0, 3).uppercase(Locale.getDefault())
                    val dateInfo = dataModel.dateInfo
                    // day comes from the same calendar as month, so both describe summaryDate.
                    val day = getDayWithTwoDigits(calendarByDate)
                    val summaryDescription = dataModel.summaryDescription
                    // With no playlist, both playlistUrl and photoUrl are null. A playlist without
                    // an image still gives a url but no photo.
                    val playlistUrl = dataModel.playlist?.url
                    val photoUrl = dataModel.playlist?.image?.src
                    return LoadableItem.Success(
                        NovelsResume(
                            NovelsResume.NovelsResumeData(
                                day,
                                month,
                                summaryDescription,
                                dateInfo,
                                playlistUrl,
                                photoUrl,
                                type
                            ),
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
        )
}
