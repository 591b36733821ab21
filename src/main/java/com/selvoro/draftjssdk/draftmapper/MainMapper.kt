package com.selvoro.draftjssdk.draftmapper

import java.text.ParseException
import kotlin.Pair

class MainMapper private constructor(private val mappers: List<Pair<Mapper, Int>>): Mapper {

    @Throws(ParseException::class)
    override fun map(): List<GenericItemContainer<*>> {

        val itemContainerListFinal = mutableListOf<GenericItemContainer<*>>()
        // Mappers run in insertion order and the result is sorted by the nested positions, so
        // blocks keep the post's order; an exception from any mapper aborts the whole call.
        mappers.forEach { pair ->
            val containerListFromMapper = pair.first.map()

            // Nest each container's position under the mapper's position
            val adjustedContainerList = containerListFromMapper.map {
                // E.g. mapper at 2 with item ContainerPosition(5) gives ContainerPosition(2,
                // ContainerPosition(5)).
                it.copy(containerPosition = ContainerPosition(pair.second, it.containerPosition))
            }
            itemContainerListFinal.addAll(adjustedContainerList)
        }

        return itemContainerListFinal.sorted()
    }

    class MainMapperBuilder {
        private val mappers = mutableListOf<Pair<Mapper, Int>>()
        fun addMapper(mapper: Mapper, position: Int): MainMapperBuilder {
            mappers.add(Pair(mapper, position))
            return this
        }
        /**
         * The mapper gets the builder's own list, so mappers added after build() are seen too.
         */
        fun build(): MainMapper = MainMapper(mappers)
    }

}
