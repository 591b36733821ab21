package com.selvoro.core.domain.usecase.customDimensions

import android.os.Bundle

interface CustomDimensionUseCase {

    /**
     * Builds a bundle with the Custom Dimensions of the given group
     * @param customDimensionGroup: group whose CDs are put in the bundle
     */
    fun getCustomDimensionByType(customDimensionGroup: CustomDimensionsGroupType): Bundle

    /**
     * Passes every key in the group to the repository, including fixed-value keys that are never
     * saved.
     */
    fun deleteByType(customDimensionGroup: CustomDimensionsGroupType): Unit

    fun saveHomeLiveVisibilityCD(visible: Boolean)
    fun saveSalesCD(origemId: String, screenOrigin: String, area: String, label: String)
    fun saveLandingPageCD(area: String, label: String)

}
