/*
 * Runs the tenant menu GraphQL query through Apollo and emits the single response as a cold flow.
 */
package com.selvoro.menu.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.menu.type.Tenant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import menu.query.GetMenuItemsByTenantIdQuery

class MenuApiImpl(
    private val apolloClient: ApolloClient,
    private val apolloTenant: Tenant
) : MenuApi {
    /**
     * Nothing runs until the flow is collected, and each collection executes the query again.
     */
    override fun getMenuData(): Flow<ApolloResponse<GetMenuItemsByTenantIdQuery.Data>> = flow {
        val query = GetMenuItemsByTenantIdQuery(apolloTenant)
        val call = apolloClient.query(query)
        val apolloResponse = call.execute()
        emit(apolloResponse)
    }
}
