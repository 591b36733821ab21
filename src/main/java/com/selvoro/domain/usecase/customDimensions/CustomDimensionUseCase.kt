/*
 * Contract for storing funnel and home-live custom dimensions, then reading or clearing them by
 * group as a Bundle, so that saves and reads must use matching keys.
 */
package com.selvoro.domain.usecase.customDimensions

import android.os.Bundle

interface CustomDimensionUseCase {
    fun deleteByType(customDimensionGroup: CustomDimensionsGroupType)
    fun getCustomDimensionByType(customDimensionGroup: CustomDimensionsGroupType): Bundle
    fun saveLandingPageCD(area: String, label: String)
    fun saveSalesCD(
        origemId: String,
        screenOrigin: String,
        area: String,
        label: String
    )
    fun saveHomeLiveVisibilityCD(visible: Boolean)
}
