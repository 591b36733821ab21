/*
 * Runs the entitlements lookup inside a coroutine: get launches it in the scope held by
 * GloboIdConnectThread, calls GetUserEntitlementsService.execute, and passes either the returned
 * list or the caught exception to the caller's callback. The create factory builds a default
 * service from the context's account provider when none is supplied.
 */
package com.selvoro.globoid.connect.entitlements

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.GloboIdConnectThread
import com.selvoro.globoid.connect.entitlements.response.Entitlement
import com.selvoro.globoid.connect.entitlements.service.GetUserEntitlementsService
import com.selvoro.globoid.connect.entitlements.service.GetUserEntitlementsServiceProvider
import kotlinx.coroutines.launch

/**
 * Default implementation of [EntitlementsService].
 */
internal class EntitlementsServiceImpl(
    private val getUserEntitlementsService: GetUserEntitlementsService,
    private val globoIdConnectThread: GloboIdConnectThread
) : EntitlementsService {

    companion object {

        /**
         * Factory method used to create a new instance
         */
        fun create(
            context: Context,
            getUserEntitlementsService: GetUserEntitlementsService =
                GetUserEntitlementsServiceProvider(AccountServiceProvider(context)).provide(),
            globoIdConnectThread: GloboIdConnectThread
        ): EntitlementsService = EntitlementsServiceImpl(getUserEntitlementsService, globoIdConnectThread)
    }

    override fun get(entitlementsCallback: (Result<List<Entitlement>>) -> Unit) {
        // get returns right away; the callback fires later, on whatever dispatcher this scope
        // uses.
        globoIdConnectThread.coroutineScope.launch {
            // A failure of the service or of the success callback is reported as a failure result
            try {
                val entitlements = getUserEntitlementsService.execute()
                entitlementsCallback(Result.success(entitlements))
            } catch (error: Exception) {
                entitlementsCallback(Result.failure(error))
            }
        }
    }
}
