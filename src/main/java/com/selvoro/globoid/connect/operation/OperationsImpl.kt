/*
 * Implements Operations by handing each call to a service and reporting the outcome through a
 * callback as a Result. Most methods launch a coroutine on the caller's GloboIdConnectThread
 * scope, run the service inside try/catch, call the callback, and then record a monitoring event
 * through sendEvent. Authorizing a single service ID first checks a per-service cached status in
 * stateManager and stores each fresh status there. performAction and storedUser run without
 * launching a coroutine. The companion create builds default services that share one
 * accountService and one stateManager.
 */
package com.selvoro.globoid.connect.operation

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.authz.data.service.AuthZService
import com.selvoro.globoid.connect.authz.data.service.AuthZServiceImpl
import com.selvoro.globoid.connect.authz.domain.model.AEID
import com.selvoro.globoid.connect.core.GloboIdConnectThread
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.operation.authorize.AuthorizeService
import com.selvoro.globoid.connect.operation.authorize.AuthorizeServiceErrorException
import com.selvoro.globoid.connect.operation.authorize.AuthorizeServiceProvider
import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus
import com.selvoro.globoid.connect.operation.authorize.CachedAuthorizeStatus
import com.selvoro.globoid.connect.operation.multiauthorize.MultiAuthorizeService
import com.selvoro.globoid.connect.operation.multiauthorize.MultiAuthorizeServiceErrorException
import com.selvoro.globoid.connect.operation.multiauthorize.MultiAuthorizeServiceProvider
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters
import com.selvoro.globoid.connect.operation.performaction.PerformActionService
import com.selvoro.globoid.connect.operation.performaction.PerformActionServiceProvider
import com.selvoro.globoid.connect.operation.signout.SignOutService
import com.selvoro.globoid.connect.operation.signout.SignoutServiceProvider
import com.selvoro.globoid.connect.operation.userinfo.UserInfoService
import com.selvoro.globoid.connect.operation.userinfo.UserInfoServiceProvider
import com.selvoro.globoid.connect.tracking.domain.usecase.TrackUseCase

import kotlinx.coroutines.launch

/**
 * Every dependency comes in through the constructor; stateManager, authorizeService and sendEvent
 * are internal and so visible within the module, while the rest stay private.
 */
internal class OperationsImpl(private val context: Context,
                              internal val stateManager: StateManager,
                              private val signOutService: SignOutService,
                              private val userInfoService: UserInfoService,
                              internal val authorizeService: AuthorizeService,
                              private val authZService: AuthZService,
                              private val multiAuthorizeService: MultiAuthorizeService,
                              private val performActionService: PerformActionService,
                              internal val sendEvent: SendEventUseCase
): Operations {

    /**
     * Serves a cached status when one exists and has not expired; otherwise it calls
     * authorizeService and caches the new status.
     */
    override fun authorize(
        serviceID: Int,
        globoIdConnectThread: GloboIdConnectThread,
        authorizeCallback: (Result<AuthorizeStatus>) -> Unit
    ) {
        globoIdConnectThread.coroutineScope.launch {
            // The key is the class's simple name followed by the ID, so serviceID 42 gives
            // "CachedAuthorizeStatus42" and each service ID has its own cache entry.
            val cachedAuthorizeStatusName =
                "${CachedAuthorizeStatus::class.simpleName}$serviceID"

            try {
                // Reads the entry under that key as a CachedAuthorizeStatus; the null check below
                // covers the case where no entry is stored.
                val cachedStatus =
                    stateManager[cachedAuthorizeStatusName, CachedAuthorizeStatus::class.java]

                // A missing or expired entry falls through to a fresh call to the service.
                if (cachedStatus != null && !cachedStatus.isExpired) {
                    authorizeCallback(Result.success(cachedStatus.data))
                    sendEvent(
                        MonitoringAction.authorize,
                        "Success with cache - serviceId: $serviceID"
                    )
                    // Ends the coroutine here so the service is not called and the callback is not
                    // invoked a second time.
                    return@launch
                }

                val status = authorizeService.execute(serviceID)
                // The new status is wrapped in a fresh CachedAuthorizeStatus before the callback
                // runs, so its isExpired decides whether later calls reuse it.
                stateManager.put(cachedAuthorizeStatusName, CachedAuthorizeStatus(status))
                authorizeCallback(Result.success(status))
                sendEvent(MonitoringAction.authorize, "Success - serviceId: $serviceID")
            } catch (e: Exception) {
                // On failure the event is sent before the callback, whereas on success the
                // callback runs first.
                sendEvent(MonitoringAction.authorize, "Failure: ${e.message} - serviceId: $serviceID")

                (e.cause as? AuthorizeServiceErrorException)?.let {
                    // A failure whose cause is an AuthorizeServiceErrorException reaches the
                    // caller as a success carrying that exception's status, and this status is not
                    // cached. Only e.cause is checked, not e itself.
                    authorizeCallback(Result.success(it.authorizeStatus))
                    return@launch
                }

                // Any other exception reaches the caller unchanged as a failure.
                authorizeCallback(Result.failure(e))
            }
        }
    }

    /**
     * Passes the whole list of IDs to multiAuthorizeService in one call; this path neither reads
     * nor writes the cache.
     */
    override fun multiAuthorize(
        serviceID: List<Int>,
        globoIdConnectThread: GloboIdConnectThread,
        multiAuthorizeCallback: (Result<Map<Int, AuthorizeStatus>>) -> Unit
    ) {

        globoIdConnectThread.coroutineScope.launch {
            try {
                val status = multiAuthorizeService.execute(serviceID)
                multiAuthorizeCallback(Result.success(status))
                sendEvent(MonitoringAction.multiAuthorize, "Success - serviceIds: $serviceID")
            } catch (e: Exception) {
                (e.cause as? MultiAuthorizeServiceErrorException)?.let {
                    // A cause of type MultiAuthorizeServiceErrorException turns the failure into a
                    // success carrying its status map.
                    multiAuthorizeCallback(Result.success(it.authorizeStatusMap))
                }?: run {
                    // Runs only when the cause is not that exception type, so exactly one callback
                    // call happens per failure.
                    multiAuthorizeCallback(Result.failure(e))
                }
                // The Failure event is recorded in both branches, even when the caller received a
                // success from the status map.
                sendEvent(MonitoringAction.multiAuthorize, "Failure: ${e.message} - serviceIds: $serviceID")
            }
        }
    }

    /**
     * Launches no coroutine and records no event; threading and result delivery depend on
     * performActionService.execute, and the lambda passes its result through unchanged.
     */
    override fun performAction(
        parameters: PerformActionParameters,
        callback: (Result<GloboIdConnectTokens>) -> Unit
    ) = performActionService.execute(parameters) { result ->
        callback(result)
    }

    override fun signOut(
        globoIdConnectThread: GloboIdConnectThread,
        signOutCallback: (Result<Unit>) -> Unit
    ) {
        globoIdConnectThread.coroutineScope.launch {
            try {
                signOutService.execute()
                signOutCallback(Result.success(Unit))
                // The Success event is sent only after the callback returns.
                sendEvent(MonitoringAction.signOut, "Success")
            } catch (e: Exception) {
                signOutCallback(Result.failure(e))
                sendEvent(MonitoringAction.signOut, "Failure: ${e.message}")
            }
        }
    }

    /**
     * Runs synchronously on the calling thread and publishes STORED_USER_INFO on every call,
     * whether or not a user is stored.
     */
    override fun storedUser(): GloboIDUser? {
        EventBus.publisher.publish(OperationEventType.STORED_USER_INFO)
        // Looks the user up by class alone, so null means no GloboIDUser is stored.
        return stateManager[GloboIDUser::class.java]
    }

    override fun userInfo(
        tokens: GloboIdConnectTokens,
        globoIdConnectThread: GloboIdConnectThread,
        userInfoCallback: (Result<GloboIDUser>) -> Unit
    ) {
        globoIdConnectThread.coroutineScope.launch {
            try {
                // The tokens go straight to userInfoService; nothing here checks them first.
                val user = userInfoService.execute(tokens)
                userInfoCallback(Result.success(user))
                sendEvent(MonitoringAction.userInfo, "Success")
            } catch (e: Exception) {
                userInfoCallback(Result.failure(e))
                sendEvent(MonitoringAction.userInfo, "Failure: ${e.message}")
            }
        }
    }

    /**
     * Neither authZ overload records a monitoring event; each only relays the service result or
     * exception to the callback.
     */
    override fun authorize(
        aeidType: String,
        globoIdConnectThread: GloboIdConnectThread,
        authZcallback: (Result<List<AEID>>) -> Unit
    ) {
        globoIdConnectThread.coroutineScope.launch {
            try {
                val authorization = authZService.execute(aeidType)
                authZcallback(Result.success(authorization))
            } catch (e: Exception) {
                authZcallback(Result.failure(e))
            }
        }
    }

    /**
     * Same as the overload above, except that the given aeids list is passed to authZService
     * together with the type.
     */
    override fun authorize(
        aeidType: String,
        aeids: List<String>,
        globoIdConnectThread: GloboIdConnectThread,
        authZcallback: (Result<List<AEID>>) -> Unit
    ) {
        globoIdConnectThread.coroutineScope.launch {
            try {
                val authorization = authZService.execute(aeidType, aeids)
                authZcallback(Result.success(authorization))
            } catch (e: Exception) {
                authZcallback(Result.failure(e))
            }
        }
    }

    companion object {
        /**
         * Default arguments are evaluated in order, so later defaults use earlier parameters.
         * Passing a custom accountService changes what the sign-out, authorize, authZ,
         * multi-authorize and perform-action services receive, and the userInfoService value is
         * also passed to the perform-action provider.
         */
        fun create(context: Context,
                   accountServiceProvider: AccountServiceProvider = AccountServiceProvider(context),
                   accountService: AccountService = accountServiceProvider.provide(),
                   stateManager: StateManager = SharedPreferencesStateManager.getInstance(),
                   signOutService: SignOutService = SignoutServiceProvider(accountService, stateManager).provide(),
                   userInfoService: UserInfoService = UserInfoServiceProvider(
                       GloboIdSettingsInstance.globoIdSettings,
                       stateManager
                   ).provide(),
                   authorizeService: AuthorizeService = AuthorizeServiceProvider(accountService).provide(),
                   authZService: AuthZService = AuthZServiceImpl(accountService = accountService),
                   multiAuthorizeService: MultiAuthorizeService = MultiAuthorizeServiceProvider(accountService).provide(),
                   performActionService: PerformActionService = PerformActionServiceProvider(
                       stateManager,
                       accountService,
                       userInfoService,
                       SendEventUseCase.get(context),
                       TrackUseCase.get(context)
                   ).provide()
        ): Operations {
            // sendEvent is always taken from SendEventUseCase.get(context) and cannot be
            // overridden through create, unlike the other dependencies.
            return OperationsImpl(
                context,
                stateManager,
                signOutService,
                userInfoService,
                authorizeService,
                authZService,
                multiAuthorizeService,
                performActionService,
                SendEventUseCase.get(context),
            )
        }
    }

}
