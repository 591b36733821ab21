package com.selvoro.core.globoid.manager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import com.selvoro.core.globoid.callback.GloboIdAuthorizeCallback
import com.selvoro.core.globoid.callback.GloboIdLogoutCallback
import com.selvoro.core.globoid.callback.GloboIdTokensCallback
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.data.GloboIdSharedPreferences
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus
import com.selvoro.core.globoid.model.GloboIdEnvironment
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.globoid.model.ServiceProvisionData
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.core.model.GloboIdProductSettings
import com.selvoro.globoid.connect.externaluseragentauth.ExternalUserAgentSessionResult
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.globoid.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningEnvironment
import com.selvoro.globoid.connect.externaluseragentauth.provision.ProvisioningParameters
import com.selvoro.globoid.connect.mobile.GloboIDConnect
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.identification.TokenType
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A class for manage GloboId login, register and logout.
 */
object GloboIdManager {

	private val LOG_TAG: String = GloboIdManager::class.java.simpleName

	/**
	 * Used when initialize gets no globoIdService, and by the renewTokens fallback.
	 */
	const val DEFAULT_SERVICE_ID = 6911

	const val GLOBO_OIDC_REDIRECT_URI = "sdk-connect.com.example.app:/"

	const val GLOBO_OIDC_REDIRECT_URI_DEV = "sdk-connect.com.example.app.qa:/"

	private const val EXCEPTION_GET_COMPATIBILITY_USER = "Error occurred while retrieving Compatibility USER."

	private val onInitializedListenerList = mutableListOf<() -> Unit>()
	private val onUserChangedListenerList = mutableListOf<() -> Unit>()

	private var isInitialized = false

	private var serviceID: Int = 0

	/**
	 * Initializes the GloboIDConnect SDK.
	 *
	 * @param appId own client application id.
	 * @param productName name of product.
	 * @param clientId client id issued for GloboIDConnect
	 * @param redirectUri url to return to own client application
	 * @param environment GloboId environment
	 *
	 * @see [GLOBO_OIDC_REDIRECT_URI]
	 * @see [GLOBO_OIDC_REDIRECT_URI_DEV]
	 */
	fun initialize(
		context: Context,
		appId: String,
		productName: String,
		clientId: String,
		redirectUri: Uri,
		environment: GloboIdEnvironment,
		globoIdService: Int = DEFAULT_SERVICE_ID
	) {
		serviceID = globoIdService
		val settings = GloboIdConnectSettings(
			appId = appId,
			productSettings = GloboIdProductSettings(productName),
			clientID = clientId,
			redirectUri = redirectUri,
			environment = environment.toGloboIDEnvironment(),
			serviceID = globoIdService
		)
		GloboIDConnect.initialize(context, settings)
		// Set before the compatibility lookup, so getGloboIdUser consults the SDK from here on.
		isInitialized = true
		callOnInitialized()
		// Asynchronous: when userInfo returns, the stored user is replaced and listeners are
		// notified.
		getCompatibilityUser(context)
	}

	/**
	 * Checks whether the user is authorized on own client application or not.
	 *
	 * @param callback to receive response.
	 *
	 * @see GloboIdAuthorizeCallback
	 */
	fun isUserAuthorized(context: Context, serviceId: Int, callback: GloboIdAuthorizeCallback) {
		// Tokens are refreshed with performAction first. If that fails, authorize is never called
		// and only onError is invoked.
		GloboIDConnect.performAction(context, PerformActionParameters(true)) { result ->
			result.exceptionOrNull()?.also {
				callback.onError(it)
			} ?: GloboIDConnect.authorize(context, serviceId) { result ->
				result.exceptionOrNull()?.also {
					callback.onError(it)
				} ?: run {
					callback.onSuccess(GloboIdAuthorizeStatus.fromAuthorizeStatus(result.getOrThrow()))
				}
			}
		}
	}

	/**
	 * Checks whether the user is logged in the own client application or not.
	 */
	fun isUserLogged(context: Context): Boolean {
		return getSharedPref(context).user != null
	}

	/**
	 * Authenticates the user with OpenID Connect through GloboIDConnect.
	 *
	 * @param context context to launch authentication screen
	 * @param callback Callback to receive the user or errors
	 *
	 * @see GloboIdUserCallback
	 */
	fun login(context: Context, callback: GloboIdUserCallback) {
		val parameters = AuthenticateParameters(
			scopes = arrayOf("profile", "openid", "glbid"),
			additionalParameters = mapOf("acr_values" to "login")
		)

		GloboIDConnect.signIn(
			context = context,
			parameters = parameters,
			authenticateResult = object : AuthenticateResult() {
				override fun onAuthenticate(globoIdConnectTokens: GloboIdConnectTokens) {
					// Tokens from this sign-in are attached to the user that getUserInfo saves to
					// preferences.
					getUserInfo(context, callback, false, globoIdConnectTokens.glbId, globoIdConnectTokens.accessToken, globoIdConnectTokens.idToken)


					globoIdConnectTokens.glbId?.let {
						HorizonClient.setLoggedUser(context, TokenType.GLBID, it)
					}

					// If the SDK has no stored user, setUserId receives null and the analytics
					// user id is cleared.
					val user = GloboIDConnect.storedUser(context)

					val userId = user?.globoID

					FirebaseAnalytics.getInstance(context).setUserId(userId)
				}

				override fun onCancel() {
					callback.onCancel()
				}

				override fun onFailure(error: Throwable) {
					callback.onError(error)
				}
			}
		)
	}

	/**
	 * Signs out and clears the last stored user from local storage.
	 *
	 * @param activity The activity
	 * @param callback notified when the sign-out completes.
	 *
	 * @see GloboIdLogoutCallback
	 */
	fun logout(activity: Activity, callback: GloboIdLogoutCallback) {
		// The preference user is cleared before signOut starts, so isUserLogged returns false
		// immediately.
		getSharedPref(activity).user = null

		// The result is not inspected, so success is reported and the user is cleared however
		// signOut ends.
		GloboIDConnect.signOut(activity) { result ->
			updateUser(activity, null)
			callback.onSuccess()
			HorizonClient.removeLoggedUser(activity)
		}
	}

	fun performAction(context: Context, forceRefresh: Boolean = false, callback: GloboIdUserCallback) {
		GloboIDConnect.performAction(context, PerformActionParameters(forceRefresh = forceRefresh)) { result ->
			result.exceptionOrNull()?.also { e ->
				if (e !is NotAuthenticatedException) run {
					Logger.logError(e)
				}
				callback.onError(e)
			} ?: run {
				val tokens = result.getOrThrow()

				val user = GloboIDConnect.storedUser(context)

				val globoIdUser = user?.let { GloboIdUser(it, tokens.glbId, tokens.accessToken, tokens.idToken) }

				updateUser(context, globoIdUser)
				if (globoIdUser != null) {
					callback.onSuccess(globoIdUser)
				} else {
					callback.onError(NotAuthenticatedException())
				}
			}
		}
	}

	/**
	 * Registers the user through GloboIDConnect.
	 *
	 * @param context context to launch authentication screen
	 * @param callback Callback to receive the user or errors
	 *
	 * @see GloboIdUserCallback
	 */
	fun signup(context: Context, callback: GloboIdUserCallback) {
		val parameters = AuthenticateParameters(
			scopes = arrayOf("profile", "openid", "glbid"),
			additionalParameters = mapOf("acr_values" to "login")
		)

		GloboIDConnect.signUp(
			context = context,
			parameters = parameters,
			authenticateResult = object : AuthenticateResult() {
				override fun onAuthenticate(globoIdConnectTokens: GloboIdConnectTokens) {
					getUserInfo(context, callback, false, globoIdConnectTokens.glbId, globoIdConnectTokens.accessToken, globoIdConnectTokens.idToken)

					globoIdConnectTokens.glbId?.let {
						HorizonClient.setLoggedUser(context, TokenType.GLBID, it)
					}
				}

				override fun onCancel() {
					callback.onCancel()
				}

				override fun onFailure(error: Throwable) {
					callback.onError(error)
				}
			}
		)
	}

	/**
	 * Gets the logged {@link GloboIdUser} from local storage, falling back to the user stored by GloboIDConnect.
	 *
	 * @param context Context for getting user info from local storage
	 * @return {@link GloboIdUser} from local storage
	 */
	fun getGloboIdUser(context: Context): GloboIdUser? {
		// Before initialize runs, only the preferences are consulted. After it, a stored
		// preference user is returned as is. Otherwise a user is built from the SDK's stored user,
		// and its token fields come from preferences, which held no user when first read.
		// Exceptions are logged and the value read first is returned.
		var ret = getSharedPref(context).user
		if (isInitialized) {
			try {
				ret = if (ret != null) {
					getSharedPref(context).user
				} else {
					GloboIDConnect.storedUser(context)?.let {
						GloboIdUser(it, getSharedPref(context).user?.glbId,
							getSharedPref(context).user?.accessToken,
							getSharedPref(context).user?.tokenId)
					}
				}
			}catch (e: Exception){
				Logger.logErrorWithMessage(e, "getGloboIdUser: ")
			}
		}
		return ret
	}

	fun renewTokens(context: Context, callback: GloboIdTokensCallback) {
		// When already initialized, the callback receives the refreshed tokens before the stored
		// user is rewritten.
		if (isInitialized) {
			GloboIDConnect.performAction(context, PerformActionParameters(forceRefresh = true)) { result ->
				result.exceptionOrNull()?.also {
					callback.onError(it)
				} ?: run {
					val tokens = result.getOrThrow()
					callback.onSuccess(tokens)

					val user = GloboIDConnect.storedUser(context)

					val globoIdUser = user?.let { GloboIdUser(it, tokens.glbId, tokens.accessToken, tokens.idToken) }

					updateUser(context, globoIdUser)
				}
			}
		} else {
			// Initializes with product "GE", the production environment and the default service
			// id. In this branch the preference user is not updated after the refresh.
			initialize(context, context.packageName, "GE", "CLIENT_ID_PLACEHOLDER", Uri.parse(GLOBO_OIDC_REDIRECT_URI), GloboIdEnvironment.PROD, DEFAULT_SERVICE_ID)
			isInitialized = true
			GloboIDConnect.performAction(context, PerformActionParameters(forceRefresh = true)) { result ->
				result.exceptionOrNull()?.also {
					callback.onError(it)
				} ?: run {
					callback.onSuccess(result.getOrThrow())
				}
			}
		}
	}

	/**
	 * A new GloboIdSharedPreferences is created on every call.
	 */
	fun getSharedPref(context: Context) = GloboIdSharedPreferences(context)

	private fun getCompatibilityUser(context: Context) {
		GloboIDConnect.userInfo(context) { result ->
			result.exceptionOrNull()?.apply {
				Log.e(LOG_TAG, EXCEPTION_GET_COMPATIBILITY_USER, this)
			} ?: run {
				val compatibilityUser = result.getOrThrow() ?: return@run
				// userInfo yields only the profile, so tokens already saved in preferences are
				// carried over into the new user.
				val glbId = getSharedPref(context).user?.glbId
				val accessToken = getSharedPref(context).user?.accessToken
				val tokenId = getSharedPref(context).user?.tokenId
				updateUser(context, GloboIdUser(compatibilityUser, glbId, accessToken, tokenId))
			}
		}
	}

	private fun getUserInfo(context: Context, callback: GloboIdUserCallback, forceUpdate: Boolean = false, glbId: String? = null, accessToken: String? = null, tokenId: String? = null) {
		//Look for the user stored by Connect SDK
		val storedUser = GloboIDConnect.storedUser(context)
		// login and signup pass false, so the network is used only when the SDK has no stored
		// user.
		if (storedUser == null || forceUpdate) {
			try{
				// If it is the first time calling user data then it will be fetched in network
				GloboIDConnect.userInfo(context) { result ->
					result.exceptionOrNull()?.also {
						callback.onError(it)
					} ?: run {
						val user = GloboIdUser(result.getOrThrow() ?: return@run callback.onError(NotAuthenticatedException()), glbId, accessToken, tokenId)
						updateUser(context, user)
						callback.onSuccess(user)
					}
				}
			}catch (e: Throwable){
				callback.onError(e)
			}
		} else {
			val user = GloboIdUser(storedUser, glbId, accessToken, tokenId)
			updateUser(context, user)
			callback.onSuccess(user)
		}
	}

	/**
	 * Provisions the given service id, suspending until the provisioning flow ends.
	 */
	suspend fun doProvisionServiceId(context: Context, serviceId: Int): ServiceProvisionData {

		// Resumes the continuation once, with the outcome of the provisioning flow. Each callback
		// checks isActive so that a coroutine that was cancelled or already resumed is not resumed
		// again. Cancellation and failure are returned as a ServiceProvisionData with false, not
		// thrown; failure carries error.message, which may be null.
		return suspendCancellableCoroutine {continuation ->
			val parameters = ProvisioningParameters(
				serviceId = serviceId,
				environment = ProvisioningEnvironment.LOGIN
			)
			GloboIDConnect.authorizeAndProvision(context, parameters, result = object : ExternalUserAgentSessionResult() {
				override fun onCancel() {
					super.onCancel()
					if (continuation.isActive) {
						continuation.resume(ServiceProvisionData(false, null))
					}
				}

				override fun onFailure(error: Throwable) {
					super.onFailure(error)
					if (continuation.isActive) {
						continuation.resume(ServiceProvisionData(false, error.message))
					}
				}

				override fun onSuccess() {
					super.onSuccess()
					if (continuation.isActive) {
						continuation.resume(ServiceProvisionData(true, null))
					}
				}
			})
		}

	}
	fun associateCarrier(context: Context, serviceId: Int) {
		val parameters = ProvisioningParameters(
			serviceId = serviceId,
			environment = ProvisioningEnvironment.GSATMULTI
		)
		// The flow's outcome is not observed, because the callback object overrides nothing.
		GloboIDConnect.authorizeAndProvision(context, parameters, result = object : ExternalUserAgentSessionResult() {})
	}

	private fun updateUser(context: Context, user: GloboIdUser?) {
		getSharedPref(context).user = user
		callOnUserChanged()
	}

	private fun callOnInitialized() {
		// Iterates over a copy, so a listener may add or remove listeners while being called.
		onInitializedListenerList.toList().forEach { onInitialized ->
			onInitialized()
		}
	}

	fun callOnUserChanged() {
		// Iterates over a copy, so a listener may remove itself during the call.
		onUserChangedListenerList.toList().forEach { onUserChanged ->
			onUserChanged()
		}
	}

	/**
	 * Add the specified listener to the list of listeners that will be invoked when the user is updated.
	 *
	 * @param callback to receive response.
	 */
	fun addOnUserChangedListener(callback: () -> Unit) = onUserChangedListenerList.add(callback)

	/**
	 * Remove the specified listener from the list of listeners that will be invoked when the user is updated.
	 *
	 * @param callback to receive response.
	 */
	fun removeOnUserChangedListener(callback: () -> Unit) = onUserChangedListenerList.remove(callback)
}
