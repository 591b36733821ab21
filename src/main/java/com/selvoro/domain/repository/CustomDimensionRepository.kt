/*
 * Contract for storing, reading and deleting boolean or string values under a string key.
 */
package com.selvoro.domain.repository

interface CustomDimensionRepository {
  fun saveCustomDimensionBoolean(cdKey: String, cdValue: Boolean)
  fun saveCustomDimensionString(cdKey: String, cdValue: String)
  fun getCustomDimensionBoolean(cdKey: String): Boolean
  fun getCustomDimensionString(cdKey: String): String
  fun deleteCustomDimension(cdKey: String)
}
