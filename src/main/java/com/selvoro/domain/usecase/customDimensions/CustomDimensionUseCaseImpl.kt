/*
 * Stores custom dimensions through a repository and rebuilds them per group as a Bundle. Each save
 * method builds a bundle of key-value pairs and hands it to saveCustomDimension, which sends each
 * entry to the string or boolean store by its runtime type. getCustomDimensionByType walks a
 * group's list: key-value entries go in as they are, while string and boolean entries are read
 * back from the repository. A value therefore shows up only in groups whose list holds its key.
 */
package com.selvoro.domain.usecase.customDimensions

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.domain.repository.CustomDimensionRepository
import com.selvoro.domain.usecase.customDimensions.CustomDimensionConstants.Companion.EVENT_ACTION_TAG_BANNER_PREMIERE
import com.selvoro.domain.usecase.customDimensions.CustomDimensionKey.*

class CustomDimensionUseCaseImpl (
    private val cdRepository: CustomDimensionRepository
) : CustomDimensionUseCase {
    override fun getCustomDimensionByType(customDimensionGroup: CustomDimensionsGroupType): Bundle {
        val bundle = Bundle()
        customDimensionGroup.cds.forEach {
            when (it) {
                is CustomDimensionsType.KeyValueStringCustomDimensionType -> {
                    // Key-value entries carry their own value, so the repository is not read; for
                    // example, CONFRONT_CD puts tipo_pagina = "tempo real".
                    bundle.putString(it.key, it.value)
                }
                is CustomDimensionsType.StringCustomDimensionType -> {
                    bundle.putString(it.key, cdRepository.getCustomDimensionString(it.key))
                }
                is CustomDimensionsType.BooleanCustomDimensionType -> {
                    bundle.putBoolean(it.key, cdRepository.getCustomDimensionBoolean(it.key))
                }
                else -> {}
            }
        }
        return bundle
    }

    // These touchpoint keys are read back only by TOUCHPOINT_FUNNEL_CD.
    override fun saveLandingPageCD(area: String, label: String) {
        saveCustomDimension(bundleOf(
            FUNNEL_TOUCHPOINT_AREA.key to area,
            FUNNEL_TOUCHPOINT_COMPONENT.key to EVENT_ACTION_TAG_BANNER_PREMIERE,
            FUNNEL_TOUCHPOINT_LABEL.key to label
        ))
    }

    // The funil component, label and area keys are read back by all three TOUCHPOINT_FUNNEL
    // groups, while origem_id and the touchpoint origin are read back only by
    // TOUCHPOINT_FUNNEL_CD.
    override fun saveSalesCD(origemId: String, screenOrigin: String, area: String, label: String) {
        saveCustomDimension(bundleOf(
            ORIGIN_ID.key to origemId,
            FUNNEL_TOUCHPOINT_ORIGIN.key to screenOrigin,
            FUNNEL_COMPONENT.key to EVENT_ACTION_TAG_BANNER_PREMIERE,
            FUNNEL_LABEL.key to label,
            FUNNEL_AREA.key to area,
        ))
    }

    // This is read back by HOME_LIVE_CD and TOUCHPOINT_FUNNEL_CD_FEED through EventHomeLive.
    override fun saveHomeLiveVisibilityCD(visible: Boolean) {
        saveCustomDimension(bundleOf(
            EVENT_HOME_LIVE_CD.key to visible
        ))
    }

    // Each key in the group is deleted from the repository, including the keys of key-value
    // entries, whose values come from the group itself; NONE deletes nothing.
    override fun deleteByType(customDimensionGroup: CustomDimensionsGroupType) {
        customDimensionGroup.cds.forEach {
            cdRepository.deleteCustomDimension(it.key)
        }
    }

    fun saveCustomDimension(customDimensionBundle: Bundle) {
        customDimensionBundle.keySet().forEach {
            // Values must be String or Boolean, because anything that is not a String is cast to
            // Boolean.
            when (customDimensionBundle.get(it)) {
                is String -> cdRepository.saveCustomDimensionString(it, customDimensionBundle.get(it) as String)
                else -> cdRepository.saveCustomDimensionBoolean(it, customDimensionBundle.get(it) as Boolean)
            }
        }
    }
}
