/*
 * Exposes the SDK's public entry points as companion functions over one shared instance that
 * initialize creates. initialize must run before attributes, initializeAttributes,
 * presentActivateDevices, or an authorize call that omits serviceID, because those read the
 * lateinit shared instance and throw UninitializedPropertyAccessException before it is set. Most
 * operations build a fresh ExternalUserAgentAuthImpl or OperationsImpl from the caller's context
 * on every call. The token-dependent operations (userInfo, the authorize overloads, multiAuthorize
 * and presentActivateDevices) call performAction first. They continue only when it returns a
 * successful token result and send any failure to their own callback.
 */
package com.selvoro.globoid.connect.mobile

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.selvoro.globoid.connect.account.decode.IdTokenDecoder
import com.selvoro.globoid.connect.account.decode.IdTokenDecoderImpl
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.analytics.sdkregister.domain.usecase.SendSDKRegisterUseCase
import com.selvoro.globoid.connect.attributes.GloboIDAttributes
import com.selvoro.globoid.connect.attributes.GloboIDAttributesImpl
import com.selvoro.globoid.connect.attributes.model.GloboIDAttributesSettings
import com.selvoro.globoid.connect.authz.domain.model.AEID
import com.selvoro.globoid.connect.core.GloboIdConnectFramework
import com.selvoro.globoid.connect.core.GloboIdConnectThread
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.get
import com.selvoro.globoid.connect.entitlements.EntitlementsService
import com.selvoro.globoid.connect.entitlements.EntitlementsServiceImpl
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentAuthImpl
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.AuthenticationMode
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResultInstance
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticationResult
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningEnvironment
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningParameters
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementParameters
import com.selvoro.globoid.connect.mobile.autoactivatedevices.AutoActivateDevicesActivity
import com.selvoro.globoid.connect.mobile.configuration.Configuration
import com.selvoro.globoid.connect.mobile.configuration.ConfigurationInstance
import com.selvoro.globoid.connect.operation.OperationsImpl
import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters
import java.io.UnsupportedEncodingException
import java.util.HashMap

/**
 * The constructor is private, so the only instance is the one initialize builds. idTokenDecoder is
 * read later by presentActivateDevices to decode the tokens that performAction returns.
 */
class GloboIDConnect private constructor(
    internal val globoIdSettings: GloboIdConnectSettings,
    internal val idTokenDecoder: IdTokenDecoder = IdTokenDecoderImpl()
) {
    /**
     * This field is set only by initializeAttributes. Calling attributes() before that throws
     * UninitializedPropertyAccessException, even when initialize has already run.
     */
    private lateinit var globoIDAttributes: GloboIDAttributes

    companion object {
        /**
         * The cast returns the same mutable object typed as read-only, so observers see every
         * value posted to AuthenticateResultInstance. Callers cannot post values through this
         * reference.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        val authenticateResultLiveData: LiveData<AuthenticationResult> =
            AuthenticateResultInstance.authenticateResultMutableLiveData as LiveData<AuthenticationResult>

        /**
         * Each initialize call replaces this instance. A new instance starts with
         * globoIDAttributes unset, so initializeAttributes must be called again after any
         * re-initialization.
         */
        private lateinit var shared: GloboIDConnect

        /**
         * This reads ConfigurationInstance directly and does not touch shared.
         */
        fun configuration(): Configuration = ConfigurationInstance.configuration

        fun attributes(): GloboIDAttributes = shared.globoIDAttributes

        /**
         * The settings and framework singletons are set up before shared is built, so the instance
         * and the register call below run after them.
         */
        fun initialize(context: Context, globoIdSettings: GloboIdConnectSettings) {
            SharedPreferencesStateManager.initialize(context)
            GloboIdConnectFramework.initialize(context)
            GloboIdSettingsInstance.initialize(globoIdSettings)
            GloboIdSettingsInstance.globoIdSettings = globoIdSettings
            ConfigurationInstance.initialize()

            // The instance is built only with settings. idTokenDecoder uses its default
            // IdTokenDecoderImpl.
            shared = GloboIDConnect(
                globoIdSettings
            )

            // The use case is constructed and then invoked at once through its invoke operator.
            // This is the last step, after shared exists.
            SendSDKRegisterUseCase(context)()
        }

        /**
         * The attributes implementation combines the account service from AccountServiceProvider,
         * the attribute settings and the connect settings held by shared, so initialize must have
         * run first.
         */
        fun initializeAttributes(context: Context, globoIDAttributesSettings: GloboIDAttributesSettings) {
            shared.globoIDAttributes = GloboIDAttributesImpl(
                AccountServiceProvider(context).provide(),
                globoIDAttributesSettings,
                shared.globoIdSettings
            )
        }

        fun setupAuthenticateMode(context: Context, authenticationMode: AuthenticationMode) {
            val stateManager = SharedPreferencesStateManager.getInstance()
            // A missing stored mode counts as OIDC. For example, with nothing stored and OIDC
            // requested, nothing is cleared. With nothing stored and any other mode requested, the
            // state is cleared first.
            val previousAuthenticationMode =
                stateManager.get(AuthenticationMode::class.java)
                    ?: AuthenticationMode.OIDC
            // Stored state is cleared only when the mode actually changes. Repeating the same mode
            // keeps it.
            if (authenticationMode != previousAuthenticationMode) {
                stateManager.clear()
            }
            // The mode is stored under the enum's simple class name on every call, including when
            // it is unchanged.
            stateManager.put(AuthenticationMode::class.java.simpleName, authenticationMode)
        }

        /**
         * requestCode has no default here, unlike in the deprecated overload. Callers must pass it
         * explicitly, and that is how this overload is selected.
         */
        fun signIn(
            context: Context,
            parameters: AuthenticateParameters = AuthenticateParameters(),
            requestCode: String?,
        ) {
            // The anonymous AuthenticateResult subclass overrides nothing. This overload therefore
            // gives the caller no per-call result object and forwards to the deprecated overload.
            signIn(
                context,
                parameters,
                object : AuthenticateResult() {},
                requestCode
            )
        }

        /**
         * This mirrors the signIn convenience overload. It passes an anonymous AuthenticateResult
         * subclass that overrides nothing, plus the required requestCode.
         */
        fun signUp(
            context: Context,
            parameters: AuthenticateParameters = AuthenticateParameters(),
            requestCode: String?,
        ) = signUp(
            context, parameters, object : AuthenticateResult() {}, requestCode
        )

        /**
         * Sign up the user to a service in Complement mode
         */
        fun signUpComplement(
            context: Context,
            signUpComplementServiceId: Int,
            result: ExternalUserAgentSessionResult
        ) = ProvisioningParameters(
            signUpComplementServiceId, null, ProvisioningEnvironment.LOGIN
        ).run {
            // Inside run, this is the ProvisioningParameters just built with the LOGIN environment
            // and a null second argument. provision receives them together with the caller's
            // result.
            ExternalUserAgentAuthImpl(
                context
            ).provision(this, result)
        }

        /**
         * Method available to activate a device
         */
        @Suppress("unused")
        fun activateDevice(
            context: Context,
            additionalParameters: Map<String, String> = emptyMap(),
            result: ExternalUserAgentSessionResult
        ) = ExternalUserAgentAuthImpl(context).activateDevice(additionalParameters, result)


        /**
         * Opens the external avatar manager
         */
        fun externalAvatarManager(
            context: Context,
            darkMode: Boolean,
            onErrorCallback: (Throwable) -> Unit
        ) = ExternalUserAgentAuthImpl(
            context
        ).avatarManager(darkMode) { error ->
                onErrorCallback(error)
            }

        /**
         * Opens the external family manager
         */
        fun externalFamilyManager(
            context: Context,
            darkMode: Boolean,
            onErrorCallback: (Throwable) -> Unit
        ) = ExternalUserAgentAuthImpl(
            context
        ).familyManager(darkMode) { error ->
            onErrorCallback(error)
        }

        /**
         * This overload is the one the non-deprecated signIn forwards to. requestCode defaults to
         * null when omitted.
         */
        @Deprecated("")
        fun signIn(
            context: Context,
            parameters: AuthenticateParameters = AuthenticateParameters(),
            authenticateResult: AuthenticateResult,
            requestCode: String? = null,
        ) = ExternalUserAgentAuthImpl(context).signIn(
            parameters,
            authenticateResult,
            requestCode
        )

        /**
         * The Throws annotation makes Java callers handle UnsupportedEncodingException. Kotlin
         * callers are not forced to catch it.
         */
        @Suppress("unused")
        @Throws(UnsupportedEncodingException::class)
        fun requestUserData(
            context: Context,
            parameters: UserDataEnhancementParameters,
            result: ExternalUserAgentSessionResult
        ) = ExternalUserAgentAuthImpl(context).requestUserData(parameters, result)

        /**
         * This overload is the target of the non-deprecated signUp. It forwards to
         * ExternalUserAgentAuthImpl.signUp with the same three values.
         */
        @Deprecated("")
        fun signUp(
            context: Context,
            parameters: AuthenticateParameters = AuthenticateParameters(),
            authenticateResult: AuthenticateResult,
            requestCode: String? = null,
        ) = ExternalUserAgentAuthImpl(context).signUp(
            parameters,
            authenticateResult,
            requestCode
        )

        /*
        Usual call to perform an action
        */
        fun performAction(
            context: Context,
            parameters: PerformActionParameters = PerformActionParameters(),
            callback: (Result<GloboIdConnectTokens>) -> Unit,
        ) = OperationsImpl.create(context).performAction(parameters, callback)

        /**
         * authorizeAndProvision also calls this function whenever the service is not AUTHORIZED.
         */
        fun provision(
            context: Context,
            parameters: ProvisioningParameters,
            result: ExternalUserAgentSessionResult
        ) = ExternalUserAgentAuthImpl(context).provision(
            parameters,
            result
        )

        /**
         * Unlike userInfo, this does not call performAction first. It asks OperationsImpl for the
         * stored user directly.
         */
        fun storedUser(
            context: Context
        ) = OperationsImpl.create(context).storedUser()

        /**
         * Returns user information
         */
        fun userInfo(
            context: Context,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            userInfoCallback: (Result<GloboIDUser?>) -> Unit
        ) {
            // performAction runs first so a token result exists before asking for user info. A
            // token failure goes straight to the callback, and no user info request is made.
            performAction(context) { tokenResult ->
                tokenResult.fold(onSuccess = { tokens ->
                    OperationsImpl.create(context).userInfo(tokens, globoIdConnectThread, userInfoCallback)
                }, onFailure = { error ->
                    userInfoCallback(Result.failure(error))
                })
            }
        }

        /**
         * Returns whether the service is authorized for the user of not
         */
        fun authorize(
            context: Context,
            serviceID: Int = shared.globoIdSettings.serviceID,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            authorizeCallback: (Result<AuthorizeStatus>) -> Unit
        ) {
            // The token value is ignored on success, and OperationsImpl.authorize receives only
            // the service id, thread and callback. performAction acts as a gate. The default
            // serviceID is read from shared when the call is made, so it needs initialize.
            performAction(context) { tokenResult ->
                tokenResult.fold(onSuccess = {
                    OperationsImpl.create(context).authorize(serviceID, globoIdConnectThread, authorizeCallback)
                }, onFailure = { error ->
                    authorizeCallback(Result.failure(error))
                })
            }
        }

        /**
         * Returns the AEIDs of the given type authorized for the user
         */
        fun authorize(
            context: Context,
            aeidType: String,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            authZcallback: (Result<List<AEID>>) -> Unit
        ) {
            // This follows the same gate as the service authorize. On success only aeidType, the
            // thread and the callback are passed on, and a token failure goes to authZcallback.
            performAction(context) { tokenResult ->
                tokenResult.fold(onSuccess = {
                    OperationsImpl.create(context).authorize(aeidType, globoIdConnectThread, authZcallback)
                }, onFailure = { error ->
                    authZcallback(Result.failure(error))
                })
            }
        }

        /**
         * Returns the authorization of the given AEIDs of the given type
         */
        fun authorize(
            context: Context,
            aeidType: String,
            aeids: List<String>,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            authZcallback: (Result<List<AEID>>) -> Unit
        ) {
            // This is the same gate again. The aeids list is passed through unchanged, so an empty
            // list reaches OperationsImpl as is.
            performAction(context) { tokenResult ->
                tokenResult.fold(onSuccess = {
                    OperationsImpl.create(context).authorize(aeidType, aeids, globoIdConnectThread, authZcallback)
                }, onFailure = { error ->
                    authZcallback(Result.failure(error))
                })
            }
        }

        /**
         * Returns multi authorization for multiple services
         */
        fun multiAuthorize(
            context: Context,
            servicesIDs: List<Int>,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            multiAuthorizeCallback: (Result<Map<Int, AuthorizeStatus>>) -> Unit
        ) {
            // One token check covers all the service ids. A token failure produces a single
            // failure result instead of per-service statuses.
            performAction(context) { tokenResult ->
                tokenResult.fold(onSuccess = {
                    OperationsImpl.create(context).multiAuthorize(servicesIDs, globoIdConnectThread, multiAuthorizeCallback)
                }, onFailure = { error ->
                    multiAuthorizeCallback(Result.failure(error))
                })
            }
        }

        /**
         * Similar to authorize, but in this case is possible authorize and provision then continue session if user is an
         * authorized.
         */
        fun authorizeAndProvision(
            context: Context,
            parameters: ProvisioningParameters,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            result: ExternalUserAgentSessionResult
        ) = authorize(context, parameters.serviceID, globoIdConnectThread) { authorizeResult ->
            authorizeResult.fold(onSuccess = { status ->
                if (status == AuthorizeStatus.AUTHORIZED) {
                    // AUTHORIZED ends the flow with success and does not provision. An authorize
                    // failure goes to result.onFailure and does not provision either.
                    result.onSuccess()
                } else {
                    // Any status other than AUTHORIZED provisions with the same parameters and the
                    // same result. For example, if service 10 is not authorized, provisioning for
                    // 10 starts and reports to result.
                    provision(context, parameters, result)
                }
            }, onFailure = { error ->
                result.onFailure(error)
            })
        }

        /**
         * Return an instance of entitlements
         */
        fun entitlements(
            context: Context,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO
        ): EntitlementsService = EntitlementsServiceImpl.create(
            context,
            globoIdConnectThread = globoIdConnectThread
        )

        /**
         * Signs the user out
         */
        fun signOut(
            context: Context,
            globoIdConnectThread: GloboIdConnectThread = GloboIdConnectThread.IO,
            signOutCallback: (Result<Unit?>) -> Unit
        ) = OperationsImpl.create(context).signOut(globoIdConnectThread, signOutCallback)

        /**
         * Sends the user to activate devices
         */
        fun presentActivateDevices(
            fragmentActivity: FragmentActivity,
            additionalParameters: HashMap<String, String> = hashMapOf(),
            onErrorCallback : (Throwable) -> Unit
        ) {
            // FragmentActivity is a Context, so it is used both to obtain tokens and to launch the
            // activity.
            performAction(fragmentActivity) { tokenResult ->
                tokenResult.fold(onSuccess = { tokens ->
                    try {
                        // Decoding happens inside the try, so a token that cannot be decoded
                        // reaches onErrorCallback instead of being thrown
                        // from the callback.
                        AutoActivateDevicesActivity.initialize(
                            fragmentActivity,
                            additionalParameters,
                            shared.idTokenDecoder.decode(tokens)
                        )
                    } catch (err: Throwable) {
                        // Because Throwable is caught, failures from decode and from
                        // AutoActivateDevicesActivity.initialize both reach the caller instead of
                        // escaping the token callback.
                        onErrorCallback(err)
                    }
                }, onFailure = { error ->
                    onErrorCallback(error)
                })
            }
        }
    }
}
