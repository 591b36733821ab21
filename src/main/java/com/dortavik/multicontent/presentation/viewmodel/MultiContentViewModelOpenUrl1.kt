/*
 * Fetches a post by url, maps it into ordered loadable block items and publishes them on the
 * model. Atomic params configure the response converter. The decoded response feeds the header,
 * summary, body and branded-content mappers plus any generic mappers, and their output plus the
 * custom items becomes model.blockItems. Page info, the favorite status, the data layer and
 * analytics are then posted, and a top banner may be placed first. Items are published once
 * without extras, then again for each item whose extras change it; exceptions inside the try
 * become a LoadableData.Error state.
 */
package com.dortavik.multicontent.presentation.viewmodel

import com.selvoro.draftblocksmapper.DraftFileMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataUnknown
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyleImpl
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.MainMapper
import com.dortavik.multicontent.MultiContentDraftParam
import com.dortavik.multicontent.core.di.ApiRawProvider
import com.dortavik.multicontent.core.util.LoadableData
import com.dortavik.multicontent.core.util.TextColorMapper
import com.dortavik.multicontent.domain.AnalyticsData
import com.dortavik.multicontent.domain.TopBanner
import com.dortavik.multicontent.extension.toDarkPastel
import com.dortavik.multicontent.presentation.mappers.MultiContentBrandedContentMapper
import com.dortavik.multicontent.presentation.mappers.MultiContentHeaderMapper
import com.dortavik.multicontent.presentation.mappers.SummaryMapper

import java.util.UUID

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal suspend fun MultiContentViewModelOpenUrl1(
    draftParamsList: List<MultiContentDraftParam>,
    model: MultiContentViewModel,
    baseUrl: String,
    url: String,
    pastelHyperLinkColorEnabler: Boolean,
    isFavoriteFeatureActivated: Boolean,
    onGetAccessToken: suspend () -> String?,
    includeTopBannerAsHeader: Boolean
) {

    // Only AtomicSerializationInfo params reach the converter; DraftMapper and GenericMapper
    // params are filtered separately further down.
    val atomicParams = draftParamsList.filterIsInstance<MultiContentDraftParam.AtomicSerializationInfo>()

    val apiRawProvider = ApiRawProvider(
        okHttpClient = model.okHttpClient,
        converterFactory = model.createCustomConverter(atomicParams),
        baseUrl = baseUrl
    )

    // Building the provider and service happens before the try, so failures here propagate to the
    // caller instead of becoming an Error state.
    val postService = apiRawProvider.get()

    try {
        val apiContent = postService.getPostAsync(url)

        val hasUnknownBlock = apiContent.resource.bodyData.blocks.any { it.data is ApiBlockDataUnknown }

        model.hasUnknownBlockMutableLiveData.postValue(hasUnknownBlock)
        // Stored here because the top banner step later reads adAccountId and adUnit from it.
        model.commercialData = apiContent.commercial

        // With the pastel flag on, the mapped colour is replaced by its dark pastel variant before
        // it becomes the style's primary colour.
        val textColor = TextColorMapper().getTextColor(apiContent)
            .let { if (pastelHyperLinkColorEnabler) it.toDarkPastel() else it }

        val draftMapperParams = draftParamsList.filterIsInstance<MultiContentDraftParam.DraftMapper>()

        val draftBlockStyle: DraftBlockStyle = DraftBlockStyleImpl(colorPrimary = textColor)

        // Uses only DraftMapper params; the same draftBlockStyle is later passed along with page
        // info.
        val bodyMapper = model.createBlockMappers(
            baseUrl = url,
            apiResponseData = apiContent,
            style = draftBlockStyle,
            draftParams = draftMapperParams
        )

        val extendedParamsFiltered =
            draftParamsList.filterIsInstance<MultiContentDraftParam.GenericMapper>()

        // Fixed positions: header, summaries, body, branded content
        val mainMapper = MainMapper.MainMapperBuilder()
            .addMapper(
                MultiContentHeaderMapper(
                    resource = apiContent.resource,
                    brandedContent = apiContent.brandedContent,
                    draftFileMapper = DraftFileMapper()
                ), 0
            )
            .apply {
                // Slot 1 is filled only when summary blocks exist; otherwise the header is
                // followed directly by the body.
                if (apiContent.resource.summaryBlocks.isNotEmpty())
                    addMapper(SummaryMapper(apiContent.resource), 1)
            }
            .addMapper(bodyMapper, 2)
            .addMapper(MultiContentBrandedContentMapper(apiContent), 3)
            .apply {
                // Generic mappers are added after the fixed ones at their own positions; how a
                // reused position is resolved is up to MainMapperBuilder.
                extendedParamsFiltered.forEach {
                    addMapper(it.mapper, it.position)
                }
            }
            .build()

        val items = mainMapper.map()
            .toList()
            .toMutableList()

        // Only each item's loadable is kept, and custom items are appended after them, so custom
        // items come last.
        model.blockItems = items
            .map { it.loadable }

        // add custom block items
        model.blockItems = model.blockItems + model.customBlockItems

        // Expects a JSON string array, e.g. "[\"news\",\"sport\"]" gives listOf("news", "sport");
        // malformed JSON yields an empty list instead of failing the whole load.
        var structureTree: List<String> = try {
            Json.decodeFromString(
                string = apiContent.dataLayer.structureTree
            )
        } catch (e: Exception) {
            emptyList()
        }

        // A null editoria path is sent as an empty string; the url is the key for the favorite
        // lookup.
        model.checkIfSavedNewsAndSendPageInfo(
            title = apiContent.resource.title,
            editorialTitle = apiContent.header.editoria.labelString,
            editorialPath = apiContent.dataLayer.editoriaPath ?: "",
            editoriaUrl = apiContent.header.editoria.urlString,
            structureTree = structureTree,
            style = draftBlockStyle,
            url = url,
            isFavoriteFeatureActivated = isFavoriteFeatureActivated,
            onGetAccessToken = onGetAccessToken,
            editoriaLabel = apiContent.header.editoria.labelString,
            externalSource = apiContent.resource.externalSource,
            id = apiContent.resource.id
        )

        model.dataLayerMutableLiveData.postValue(apiContent.dataLayer)

        model.analyticsDataMutableLiveData.postValue(
            AnalyticsData(
                dataLayer = apiContent.dataLayer,
                utagData = apiContent.utagData,
                multicontentSlug = apiContent.resource.slug,
                multicontentId = apiContent.resource.id
            )
        )

        if (includeTopBannerAsHeader) {
            // Inserted at index 0 after custom items were appended, so the banner comes before the
            // header; each load gets a fresh random identifier.
            model.blockItems = model.blockItems.toMutableList().apply {
                add(
                    index = 0,
                    element = LoadableItem.Success(
                        TopBanner(
                            uniqueIdentifier = UUID.randomUUID().toString(),
                            adAccountId = model.commercialData!!.adAccountId,
                            adUnit = model.commercialData!!.adUnit,
                            customTargeting = hashMapOf(),
                            adStatus = TopBanner.AdStatus.AdCreated
                        )
                    )
                )
            }
        }

        // The first publish shows every item before any extras load.
        model.updateItems() // items without extras

        // Getting and inserting extra items one by one
        for (item in model.blockItems.toList()) {
            val itemWithExtras = item?.loadExtrasIfExists()
            // Only items changed by loadExtrasIfExists trigger an update; a null item gives null
            // and is skipped.
            if (itemWithExtras != item) {
                model.updateItems(
                    itemToUpdate = itemWithExtras,
                )
            }
        }

    } catch (e: Exception) {
        // Covers failures in fetching, mapping, publishing or building the banner after the
        // service was created.
        model.mutableState.postValue(LoadableData.Error(e))
    }
}
