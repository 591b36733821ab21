/*
 * Answers a perform-action request for a GLBID session. It reads the stored tokens from the
 * account service and confirms them with a user info call on the IO dispatcher. A failure to read
 * tokens becomes NotAuthenticatedException. A user info failure is logged as a monitoring event
 * and passed on as it is. On success, the user is stored in the state manager before the tokens
 * are handed to the action callback.
 */
package com.selvoro.globoid.connect.operation.performaction

import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import com.selvoro.globoid.connect.operation.userinfo.UserInfoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * GLBID sessions have no refresh token: the stored tokens are checked against the user info and
 * handed on while the server still knows the user; the user read is stored for storedUser().
 */
internal class GlbIdPerformActionServiceImpl(
    private val accountService: AccountService,
    private val userInfoService: UserInfoService,
    private val stateManager: StateManager,
    private val sendEvent: SendEventUseCase,
) : PerformActionService {

    override fun execute(parameters: PerformActionParameters, action: (Result<GloboIdConnectTokens>) -> Unit) {
        sendEvent(action = MonitoringAction.performAction, message = "Calling performAction with $parameters")
        accountService.getGloboTokensFromAccount { result ->
            result.onFailure {
                // The original failure is replaced, so callers see only NotAuthenticatedException
                // when the tokens cannot be read.
                action(Result.failure(NotAuthenticatedException()))
            }.onSuccess { tokens ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The action callback runs on an IO worker thread, so callers that touch UI
                    // must switch threads themselves.
                    runCatching { userInfoService.execute(tokens) }
                        .onSuccess { user ->
                            stateManager.put(GloboIDUser::class.java.simpleName, user)
                            // The user is stored before action runs, so code in the callback can
                            // already read it from the state manager.
                            action(Result.success(tokens))
                        }.onFailure { error ->
                            sendEvent(action = MonitoringAction.performAction, message = "Failure: ${error.message}")
                            action(Result.failure(error))
                        }
                }
            }
        }
    }
}
