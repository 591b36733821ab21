/*
 * Turns a post's draft blocks into ad containers placed between the content blocks. It walks the
 * blocks once and adds an ad at position 1 as soon as a block with content appears. After that it
 * builds up a word-based weight and adds another ad each time the weight reaches the trigger, then
 * starts the count again. createAd builds each ad's targeting from the constructor's commercial,
 * data-layer and url values, and flags the ad as an error when the editoria path is empty.
 */
package com.dortavik.multicontent.presentation.mappers

import android.net.Uri
import com.selvoro.draftblocksmapper.block.BlockMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.dortavik.multicontent.data.entity.ApiRawPostCommercial
import com.dortavik.multicontent.data.entity.ApiRawPostDataLayer
import com.dortavik.multicontent.domain.MultiContentAd
import java.util.UUID

internal class MultiContentAdMapper(
    private val commercial: ApiRawPostCommercial,
    private val dataLayer: ApiRawPostDataLayer,
    private val url: String
) : BlockMapper {
    @Suppress("CyclomaticComplexMethod")
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        val containers: MutableList<GenericItemContainer<*>> = mutableListOf()
        // Weight since the last ad: the word count of text blocks, plus a fixed weight for most
        // atomic blocks.
        var currentWordCount = 0

        var hasAddedFirstElementCdaFallbackAd = false

        blocks.forEachIndexed { currentBlockIndex, currentBlock ->
            if (!hasAddedFirstElementCdaFallbackAd &&
                (currentBlock.type != API_BLOCK_TYPE_UNSTYLED || currentBlock.text.isNotEmpty())
            ) {
                // The first block that is not an empty unstyled block places this ad. The
                // containers list is still empty here, so the ad's ordinal is 1. This block's own
                // words are not added to the weight.
                containers.add(createAd(fallbackAd(currentBlock.data.type), containers.size + 1))
                hasAddedFirstElementCdaFallbackAd = true
            } else {
                if (currentBlock.type == API_BLOCK_TYPE_ATOMIC) {
                    if (currentBlock.data.type !in ZERO_WEIGHT_ATOMICS) {
                        // Each atomic block outside ZERO_WEIGHT_ATOMICS counts as 100 words, so
                        // three in a row reach the 300 trigger.
                        currentWordCount += ATOMICS_WEIGHT
                    }
                } else {
                    // Words are counted by splitting on single spaces, so "a b c" adds 3 and an
                    // empty text still adds 1, including empty unstyled blocks before the first
                    // ad.
                    currentWordCount += currentBlock.text.split(" ").size
                }

                if (currentWordCount >= AD_WEIGHT_TRIGGER) {
                    // The position is the index of the next block: reaching 300 at block 7 places
                    // the ad at 8. The ordinal is one more than the number of ads already made.
                    containers.add(createAd(currentBlockIndex + 1, containers.size + 1))
                    currentWordCount = 0
                }
            }
        }

        return containers
    }

    /**
     * Both branches give 1, so the first ad always sits at position 1.
     */
    private fun fallbackAd(type: String): Int = when (type) {
        in FALLBACK_ADS_CHUNK -> 1
        else -> 1
    }

    /**
     * position is where the ad goes in the content; adPosition is its 1-based ordinal, which picks
     * the tvg_pos label (4 and above share TVG_POS_N).
     */
    private fun createAd(position: Int, adPosition: Int): GenericItemContainer<MultiContentAd> {
        // tvg_pgStr is read by putting a placeholder URI in front of adCustomData so it parses as
        // a query string; a missing parameter becomes an empty string. tvg_url uses the
        // constructor url without its scheme, and tvg_random is 1 to 10 inclusive. A null
        // editoriaPath throws here.
        val customData = hashMapOf(
            TVG_POS_LABEL to when (adPosition) {
                1 -> TVG_POS_1
                2 -> TVG_POS_2
                3 -> TVG_POS_3
                else -> TVG_POS_N
            },
            AMBIENT_LABEL to AMBIENT_VALUE,
            TVG_PG_TIPO_LABEL to dataLayer.pageName,
            TVG_PG_NAME_LABEL to dataLayer.pageName,
            TIPO_PAGINA_LABEL to dataLayer.tipoPagina,
            TVG_CMA_LABEL to dataLayer.editoriaPath!!,
            TVG_PROP to dataLayer.extras,
            TVG_PG_STR_LABEL to Uri.parse(FAKE_URI_PREFIX + commercial.adCustomData)
                .getQueryParameter(TVG_PG_STR_LABEL).orEmpty(),
            TVG_URL_LABEL to url
                .replace("https://", "")
                .replace("http://", ""),
            TVG_RANDOM_LABEL to (1..10).random().toString(),
            COR_PAGINA_LABEL to dataLayer.corPagina.replace("#", "")
        )

        // An empty editoria path still produces the ad item, but wrapped as an error with AdError
        // status.
        val result = when (dataLayer.editoriaPath!!.isEmpty()) {
            true ->
                LoadableItem.Error(
                    item = MultiContentAd(
                        uniqueIdentifier = UUID.randomUUID().toString(),
                        adAccountId = commercial.adAccountId,
                        adUnit = commercial.adUnit,
                        customTargeting = customData,
                        adStatus = MultiContentAd.AdStatus.AdError
                    ),
                    ex = Exception("Editoria sem path")
                )
            else ->
                LoadableItem.Success(
                    item = MultiContentAd(
                        uniqueIdentifier = UUID.randomUUID().toString(),
                        adAccountId = commercial.adAccountId,
                        adUnit = commercial.adUnit,
                        customTargeting = customData
                    )
                )
        }

        return GenericItemContainer(
            loadable = result,
            containerPosition = ContainerPosition(position, ContainerPosition(Int.MAX_VALUE))
        )
    }

    companion object {
        private const val AD_WEIGHT_TRIGGER = 300
        private const val ATOMICS_WEIGHT = 100
        private const val API_BLOCK_TYPE_ATOMIC = "atomic"
        private const val API_BLOCK_TYPE_UNSTYLED = "unstyled"
        private val ZERO_WEIGHT_ATOMICS = arrayOf("related-articles")
        private val FALLBACK_ADS_CHUNK = arrayOf("quiz-cda")

        private const val FAKE_URI_PREFIX = "http://portal.example?"
        private const val AMBIENT_LABEL = "ambient"
        private const val AMBIENT_VALUE = "app"

        private const val TVG_POS_LABEL = "tvg_pos"
        private const val TIPO_PAGINA_LABEL = "tipo_pagina"
        private const val TVG_PG_NAME_LABEL = "tvg_pgName"
        private const val TVG_PG_TIPO_LABEL = "tvg_pgTipo"
        private const val TVG_CMA_LABEL = "tvg_cma"
        private const val TVG_PROP = "tvg_prop"
        private const val TVG_PG_STR_LABEL = "tvg_pgStr"
        private const val TVG_URL_LABEL = "tvg_url"
        private const val TVG_RANDOM_LABEL = "tvg_random"
        private const val COR_PAGINA_LABEL = "cor_pagina"

        private const val TVG_POS_1 = "MATERIA1_M"
        private const val TVG_POS_2 = "EXTRA_M"
        private const val TVG_POS_3 = "MATERIA2_M"
        private const val TVG_POS_N = "MATERIA_M"
    }
}
