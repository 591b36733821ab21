/*
 * Abstracts fetching the tenant's menu as a flow of raw GraphQL responses.
 */
package com.selvoro.menu.data

import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import menu.query.GetMenuItemsByTenantIdQuery

interface MenuApi {
    fun getMenuData(): Flow<ApolloResponse<GetMenuItemsByTenantIdQuery.Data>>
}
