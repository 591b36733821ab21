/*
 * Exchanges the result of an external-browser OpenID Connect authorization for tokens and reports
 * the outcome. onCreate builds the services, rebuilds the authorization state from the launching
 * intent and passes it to performTokenRequest, whose callback receives a Result. On success the
 * decoded user is saved, an account is added, events are sent, and the tokens go to the shared
 * LiveData and listener. A failure becomes either a cancel or an error. Both branches finish the
 * activity, and onDestroy clears the shared listener and disposes the authorization service.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvoro.globoid.connect.account.decode.IdTokenDecoderImpl
import com.selvoro.globoid.connect.account.storage.AccountManagerRepositoryImpl
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.AccountServiceImpl
import com.selvoro.globoid.connect.analytics.deviceid.domain.usecase.SendDeviceIdUseCase
import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.ErrorEvent
import com.selvoro.globoid.connect.analytics.events.types.ErrorEventType
import com.selvoro.globoid.connect.analytics.events.types.OperationEventType
import com.selvoro.globoid.connect.analytics.events.types.SuccessEventType
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.events.data.model.MonitoringAction
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.externaluseragentauth.session.error.AuthorizationFlowCanceledException
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthStateImpl
import com.selvoro.globoid.connect.oauth.openid.appauth.ExternalUserAgentAuthorizationService

class AuthenticateActivity : AppCompatActivity() {

    private lateinit var authorizationService: ExternalUserAgentAuthorizationService
    private lateinit var accountService: AccountService
    private lateinit var signInTokenService: AuthenticateTokenService

    private lateinit var sendEvent: SendEventUseCase
    private lateinit var sendDeviceId: SendDeviceIdUseCase

    private lateinit var stateManager: StateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authorizationService = ExternalUserAgentAuthorizationService(this)
        // The same state manager goes to the token service and to saveUserFromTokens.
        stateManager = SharedPreferencesStateManager.getInstance()

        val accountManagerRepository = AccountManagerRepositoryImpl()
        accountService = AccountServiceImpl(this, accountManagerRepository)

        signInTokenService = AuthenticateTokenService(authorizationService, stateManager)

        sendEvent = SendEventUseCase.get(this)
        sendDeviceId = SendDeviceIdUseCase(this)

        val externalUserAgentAuthState = ExternalUserAgentAuthStateImpl.fromIntent(intent)
        // Echoed in every posted AuthenticationResult; null when the intent lacks this extra.
        val requestCode =
            intent.extras?.getString(AuthenticateConstants.REQUEST_CODE_EXTRA_KEY)

        signInTokenService.performTokenRequest(
            externalUserAgentAuthState
        ) { globoIDTokensResult ->
            val error = globoIDTokensResult.exceptionOrNull()

            if (error == null) {
                val globoIdConnectTokens = globoIDTokensResult.getOrThrow()

                // Success steps run in this order: analytics event, user saved, account stored,
                // monitoring event and device id sent, then the LiveData and the listener are
                // told.
                EventBus.publisher.publish(SuccessEventType.AUTHENTICATE)
                saveUserFromTokens(globoIdConnectTokens)
                accountService.addAccountFromGloboTokens(globoIdConnectTokens)

                sendEvent.invoke(
                    action = MonitoringAction.authenticate,
                    message = "Success"
                )

                sendDeviceId.invoke()
                // postValue delivers on the main thread later; if several values are posted before
                // delivery, only the last reaches observers.
                AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
                    AuthenticationResult.Success(
                        globoIdConnectTokens,
                        requestCode
                    )
                )
                AuthenticateResultInstance.authenticateResult?.onAuthenticate(globoIdConnectTokens)
                finish()
            } else {
                // The failure monitoring event is sent before the cancel check, so cancels are
                // recorded as failures too.
                sendEvent.invoke(
                    action = MonitoringAction.authenticate,
                    message = "Failure: ${error.message}"
                )

                // A cancelled flow is reported as Cancel with its own operation event; every other
                // exception becomes an Error result plus an error event.
                if (error is AuthorizationFlowCanceledException) {

                    EventBus.publisher.publish(OperationEventType.AUTHENTICATION_WITH_EXTERNAL_USER_AGENT_CANCELED)

                    AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
                        AuthenticationResult.Cancel(
                            requestCode
                        )
                    )
                    AuthenticateResultInstance.authenticateResult?.onCancel()

                } else {
                    EventBus.publisher.publish(
                        ErrorEvent(
                            value = ErrorEventType.AUTHENTICATE_ERROR.value,
                            error = error
                        )
                    )

                    AuthenticateResultInstance.authenticateResultMutableLiveData.postValue(
                        AuthenticationResult.Error(
                            error,
                            requestCode
                        )
                    )
                    AuthenticateResultInstance.authenticateResult?.onFailure(error)
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener on every destroy, so this flow's listener is not reached
        // afterwards.
        AuthenticateResultInstance.authenticateResult = null
        authorizationService.dispose()
    }

    private fun saveUserFromTokens(globoTokens: GloboIdConnectTokens) {
        // The decoded user is stored under the simple class name of GloboIDUser as its key.
        val user = IdTokenDecoderImpl().decode(globoTokens)
        stateManager.put(GloboIDUser::class.java.simpleName, user)
    }
}
