/*
 * Fetches the router configuration for the ge tenant through an Apollo GraphQL query and stores it
 * with SharedPreferencesManager as two values. A response with GraphQL errors makes it store the
 * configuration from ConfigGALJsonFallback instead.
 */
package com.selvoro.core.data.features.tenant

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.navigation.GetUrisByTenantIdQuery
import com.apollographql.apollo.navigation.type.Tenant
import com.selvoro.core.domain.repository.GeUrisRepository
import com.selvoro.core.navigation.data.ConfigGALJsonFallback
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.gson.Gson
import logging.Logger

class GeUrisRepositoryImpl(
    val context: Context,
    val apolloClient: ApolloClient,
    val sharedPreferencesManager: SharedPreferencesManager,
) : GeUrisRepository {

    /**
     * This catches every Exception, so callers never get an error back and only a log entry
     * records the failure.
     */
    override suspend fun saveGeUri() {
        try {
            val query = GetUrisByTenantIdQuery(tenantId = Tenant.ge)
            val data = apolloClient.query(query).execute()

            // Only a response that has errors takes the fallback. A response with neither errors
            // nor product data saves nothing.
            if (data.hasErrors()) {
                // Fall back to the bundled router configuration
                val inAppBrowserUrls = ConfigGALJsonFallback(context).getInAppBrowserUrls()
                val regexRouterList = ConfigGALJsonFallback(context).getRegexRouterList()
                sharedPreferencesManager.saveRouterConfig(inAppBrowserUrls, regexRouterList)
            } else {
                // If data or product is null, the save is skipped without any message. Otherwise
                // both lists are turned into JSON strings with Gson before they are stored.
                data.data?.product?.let {
                    val inAppBrowserUrls = Gson().toJson(it.inAppBrowserUrls)
                    val regexRouterList = Gson().toJson(it.regexRouterList)
                    sharedPreferencesManager.saveRouterConfig(inAppBrowserUrls, regexRouterList)
                }
            }
        } catch (e: Exception) {
            // The exception is logged at debug level under ERROR_TAG_LOG and is not rethrown.
            Logger.tag(ERROR_TAG_LOG).d(e)
        }
    }

    companion object {
        const val ERROR_TAG_LOG = "GET_GE_URI_ERROR"
    }
}
