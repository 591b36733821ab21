/*
 * Every field is optional; hasLiveCoverage is a nullable Boolean, so unknown differs from false.
 */
package com.selvoro.schedule.data.model

data class Editorial(
        val video: String? = null,
        val url: String? = null,
        val logo: String? = null,
        val hasLiveCoverage: Boolean? = null

)
