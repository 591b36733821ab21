/*
 * Sends a monitoring event in the background after checking that the current user should be
 * tracked. The companion's get builds the dependency graph once and caches the result, sharing one
 * EventService and one GetGloboIdUseCase between the tracking check and the send. Each invoke
 * collects the GloboId, product name, platform, SDK version, client ID and sign-in status into
 * EventParameters and posts them through EventService.
 */
package com.selvoro.globoid.connect.events.domain.usecase

import android.content.Context
import com.selvoro.globoid.connect.account.domain.usecase.GetGloboIdUseCase
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.GloboIdConnectFramework
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.events.data.model.EventParameters
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.data.service.EventService
import com.selvoro.globoid.connect.events.data.service.EventServiceProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendEventUseCase private constructor(
    private val shouldTrackUser: ShouldTrackUserUseCase,
    private val eventService: EventService,
    private val accountService: AccountService,
    private val getGloboId: GetGloboIdUseCase,
) {
    companion object {
        private var instance: SendEventUseCase? = null

        /**
         * Only the first call's context is used to build the AccountService. Later calls return
         * the cached instance and ignore their context argument.
         */
        fun get(context: Context): SendEventUseCase {
            // Reading the field into a local once lets the null check and the return work on the
            // same value.
            var instance: SendEventUseCase? = Companion.instance
            if (instance == null) {
                val stateManager = SharedPreferencesStateManager.getInstance()
                val eventService = EventServiceProvider().provide()
                val accountService = AccountServiceProvider(context).provide()
                val getGloboId = GetGloboIdUseCase(accountService)
                val shouldTrackUser = ShouldTrackUserUseCase(stateManager, eventService, getGloboId)
                instance = SendEventUseCase(shouldTrackUser, eventService, accountService, getGloboId)
                Companion.instance = instance
            }
            return instance
        }
    }

    // A user counts as signed in when the stored tokens can be read
    private suspend fun getUserStatus(): String {
        return try {
            accountService.getGloboTokensFromAccount()
            "signed_in"
        } catch (e: Exception) {
            "signed_out"
        }
    }

    /**
     * Each call starts a new scope on Dispatchers.Default that is not tied to the caller. The
     * returned Job is the only handle for cancelling or joining it. A failed request is printed
     * and dropped.
     */
    operator fun invoke(action: MonitoringAction, message: String): Job = CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, error -> print(error) }) {
            // When tracking is off, the coroutine ends here without touching the account or the
            // network.
            if (!shouldTrackUser()) {
                return@launch
            }
            // A missing GloboId is sent as the string "null", so this parameter is never null.
            val globoId = getGloboId() ?: "null"
            val productName = GloboIdSettingsInstance.globoIdSettings.productSettings.productName
            val os = GloboIdConnectFramework.platform
            val appVersion = GloboIdConnectFramework.versionName
            // The settings client ID is what fills oidcClient.
            val environment = GloboIdSettingsInstance.globoIdSettings.clientID
            // Sign-in status is read fresh on every invocation, after the tracking check.
            val userStatus = getUserStatus()
            val parameters = EventParameters(
                globoId = globoId,
                action = action,
                message = message,
                product = productName,
                platform = os,
                sdkVersion = appVersion,
                oidcClient = environment,
                userStatus = userStatus,
            )
            // action and message are passed here as well as inside parameters.
            eventService.sendEvent(
                action,
                message,
                parameters,
            )
        }
}
