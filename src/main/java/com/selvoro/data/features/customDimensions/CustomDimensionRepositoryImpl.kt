/*
 * Implements CustomDimensionRepository by passing each read, write and delete of a keyed string or
 * boolean value straight to CustomDimensionLocalSource, with no caching or conversion. What a read
 * returns for a key that was never saved is decided by that source.
 */
package com.selvoro.data.features.customDimensions

import com.selvoro.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.domain.repository.CustomDimensionRepository

class CustomDimensionRepositoryImpl(
    private val customDimensionLocalSource: CustomDimensionLocalSource
) : CustomDimensionRepository {
    override fun getCustomDimensionString(cdKey: String): String {
        return customDimensionLocalSource.loadCustomDimensionString(cdKey)
    }

    override fun getCustomDimensionBoolean(cdKey: String): Boolean {
        return customDimensionLocalSource.loadCustomDimensionBoolean(cdKey)
    }

    override fun saveCustomDimensionString(cdKey: String, cdValue: String) {
        customDimensionLocalSource.saveCustomDimensionString(cdKey, cdValue)
    }

    override fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean) {
        customDimensionLocalSource.saveCustomDimensionBoolean(cdKey, cdValue)
    }

    /**
     * Removes the entry stored under this key, which is the same key the get and save methods use.
     */
    override fun deleteCustomDimension(cd: String) {
        customDimensionLocalSource.deleteCustomDimension(cd)
    }
}
