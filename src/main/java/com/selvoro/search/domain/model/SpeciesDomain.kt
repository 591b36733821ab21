/*
 * Domain model for one result. The sealed SpeciesType limits type to three kinds, so a when over
 * it can be exhaustive.
 */
package com.selvoro.search.domain.model

import androidx.annotation.Keep

@Keep
data class SpeciesDomain(
        val id: String,
        val title: String,
        val description: String,
        val metadata: String,
        val sizeOrDuration: Long?,
        val url: String,
        val thumbnail: String?,
        val type: SpeciesType,
        val isPubeditorial: Boolean
) {

    /**
     * The kinds are objects with one instance each, so they are compared with is or ==.
     */
    @Keep
    sealed class SpeciesType {

        @Keep
        object Materia : SpeciesType()

        @Keep
        object Blog : SpeciesType()

        @Keep
        object Video : SpeciesType()
    }
}
