/*
 * Koin factory for EditorialTabsRepository. On each call it registers an adapter for the URL
 * custom scalar and resolves a client with those adapters through EditorialTabsParametersProvider.
 * It then pairs that client with a new EditorialTabsMapper.
 */
package com.selvoro.data.di

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.editorialtabs.type.URL
import com.selvoro.data.features.editorialtabs.EditorialTabsRepositoryImpl
import com.selvoro.data.features.editorialtabs.mappers.EditorialTabsMapper
import com.selvoro.data.network.ApolloCustomTypeAdapter
import com.selvoro.domain.repository.EditorialTabsRepository
import java.util.LinkedHashMap
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditorialTabsRepositoryFactory :
    Function2<Scope, DefinitionParameters, EditorialTabsRepository> {
    override fun invoke(
        scope: Scope,
        definitionParameter: DefinitionParameters
    ): EditorialTabsRepository {
        // A new map and adapter are built on every invocation, so separate repositories never
        // share one map. LinkedHashMap keeps the entries in insertion order.
        val customTypeAdapters = LinkedHashMap<CustomScalarType, Adapter<*>>()
        customTypeAdapters[URL.type] = ApolloCustomTypeAdapter()

        return EditorialTabsRepositoryImpl(
            apolloClient = scope.get(parameters = EditorialTabsParametersProvider(customTypeAdapters)),
            editorialTabsMapper = EditorialTabsMapper()
        )
    }
}
