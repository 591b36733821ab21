/*
 * Stores custom dimensions through CustomDimensionRepository and assembles them into a Bundle. The
 * save methods build a Bundle of fixed keys and pass it to saveCustomDimension, which routes each
 * entry to string or boolean storage by its runtime type. getCustomDimensionByType reads a group's
 * keys back, taking stored values for string and boolean types and the carried value for key-value
 * types. deleteByType clears the same keys.
 */
package com.selvoro.core.domain.usecase.customDimensions

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import com.selvoro.core.domain.repository.CustomDimensionRepository

class CustomDimensionUseCaseImpl(
    private var cdRepository: CustomDimensionRepository
) : CustomDimensionUseCase {

    /**
     * Example: HOME_LIVE_CD yields one entry, "home_live" mapped to the boolean the repository
     * holds, as last written by saveHomeLiveVisibilityCD; NONE yields an empty Bundle.
     */
    override fun getCustomDimensionByType(customDimensionGroup: CustomDimensionsGroupType): Bundle {
        val customDimensionsToReturn = Bundle()
        customDimensionGroup.cds.forEach {
            when (it) {
                is CustomDimensionsType.KeyValueStringCustomDimensionType -> customDimensionsToReturn.putString(
                    it.key,
                    it.value
                )
                is CustomDimensionsType.StringCustomDimensionType -> customDimensionsToReturn.putString(
                    it.key,
                    cdRepository.getCustomDimensionString(it.key)
                )
                is CustomDimensionsType.BooleanCustomDimensionType -> customDimensionsToReturn.putBoolean(
                    it.key,
                    cdRepository.getCustomDimensionBoolean(it.key)
                )
            }
        }
        return customDimensionsToReturn
    }

    @VisibleForTesting
    fun saveCustomDimension(customDimensionBundle: Bundle) {
        // Each value must be a String or a Boolean; anything else, including null, makes the cast
        // below throw.
        customDimensionBundle.keySet().forEach {
            val customDimension = customDimensionBundle.get(it)
            if (customDimension is String) {
                cdRepository.saveCustomDimensionString(
                    cdKey = it,
                    cdValue = customDimension
                )
            } else {
                cdRepository.saveCustomDimensionBoolean(
                    cdKey = it,
                    cdValue = customDimension as Boolean
                )
            }
        }
    }

    /**
     * Removes the stored entry for every key in the group, including key-value types whose values
     * never come from storage.
     */
    override fun deleteByType(customDimensionGroup: CustomDimensionsGroupType) {
        customDimensionGroup.cds.forEach {
            cdRepository.deleteCustomDimension(it.key)
        }
    }

    override fun saveHomeLiveVisibilityCD(visible: Boolean) {
        saveCustomDimension(bundleOf(CustomDimensionKey.EVENT_HOME_LIVE_CD.key to visible))
    }

    override fun saveLandingPageCD(area: String, label: String) {
        saveCustomDimension(
            bundleOf(
                CustomDimensionKey.FUNNEL_TOUCHPOINT_AREA.key to area,
                CustomDimensionKey.FUNNEL_TOUCHPOINT_COMPONENT.key to CustomDimensionConstants.EVENT_ACTION_TAG_BANNER_PREMIERE,
                CustomDimensionKey.FUNNEL_TOUCHPOINT_LABEL.key to label,
            )
        )
    }

    /**
     * Writes the five keys that TOUCHPOINT_FUNNEL_CD reads back besides the touchpoint ones;
     * FUNNEL_COMPONENT, FUNNEL_LABEL and FUNNEL_AREA are also the keys TOUCHPOINT_FUNNEL_CD_LIVE
     * reads.
     */
    override fun saveSalesCD(origemId: String, screenOrigin: String, area: String, label: String) {
        saveCustomDimension(
            bundleOf(
                CustomDimensionKey.ORIGIN_ID.key to origemId,
                CustomDimensionKey.FUNNEL_TOUCHPOINT_ORIGIN.key to screenOrigin,
                CustomDimensionKey.FUNNEL_COMPONENT.key to CustomDimensionConstants.EVENT_ACTION_TAG_BANNER_PREMIERE,
                CustomDimensionKey.FUNNEL_LABEL.key to label,
                CustomDimensionKey.FUNNEL_AREA.key to area,
            )
        )
    }

}
