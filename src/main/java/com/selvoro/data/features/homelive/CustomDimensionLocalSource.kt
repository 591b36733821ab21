/*
 * Defines key-based storage for custom dimension values, with string and boolean reads and writes
 * plus removal by key.
 */
package com.selvoro.data.features.homelive

interface CustomDimensionLocalSource {
    fun saveCustomDimensionString(cdKey: String, cdValue: String)
    fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean)
    fun loadCustomDimensionString(cdKey: String): String
    fun loadCustomDimensionBoolean(cdKey: String): Boolean
    fun deleteCustomDimension(cd: String)
}
