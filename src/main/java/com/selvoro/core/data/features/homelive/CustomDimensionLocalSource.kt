/*
 * Declares a keyed store for string and boolean values, where loads must return a non-null value
 * even when nothing was saved.
 */
package com.selvoro.core.data.features.homelive

interface CustomDimensionLocalSource {
    fun saveCustomDimensionString(cdKey: String, cdValue: String)
    fun loadCustomDimensionString(cdKey: String): String
    fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean)
    fun loadCustomDimensionBoolean(cdKey: String): Boolean
    fun deleteCustomDimension(cd: String)
}
