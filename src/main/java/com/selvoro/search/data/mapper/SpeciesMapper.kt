/*
 * Maps search hits to species items. A missing description becomes empty, and the modified time
 * becomes relative-age text prefixed with "Há ". Any species label other than the three known ones
 * counts as Materia.
 */
package com.selvoro.search.data.mapper

import com.selvoro.architecture.TimeFormatter
import com.selvoro.search.data.remote.model.Hit
import com.selvoro.search.domain.model.SpeciesDomain
import java.text.ParseException

class SpeciesMapper {

    @Throws(ParseException::class)
    fun toDomain(entity: List<Hit>): List<SpeciesDomain> {
        return entity.map { hit ->
            SpeciesDomain(
                id = hit.id,
                title = hit.source.title,
                description = hit.source.description ?: "",
                metadata = "Há " + TimeFormatter.timeAgo(hit.source.modified),
                sizeOrDuration = sizeOrDurationConverter(hit.source.sizeOrDuration),
                url = hit.source.url,
                thumbnail = hit.source.thumbnail,
                type = when(hit.source.species) {
                    SpecieMateria -> SpeciesDomain.SpeciesType.Materia
                    SpecieVideo -> SpeciesDomain.SpeciesType.Video
                    SpecieBlog -> SpeciesDomain.SpeciesType.Blog
                    else -> SpeciesDomain.SpeciesType.Materia
                },
                isPubeditorial = pubEditorialConverter(hit.source.pubeditorial)
            )
        }
    }

    /**
     * Only a non-null value that is neither a Boolean nor a list gives true, so a string or an
     * object does, while true itself gives false.
     */
    internal fun pubEditorialConverter(value: Any?) : Boolean {
        return when (value) {
            null -> false
            is Boolean -> false
            is List<*> -> false
            else -> true
        }
    }

    // The backend may send the value either as a number or as a string
    internal fun sizeOrDurationConverter(value: Any) : Long? {
        return when (value) {
            is Number -> value.toLong()
            is String -> value.toLong()
            else -> null
        }
    }
}
