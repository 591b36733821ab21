/*
 * Wraps the GloboID Connect SDK and the Horizon identity client in one singleton that an Android
 * app uses to sign users in, sign up, sign out, refresh tokens, provision and check service
 * authorization, and load web pages with a GLBID cookie. Most operations take the SDK's callback
 * results and either store tokens and the user in GloboIdSharedPreferences or map them to the
 * app's own callback interfaces. Several suspend functions adapt those callbacks into coroutines
 * with suspendCancellableCoroutine. State is shared through the isInitialized flag, two listener
 * lists and the preference keys "userGLBID", "userAccessToken", "userTokenId" and "globoUser".
 * initialize must run before getGloboIdUser returns anything, and actions queued with
 * executeWhenInitialized wait for it.
 */
package com.selvoro.core.globoid

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView

import com.selvoro.globoid.data.GloboIdSharedPreferences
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
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementField
import com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement.UserDataEnhancementParameters
import com.selvoro.globoid.connect.mobile.GloboIDConnect
import com.selvoro.globoid.connect.oauth.exception.NotAuthenticatedException
import com.selvoro.globoid.connect.operation.authorize.AuthorizeStatus
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.identification.TokenType
import com.selvoro.horizonclient.identification.provider.IdentityReadyListener
import com.selvoro.horizonclient.identification.provider.IdentityDetailsReadyListener

import com.google.gson.reflect.TypeToken
import com.selvoro.globoid.connect.core.GloboIdConnectThread
import timber.log.Timber

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

@Suppress("TooManyFunctions")
object GloboIdManager {

    /**
     * Upper bound in milliseconds for the Horizon anonymous user request in getAnonymousUserId;
     * when it passes, the callback's onTimeOut is used instead of onReady or onError.
     */
    private const val TIMEOUT_HORIZON_REQUEST: Long = 3000 // 3 seconds

    private const val GLOBO_ID_COOKIE_EXPIRATION_DATE_PATTERN = "EEE, dd-MMM-yyyy HH:mm:ss z"
    private const val GLOBO_ID_COOKIE_DOMAIN = ".portal.example"
    private const val GLOBO_ID_COOKIE_NAME = "GLBID"
    private const val GLOBO_ID_COOKIE_PATH = "/"
    private const val GLOBO_ID_COOKIE_EXPIRATION_DAYS = 90

    /**
     * Service id checked by checkWebAuthorization; when it is authorized, it is stored as a string
     * under SERVICE_ID.
     */
    private const val PREMIERE_WEB_SERVICE_ID_OTT = 6661
    /**
     * Service id checked by checkCarrierAuthorization; isPremiereAuthorized tries it before the
     * web one.
     */
    private const val PREMIERE_TV_OPERATOR_SERVICE_ID = 6760

    /**
     * Used as the service id by initialize when none is given, and by renewTokens when it has to
     * initialize on its own.
     */
    const val DEFAULT_SERVICE_ID = 6911
    private var serviceID = 0
    /**
     * Preference key under which the authorization checks store the id of the premiere service
     * that was found to be authorized.
     */
    const val SERVICE_ID = "SERVICE_ID"

    const val GLOBO_OIDC_REDIRECT_URI = "globoid-sdk-connect.com.globo.ge:/"
    const val GLOBO_OIDC_REDIRECT_URI_DEV = "globoid-sdk-connect.com.globo.ge.qa:/"

    private const val EXCEPTION_GET_COMPATIBILITY_USER = "Error occurred while retrieving Compatibility USER."
    private const val EXCEPTION_GET_USER_INFO = "Error occurred while retrieving GloboId User Info."

    /**
     * Actions queued by executeWhenInitialized while initialize has not yet run; callOnInitialized
     * runs them in the order they were added.
     */
    private val onInitializedListenerList = mutableListOf<() -> Unit>()
    private fun addOnInitializedListener(callback: () -> Unit) {
        onInitializedListenerList.add(callback)
    }

    /**
     * Observers notified after every updateUser call, which covers login, signup, logout and user
     * info reloads, and after Horizon returns an anonymous id.
     */
    private val onUserChangedListenerList = mutableListOf<() -> Unit>()
    fun addOnUserChangedListener(callback: () -> Unit) {
        onUserChangedListenerList.add(callback)
    }
    fun removeOnUserChangedListener(callback: () -> Unit) {
        onUserChangedListenerList.remove(callback)
    }
    /**
     * Runs each observer synchronously on the calling thread, in the order they were registered.
     */
    internal fun callOnUserChanged() {
        onUserChangedListenerList.forEach {
            it()
        }
    }
    internal val LOG_TAG = GloboIdManager::class.java.simpleName

    /**
     * Becomes true only in initialize. getGloboIdUser returns null while it is false, and
     * renewTokens checks it to decide whether to initialize first.
     */
    private var isInitialized = false

    fun initialize(
        context: Context,
        appId: String,
        productName: String,
        clientId: String,
        redirectUri: Uri,
        environment: GloboIdEnvironment,
        globoIdService: Int = DEFAULT_SERVICE_ID
    ) {
        // Keeps the service id given to the latest initialize call.
        serviceID = globoIdService

        val globoIdConnectSettings = GloboIdConnectSettings(
            appId = appId,
            serviceID = globoIdService,
            clientID = clientId,
            productSettings = GloboIdProductSettings(
                productName = productName
            ),
            redirectUri = redirectUri,
            environment = environment.toGloboIDEnvironment()
        )
        // The SDK is initialized before isInitialized is set and before the queued listeners run,
        // so an action queued with executeWhenInitialized can already call into GloboIDConnect.
        GloboIDConnect.initialize(context, globoIdConnectSettings)
        isInitialized = true
        // Queued actions run synchronously inside initialize. The list is not cleared, so calling
        // initialize again runs the same actions again.
        callOnInitialized()
        // Loads the user asynchronously once the SDK is ready, so the cached "globoUser" entry and
        // the observers are refreshed at startup.
        getCompatibilityUser(context)
    }

    /**
     * Fetches user info from the SDK and, on success with a non-null user, combines it with the
     * stored GLBID, access token and token id before saving it through updateUser. A null user
     * leaves the stored data as it is because of return@fold. A failure is only logged.
     */
    private fun getCompatibilityUser(context: Context) {
        GloboIDConnect.userInfo(context) { result ->
            result.fold(
                onSuccess = { compatibilityUser ->
                    updateUser(
                        context,
                        GloboIdUser(
                            globoIdUser = compatibilityUser ?: return@fold,
                            glbId = getGlbid(context),
                            accessToken = getAccessToken(context),
                            tokenId = getTokenId(context)
                        )
                    )
                },
                onFailure = { error ->
                    Log.e(LOG_TAG, EXCEPTION_GET_COMPATIBILITY_USER, error)
                }
            )
        }
    }

    /**
     * Saves the user as "globoUser" and passes its globoID to updateGloboId. logout calls it with
     * null. Observers are notified after both writes, so a listener that reads the preferences
     * sees the new values.
     */
    internal fun updateUser(context: Context, globoIdUser: GloboIdUser?) {
        getSharedPref(context).apply {
            set("globoUser", globoIdUser)
            updateGloboId(globoIdUser?.globoID)
        }
        callOnUserChanged()
    }

    internal fun updateTokenId(context: Context, tokenId: String?) {
        getSharedPref(context).set("userTokenId", tokenId)
    }

    internal fun updateGlbId(context: Context, glbId: String?) {
        getSharedPref(context).set("userGLBID", glbId)
    }

    fun updateAccesstoken(context: Context, accessToken: String?) {
        getSharedPref(context).set("userAccessToken", accessToken)
    }

    /**
     * Builds a GloboIdUser from the SDK user and the three tokens stored in preferences. The
     * tokens are read before branching, so login and signup must write them first. When the SDK
     * already holds a user and needReloadInfo is false, that user is returned synchronously with
     * no network call. Otherwise userInfo is requested, and a null user there is reported as
     * NotAuthenticatedException. Both paths go through updateUser, which saves the user and
     * notifies observers, before the callback's onSuccess.
     */
    internal fun getUserInfo(context: Context, callback: GloboIdUserCallback, needReloadInfo: Boolean = false) {
        val globoIdUser = GloboIDConnect.storedUser(context)
        val glbId = getSharedPref(context).get("userGLBID")
        val accessToken = getSharedPref(context).get("userAccessToken")
        val tokenId = getSharedPref(context).get("userTokenId")

        if (globoIdUser != null && !needReloadInfo) {
            val response = GloboIdUser(
                globoIdUser = globoIdUser,
                glbId = glbId,
                accessToken = accessToken,
                tokenId = tokenId
            )
            updateUser(context, response)
            callback.onSuccess(response)
        } else {
            // Handles exceptions thrown by the userInfo call itself; those reach callback.onError
            // after being logged.
            try {
                Log.e(LOG_TAG, "GetUserInfo")
                GloboIDConnect.userInfo(context) { result ->
                    result.fold(
                        onSuccess = { user ->
                            val globoIdUser = GloboIdUser(user ?: return@fold callback.onError(NotAuthenticatedException()), glbId, accessToken, tokenId)
                            Log.e(LOG_TAG, "GetUserInfo user email: " + globoIdUser.email)
                            updateUser(context, globoIdUser)
                            callback.onSuccess(globoIdUser)
                        },
                        onFailure = { error ->
                            Log.e(LOG_TAG, "GetUserInfo Error: " + error.message)
                            Log.e(LOG_TAG, EXCEPTION_GET_USER_INFO, error)
                            callback.onError(error)
                        }
                    )
                }
            } catch (error: Throwable) {
                Log.e(LOG_TAG, EXCEPTION_GET_USER_INFO, error)
                callback.onError(error)
            }
        }
    }

    /**
     * Adapts authorizeAndProvision for the LOGIN environment into a suspend call. Success resumes
     * with (true, null), cancel with (false, null), and failure with (false, error message).
     */
    suspend fun doProvisionServiceId(
        context: Context,
        serviceId: Int
    ): ServiceProvisionData {
        return suspendCancellableCoroutine { continuation ->
            val provisioningParameters = ProvisioningParameters(
                serviceId = serviceId,
                environment = ProvisioningEnvironment.LOGIN
            )
            GloboIDConnect.authorizeAndProvision(
                context,
                provisioningParameters,
                GloboIdConnectThread.IO,
                object : ExternalUserAgentSessionResult() {
                    override fun onSuccess() {
                        super.onSuccess()
                        // The isActive checks stop a resume after the caller's coroutine was
                        // cancelled or after a result was already delivered.
                        if (continuation.isActive) {
                            continuation.resume(ServiceProvisionData(true, null))
                        }
                    }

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
                }
            )
        }
    }

    /**
     * Forces a token refresh first and asks the SDK to authorize serviceId only after the refresh
     * succeeds. The AuthorizeStatus is mapped through GloboIdAuthorizeStatus.fromAuthorizeStatus.
     * A failure at either step goes to callback.onError.
     */
    fun isUserAuthorized(
        context: Context,
        serviceId: Int,
        callback: GloboIdAuthorizeCallback
    ) {
        GloboIDConnect.performAction(context, PerformActionParameters(forceRefresh = true)) { result ->
            result.fold(
                onSuccess = {
                    GloboIDConnect.authorize(context, serviceId) { authorizeResult ->
                        authorizeResult.fold(
                            onSuccess = { authorizeStatus ->
                                callback.onSuccess(GloboIdAuthorizeStatus.fromAuthorizeStatus(authorizeStatus))
                            },
                            onFailure = { error ->
                                callback.onError(error)
                            }
                        )
                    }
                },
                onFailure = { error ->
                    callback.onError(error)
                }
            )
        }
    }

    /**
     * Creates a new GloboIdSharedPreferences wrapper on every call; every read and write in this
     * object goes through it.
     */
    fun getSharedPref(context: Context): GloboIdSharedPreferences = GloboIdSharedPreferences(context)

    /**
     * Starts a coroutine on Dispatchers.IO and returns at once. The Horizon request gets
     * TIMEOUT_HORIZON_REQUEST ms. On success, the id is stored in preferences as both the public
     * and the private value and observers are notified. On error or timeout, the callback gets the
     * last stored ids, or empty strings when none are stored.
     */
    fun getAnonymousUserId(
        context: Context,
        callback: GloboIdLoggedUserCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            withTimeout(TIMEOUT_HORIZON_REQUEST) {
                // The continuation resumes with an empty lambda only to end the wait; its value is
                // not used.
                suspendCancellableCoroutine<() -> Unit> { continuation ->
                    HorizonClient
                        .getAnonymousUser(context, object : IdentityDetailsReadyListener {
                            override fun onReady(type: String, anonymousUserId: String, userId: String) {
                                // The callback is called before the ids are written to
                                // preferences.
                                callback.getUserInfo(type, anonymousUserId, anonymousUserId)
                                getSharedPref(context).apply {
                                    updateAnonymousIdPublicValue(anonymousUserId)
                                    updateAnonymousId(anonymousUserId)
                                }
                                callOnUserChanged()
                                if (continuation.isActive) {
                                    continuation.resume {}
                                }
                            }

                            override fun onError(e: Exception) {
                                Timber.d(e)
                                val id = getSharedPref(context).getAnonymousId().orEmpty()
                                val publicId = getSharedPref(context).getAnonymousIdPublicValue().orEmpty()
                                callback.onError(e, id, publicId)
                                if (continuation.isActive) {
                                    continuation.resume {}
                                }
                            }
                        })
                    // A cause is present only when the coroutine was cancelled, for example when
                    // withTimeout expires after 3000 ms without onReady or onError. A normal
                    // resume passes null and skips this block.
                    continuation.invokeOnCancellation { e ->
                        if (e != null) {
                            // The request was cancelled, e.g. by the timeout.
                            val id = getSharedPref(context).getAnonymousId().orEmpty()
                            val publicId = getSharedPref(context).getAnonymousIdPublicValue().orEmpty()
                            callback.onTimeOut(e, id, publicId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the logged user from Horizon only when a GLBID is stored; with no GLBID, Horizon is
     * left as it is.
     */
    fun setAnonymousUserToHorizon(context: Context) {
        getGlbid(context)?.let {
            HorizonClient.removeLoggedUser(context)
        }
    }

    /**
     * Registers the stored GLBID with Horizon as a TokenType.GLBID token; with no GLBID, nothing
     * is sent.
     */
    fun setLoggedUserToHorizon(context: Context) {
        getGlbid(context)?.let {
            HorizonClient.setLoggedUser(context, TokenType.GLBID, it)
        }
    }

    // Fetches the HSID from Horizon; resolves to an empty string on error.
    suspend fun getHorizonHsid(context: Context): String {
        return suspendCancellableCoroutine { continuation ->
            HorizonClient
                .getHsid(context, object : IdentityReadyListener {
                    override fun onReady(type: String, hsid: String) {
                        // Resumes only while the caller still waits, so a late Horizon answer
                        // after cancellation is dropped.
                        if (continuation.isActive) {
                            continuation.resume(hsid)
                        }
                    }

                    override fun onError(e: Exception) {
                        Timber.d(e)
                        if (continuation.isActive) {
                            continuation.resume("")
                        }
                    }
                })
        }
    }

    /**
     * Returns null until initialize has run. It then prefers the user the SDK currently holds,
     * combined with the stored tokens. When the SDK holds none, it falls back to the JSON cached
     * under "globoUser", read through a TypeToken because the generic type would otherwise be
     * lost. Any exception during this is logged and gives null.
     */
    fun getGloboIdUser(context: Context): GloboIdUser? {
        return if (isInitialized) {
            try {
                GloboIDConnect.storedUser(context)?.let {
                    GloboIdUser(
                        globoIdUser = it,
                        glbId = getGlbid(context),
                        accessToken = getAccessToken(context),
                        tokenId = getTokenId(context)
                    )
                } ?: getSharedPref(context).get<GloboIdUser?>(
                    "globoUser",
                    null,
                    object : TypeToken<GloboIdUser>() {}.type
                )
            } catch (e: Exception) {
                Timber.e(e, "getGloboIdUser: ")
                null
            }
        } else {
            null
        }
    }

    /**
     * The GLBID written by login, signup and performAction; null when none was stored.
     */
    internal fun getGlbid(context: Context): String? {
        return getSharedPref(context).get("userGLBID")
    }

    internal fun getTokenId(context: Context): String? {
        return getSharedPref(context).get("userTokenId")
    }

    internal fun getAccessToken(context: Context): String? {
        return getSharedPref(context).get("userAccessToken")
    }

    /**
     * Null when the manager is not initialized or no user is stored, because it goes through
     * getGloboIdUser.
     */
    fun getLoggedUserId(context: Context): String? {
        return getGloboIdUser(context)?.globoID
    }

    private fun callOnInitialized() {
        onInitializedListenerList.forEach {
            it()
        }
    }

    /**
     * Runs the action at once when initialize has already run; otherwise it is queued and runs
     * inside the next initialize call.
     */
    fun executeWhenInitialized(action: () -> Unit) {
        if (isInitialized) {
            action()
        } else {
            addOnInitializedListener(action)
        }
    }

    /**
     * Depends on getGloboIdUser, so it is false before initialize even when a user was saved
     * earlier.
     */
    fun isUserLogged(context: Context): Boolean {
        return getGloboIdUser(context) != null
    }

    /**
     * Checks only the stored GLBID and does not need initialization, unlike isUserLogged.
     */
    fun isUserLoggedByGloboId(context: Context) = !(getSharedPref(context).get("userGLBID")).isNullOrEmpty()

    /**
     * Clears the stored token id first, so the check below finds it empty and the token is fetched
     * through performAction. The coroutine resumes in onDone, after the tokens are stored. On
     * failure, the result is the cleared value, null.
     */
    suspend fun getGloboTokenIdUser(activity: Activity): String? {
        getSharedPref(activity.baseContext).set("userTokenId", null)
        return if (!getSharedPref(activity.baseContext).get("userTokenId").isNullOrEmpty()) {
            getSharedPref(activity.baseContext).get("userTokenId")
        } else {
            coroutineScope {
                suspendCancellableCoroutine<String?> { continuation ->
                    performAction(activity, false, object : GloboIdUserCallback {
                    }) {
                        if (continuation.isActive) {
                            continuation.resume(getTokenId(activity.baseContext))
                        }
                    }
                }
            }
        }
    }

    /**
     * When the manager is not initialized, it first initializes with the package name as appId,
     * product "GE", the PROD environment and DEFAULT_SERVICE_ID. It then forces a token refresh
     * and sends the SDK tokens or the error to the callback.
     */
    fun renewTokens(context: Context, callback: GloboIdTokensCallback) {
        if (!isInitialized) {
            val packageName = context.packageName
            initialize(
                context,
                appId = packageName,
                productName = "GE",
                clientId = "YOUR_GLOBOID_CLIENT_ID",
                redirectUri = Uri.parse(GLOBO_OIDC_REDIRECT_URI),
                environment = GloboIdEnvironment.PROD,
                globoIdService = DEFAULT_SERVICE_ID
            )
            isInitialized = true
            GloboIDConnect.performAction(context, PerformActionParameters(true)) { result ->
                result.fold(
                    onSuccess = { globoIdTokens ->
                        callback.onSuccess(globoIdTokens)
                    },
                    onFailure = { error ->
                        callback.onError(error)
                    }
                )
            }
        } else {
            // The callback receives the tokens before the new access token is written to
            // preferences.
            GloboIDConnect.performAction(context, PerformActionParameters(true)) { result ->
                result.fold(
                    onSuccess = { globoIdTokens ->
                        callback.onSuccess(globoIdTokens)
                        updateAccesstoken(context, globoIdTokens.accessToken)
                    },
                    onFailure = { error ->
                        callback.onError(error)
                    }
                )
            }
        }
    }

    /**
     * Starts the SDK sign-in with the "login" scope. On success, the GLBID, access token and id
     * token are stored before getUserInfo runs, because getUserInfo reads them from preferences to
     * build the user that reaches callback.onSuccess. Cancel and failure go straight to the
     * callback.
     */
    fun login(context: Context, callback: GloboIdUserCallback) {
        GloboIDConnect.signIn(
            context,
            AuthenticateParameters(scopes = arrayOf("login")),
            object : AuthenticateResult() {
                override fun onAuthenticate(tokens: GloboIdConnectTokens) {
                    getSharedPref(context).set("loggedIn", true)
                    // Stores the globoID of the user the SDK holds at the moment authentication
                    // succeeds; null when it holds none.
                    getSharedPref(context).set("userGloboIdUrban", GloboIDConnect.storedUser(context)?.globoID)
                    updateGlbId(context, tokens.glbId)
                    updateAccesstoken(context, tokens.accessToken)
                    updateTokenId(context, tokens.idToken)
                    getUserInfo(context, callback)
                    // Horizon is told about the user only when the SDK returned a GLBID.
                    tokens.glbId?.let {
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
     * Follows the same flow as login, but through the SDK sign-up screen and without storing
     * "userGloboIdUrban".
     */
    fun signup(context: Context, callback: GloboIdUserCallback) {
        GloboIDConnect.signUp(
            context,
            AuthenticateParameters(scopes = arrayOf("login")),
            object : AuthenticateResult() {
                override fun onAuthenticate(tokens: GloboIdConnectTokens) {
                    getSharedPref(context).set("loggedIn", true)
                    Log.e(LOG_TAG, "onAuthenticate")

                    updateGlbId(context, tokens.glbId)
                    Log.e(LOG_TAG, "onAuthenticate token updated")
                    updateAccesstoken(context, tokens.accessToken)
                    Log.e(LOG_TAG, "onAuthenticate token updated")
                    updateTokenId(context, tokens.idToken)
                    Log.e(LOG_TAG, "onAuthenticate tokenID updated")

                    getUserInfo(context, callback)
                    tokens.glbId?.let {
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
     * The "loggedIn" flag is cleared before the SDK sign-out starts. After sign-out completes, the
     * cached user is removed and observers are notified through updateUser, then the callback is
     * called and Horizon drops the logged user.
     */
    fun logout(activity: Activity, callback: GloboIdLogoutCallback) {
        getSharedPref(activity).set("loggedIn", false)
        GloboIDConnect.signOut(activity) {
            updateUser(activity, null)
            callback.onSuccess()
            HorizonClient.removeLoggedUser(activity)
        }
    }

    /**
     * Provisions serviceId in the LOGIN environment, then reloads the user with needReloadInfo
     * true. This forces a userInfo request even when the SDK already holds a user, so the callback
     * gets data fetched after provisioning.
     */
    fun registerValidation(context: Context, serviceId: Int, callback: GloboIdUserCallback) {
        val provisioningParameters = ProvisioningParameters(
            serviceId = serviceId,
            environment = ProvisioningEnvironment.LOGIN
        )
        GloboIDConnect.provision(context, provisioningParameters, object : ExternalUserAgentSessionResult() {
            override fun onSuccess() {
                getUserInfo(context, callback, needReloadInfo = true)
            }

            override fun onCancel() {
                callback.onCancel()
            }

            override fun onFailure(error: Throwable) {
                callback.onError(error)
            }
        })
    }

    /**
     * On success the three tokens are stored and the callback is not called, so it only hears
     * about failures. NotAuthenticatedException is passed on without being logged. onDone runs
     * after either outcome.
     */
    fun performAction(
        activity: Activity,
        needReloadInfo: Boolean = false,
        callback: GloboIdUserCallback,
        onDone: () -> Unit = {}
    ) {
        // needReloadInfo becomes the SDK's forceRefresh flag. Tokens are written through
        // activity.baseContext. onDone runs after the fold, so it always sees the tokens already
        // stored on success.
        GloboIDConnect.performAction(activity, PerformActionParameters(forceRefresh = needReloadInfo)) { result ->
            result.fold(
                onSuccess = { globoIdTokens ->
                    updateGlbId(activity.baseContext, globoIdTokens.glbId)
                    updateAccesstoken(activity.baseContext, globoIdTokens.accessToken)
                    updateTokenId(activity.baseContext, globoIdTokens.idToken)
                },
                onFailure = { error ->
                    if (error !is NotAuthenticatedException) {
                        Timber.d(error)
                    }
                    callback.onError(error)
                }
            )
            onDone()
        }
    }

    fun requestUserDetailedData(context: Context, callback: GloboIdUserCallback) {
        // Refreshes tokens first, then asks the SDK for address, birthdate and gender. After the
        // user completes that screen, getUserInfo runs with the default needReloadInfo, so a user
        // the SDK already holds is returned without calling userInfo.
        GloboIDConnect.performAction(context, PerformActionParameters(forceRefresh = true)) { result ->
            result.fold(
                onSuccess = { _ ->
                    val userDataEnhancementParameters = UserDataEnhancementParameters(
                        listOf(
                            UserDataEnhancementField.ADDRESS,
                            UserDataEnhancementField.BIRTHDATE,
                            UserDataEnhancementField.GENDER
                        )
                    )
                    GloboIDConnect.requestUserData(
                        context,
                        userDataEnhancementParameters,
                        object : ExternalUserAgentSessionResult() {
                            override fun onSuccess() {
                                getUserInfo(context, callback)
                            }

                            override fun onCancel() {
                                callback.onCancel()
                            }

                            override fun onFailure(error: Throwable) {
                                callback.onError(error)
                            }
                        }
                    )
                },
                onFailure = { error ->
                    callback.onError(error)
                }
            )
        }
    }

    /**
     * Starts carrier provisioning in the GSATMULTI environment on the SDK's IO thread. The result
     * object overrides nothing, so success, cancel and failure are not passed back to the caller.
     */
    fun associateCarrier(context: Context, serviceId: Int) {
        val provisioningParameters = ProvisioningParameters(
            serviceId = serviceId,
            environment = ProvisioningEnvironment.GSATMULTI
        )
        GloboIDConnect.authorizeAndProvision(
            context,
            provisioningParameters,
            GloboIdConnectThread.IO,
            object : ExternalUserAgentSessionResult() {}
        )
    }

    fun checkCarrierAuthorization(
        activity: Activity,
        globoIdCarrierServiceAuth: GloboIdCarrierServiceAuth
    ) {
        // Counts as authorized only when the call succeeds with AuthorizeStatus.AUTHORIZED. A
        // failure or any other status goes to onCarrierNotAuthorized. The preference is written
        // only in the authorized case and after the listener runs.
        GloboIDConnect.authorize(activity, PREMIERE_TV_OPERATOR_SERVICE_ID) { result ->
            if (result.isSuccess && result.getOrNull() == AuthorizeStatus.AUTHORIZED) {
                globoIdCarrierServiceAuth.onCarrierAuthorized()
                getSharedPref(activity).set(SERVICE_ID, PREMIERE_TV_OPERATOR_SERVICE_ID.toString())
            } else {
                globoIdCarrierServiceAuth.onCarrierNotAuthorized()
            }
        }
    }

    fun checkWebAuthorization(activity: Activity, globoIdWebServiceAuth: GloboIdWebServiceAuth) {
        // Uses the same rule as the carrier check, but with the web OTT service id and the web
        // listener.
        GloboIDConnect.authorize(activity, PREMIERE_WEB_SERVICE_ID_OTT) { result ->
            if (result.isSuccess && result.getOrNull() == AuthorizeStatus.AUTHORIZED) {
                globoIdWebServiceAuth.onWebAuthorized()
                getSharedPref(activity).set(SERVICE_ID, PREMIERE_WEB_SERVICE_ID_OTT.toString())
            } else {
                globoIdWebServiceAuth.onWebNotAuthorized()
            }
        }
    }

    /**
     * Thanks to ||, the web check runs only when the carrier check returns false. When both would
     * pass, only the carrier id is stored under SERVICE_ID.
     */
    suspend fun isPremiereAuthorized(activity: Activity): Boolean {
        return isPremiereAuthorizedByCarrier(activity) || isPremiereAuthorizedByWeb(activity)
    }

    private suspend fun isPremiereAuthorizedByCarrier(activity: Activity): Boolean {
        // Turns the carrier listener into a Boolean result: authorized resumes with true, not
        // authorized with false.
        return suspendCancellableCoroutine { continuation ->
            checkCarrierAuthorization(activity, object : GloboIdCarrierServiceAuth {
                override fun onCarrierAuthorized() {
                    continuation.resume(true)
                }

                override fun onCarrierNotAuthorized() {
                    continuation.resume(false)
                }
            })
        }
    }

    private suspend fun isPremiereAuthorizedByWeb(activity: Activity): Boolean {
        // Turns the web listener into a Boolean result: authorized resumes with true, not
        // authorized with false.
        return suspendCancellableCoroutine { continuation ->
            checkWebAuthorization(activity, object : GloboIdWebServiceAuth {
                override fun onWebAuthorized() {
                    continuation.resume(true)
                }

                override fun onWebNotAuthorized() {
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * Builds the GLBID cookie from the current user, or with an empty value when there is none.
     * The cookie is written and flushed into the WebView cookie store before loadUrl, so the first
     * request for the page can carry it.
     */
    fun loadUrlWithGlbIdCookie(webView: WebView, url: String, extraHeaders: Map<String, String> = emptyMap()) {
        val cookieString = getGloboIdUser(webView.context)?.glbId.orEmpty().buildGlbIdCookie()
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // A static CookieManager setting, so it applies to every WebView in the app, not only
            // this one.
            CookieManager.setAcceptFileSchemeCookies(true)
            setAcceptThirdPartyCookies(webView, true)
            setCookie(GLOBO_ID_COOKIE_DOMAIN, cookieString)
            flush()
        }
        webView.loadUrl(url, extraHeaders)
    }

    /**
     * Turns the receiver string into a Set-Cookie style value that expires
     * GLOBO_ID_COOKIE_EXPIRATION_DAYS days from now, for example "GLBID=abc; expires=<date 90 days
     * ahead>; domain=.portal.example; path=/; ".
     */
    private fun String.buildGlbIdCookie(): String {
        val cookieDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, GLOBO_ID_COOKIE_EXPIRATION_DAYS)
        }
        // Formats the date with the device's default locale and time zone through
        // SimpleDateFormat.
        val dateFormat = SimpleDateFormat(GLOBO_ID_COOKIE_EXPIRATION_DATE_PATTERN, Locale.getDefault())
        return "$GLOBO_ID_COOKIE_NAME=$this; " +
            "expires=${dateFormat.format(cookieDate.time)}; " +
            "domain=$GLOBO_ID_COOKIE_DOMAIN; " +
            "path=$GLOBO_ID_COOKIE_PATH; "
    }
}
