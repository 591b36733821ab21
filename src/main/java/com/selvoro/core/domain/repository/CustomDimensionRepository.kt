/*
 * Declares keyed string and boolean storage, where each value is saved, read or deleted by its
 * key.
 */
package com.selvoro.core.domain.repository

interface CustomDimensionRepository {
    fun getCustomDimensionString(cdKey: String): String

    fun getCustomDimensionBoolean(cdKey: String): Boolean

    fun saveCustomDimensionString(cdKey: String, cdValue: String)

    fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean)

    fun deleteCustomDimension(cdKey: String)
}
