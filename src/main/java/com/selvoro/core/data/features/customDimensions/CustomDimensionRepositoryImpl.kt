/*
 * Implements the custom dimension repository by passing every save, load and delete straight to
 * the local source, keyed by the caller's string key, with no caching or change to the values in
 * between.
 */
package com.selvoro.core.data.features.customDimensions

import com.selvoro.core.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.core.domain.repository.CustomDimensionRepository

class CustomDimensionRepositoryImpl(
    private val customDimensionLocalSource: CustomDimensionLocalSource
) : CustomDimensionRepository {

    override fun saveCustomDimensionString(cdKey: String, cdValue: String) {
        customDimensionLocalSource.saveCustomDimensionString(
            cdKey = cdKey,
            cdValue = cdValue
        )
    }

    /**
     * The string comes unchanged from the local source's load call for this key.
     */
    override fun getCustomDimensionString(cdKey: String): String =
        customDimensionLocalSource.loadCustomDimensionString(
            cdKey = cdKey
        )

    /**
     * Written as an expression body, so it returns whatever the local source's boolean save
     * returns.
     */
    override fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean) =
        customDimensionLocalSource.saveCustomDimensionBoolean(
            cdKey = cdKey,
            cdValue = cdValue
        )

    override fun getCustomDimensionBoolean(cdKey: String): Boolean =
        customDimensionLocalSource.loadCustomDimensionBoolean(
            cdKey = cdKey
        )

    /**
     * The key arrives under the parameter name cd and is passed on unchanged.
     */
    override fun deleteCustomDimension(cd: String) {
        customDimensionLocalSource.deleteCustomDimension(
            cd = cd
        )
    }
}
