/*
 * Covers sign-in and the account code behind it with four independent cases. The first goes
 * through the whole browser sign-in by hand. It registers a browser package, follows the intents
 * from settings to AuthorizationManagementActivity, fetches the sign-in page without following its
 * redirect, and hands the redirect to the app activity that resolves it. It then checks the user's
 * name, and after sign-out checks that the server refuses the old token. The other cases cover the
 * login flag, token lookup through another equally signed app's bound service, and the form of a
 * forced token refresh.
 */
package com.selvoro.settings

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import com.selvoro.core.globoid.data.GloboIdUserPreferences
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.globoid.connect.IRemoteSharedGloboIdConnectInfoService
import com.selvoro.globoid.connect.account.storage.AccountService
import com.selvoro.globoid.connect.account.storage.SharedGloboIdConnectInfoService
import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens
import com.selvoro.globoid.connect.events.domain.usecase.SendEventUseCase
import com.selvoro.globoid.connect.oauth.networking.oauth.OAuthHTTPService
import com.selvoro.globoid.connect.operation.performaction.PerformActionParameters
import com.selvoro.globoid.connect.operation.performaction.PerformActionServiceImpl
import com.selvoro.globoid.connect.tracking.domain.usecase.TrackUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.json.JSONObject
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.CompletableFuture

/**
 * Settings' profile row starts the sign-in; the stand-in's sign-in page accepts the user, and settings then show the
 * user's name. Signing out from its row ends the session: settings offer the sign-in again and the old token is refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest : AppJobTest() {

    @Test
    fun signedInUserNameShows() {
        // Without an activity that takes http and https VIEW intents, the sign-in would find no
        // browser for its page.
        installBrowser()
        val home = AppHost.startHome("signin-home")
        val settings = AppHost.tap(home, AVATAR, "signin-settings")
        AppHost.press(settings, SIGN_IN)
        AppHost.run()
        val app = RuntimeEnvironment.getApplication()
        // The start intent is looked for on settings first, then on the application, since either
        // may have sent it.
        val start = shadowOf(settings).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // Robolectric does not launch started activities, so the management activity is built by
        // hand from that intent.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, start).setup()
        AppHost.run()
        // The browser opens the sign-in page; the stand-in accepts its user and redirects back to the app.
        val page = shadowOf(management.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        val connection = URL(page.data.toString()).openConnection() as HttpURLConnection
        // With redirects off, the reply stays a redirect, and its Location header becomes the
        // browsable VIEW intent a browser would send back.
        connection.instanceFollowRedirects = false
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // The system hands the redirect to the activity whose filter takes it.
        val receiver = app.packageManager.resolveActivity(callback, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val received = Robolectric.buildActivity(Class.forName(receiver) as Class<Activity>, callback.setClassName(app, receiver)).setup().get()
        // The management activity goes through pause and stop, receives the passed-on intent
        // through newIntent, then restarts and resumes, as when the browser hands back.
        management.pause().stop().newIntent(shadowOf(received).nextStartedActivity).restart().start().resume()
        AppHost.follow(management.get(), "signin-done")
        repeat(2) { AppHost.run() }
        AppHost.save(settings, "signin-settings-after")
        // The first user of users.json is the one the stand-in's sign-in page accepts.
        val users = JSONObject(File("stubs/server/data/users.json").readText())
        // Reads info.name of the user under the first key. A missing key throws JSONException and
        // fails the test.
        val name = users.getJSONObject(users.keys().next()).getJSONObject("info").getString("name")
        assertTrue(AppHost.texts(settings.window.decorView).contains(name))

        // Sign-out from its row, confirmed in the dialog: settings offer the sign-in again, and the server refuses the old token.
        val token = GloboIdManager.getGloboIdUser(settings)!!.accessToken!!
        // A 200 here shows that the token was valid, so the later 401 comes from the sign-out
        // itself.
        assertEquals(200, userInfo(token))
        // The row opens a confirmation dialog, and its "Sair" button ends the session.
        AppHost.tap(settings, "Sair da conta", "signout-confirm")
        AppHost.tap(settings, "Sair", "signout-done")
        repeat(2) { AppHost.run() }
        AppHost.save(settings, "signout-settings")
        assertTrue(AppHost.texts(settings.window.decorView).contains(SIGN_IN))
        assertEquals(401, userInfo(token))
    }

    /** The login flag reads back as set as soon as setting it has returned. */
    @Test
    fun loginFlagReadsAsSet() = runBlocking {
        val preferences = GloboIdUserPreferences(RuntimeEnvironment.getApplication())
        // Each test gets a new application, so the flag starts false.
        assertFalse(preferences.getIsUserLogged().first())
        preferences.setUserLoggedIn(true)
        assertTrue(preferences.getIsUserLogged().first())
    }

    /** Tokens that another app signed like this one keeps are found, though the app's own store, answering first, has none. */
    @Test
    fun tokensKeptByAnotherSignedAppAreFound() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val other = ComponentName(OTHER_APP, "$OTHER_APP.SharedInfo")
        pm.installPackage(PackageInfo().apply { packageName = OTHER_APP })
        @Suppress("DEPRECATION")
        listOf(app.packageName, OTHER_APP).forEach { pm.getInternalMutablePackageInfo(it).signatures = arrayOf(Signature(byteArrayOf(2))) }
        pm.addServiceIfNotPresent(other)
        // A query for the SHARED_INFO action now finds the service in OTHER_APP as well as the
        // app's own.
        pm.addIntentFilterForService(other, IntentFilter(SHARED_INFO))
        val own = ComponentName(app, SharedGloboIdConnectInfoService::class.java)
        // Returns "tokens" for every key and ignores writes.
        val otherStore = object : IRemoteSharedGloboIdConnectInfoService.Stub() {
            override fun getPid() = 0
            override fun get(key: String?) = "tokens"
            override fun set(key: String?, value: String?) = Unit
        }
        val ownStore = Robolectric.buildService(SharedGloboIdConnectInfoService::class.java).create().get().onBind(Intent(SHARED_INFO))
        mapOf(own to ownStore, other to otherStore).forEach { (component, store) ->
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(SHARED_INFO).setComponent(component), component, store)
        }
        val answer = CompletableFuture<String?>()
        SharedGloboIdConnectInfoService.get(app, "tokens_for_app", object : SharedGloboIdConnectInfoService.OnValueFoundCallback {
            override fun onResult(value: String?) { answer.complete(value) }
            // An error completes the future with its message, so a failure shows its text in the
            // assertion.
            override fun onError(e: Exception) { answer.complete(e.message) }
        })
        AppHost.run()
        // getNow gives "no answer" when no callback ran during AppHost.run, which fails the test
        // with that text.
        assertEquals("tokens", answer.getNow("no answer"))
    }

    /** A forced refresh sends the caller's additional refresh parameters along with the grant. */
    @Test
    fun refreshSendsAdditionalParameters() {
        val app = AppHost.start("", "refresh-first-run")
        // An expiration time of 0 is paired with forceRefresh below.
        val tokens = GloboIdConnectTokens(idToken = "id", accessToken = "access", refreshToken = "refresh", accessTokenExpirationTime = 0)
        val account = object : AccountService {
            override fun addAccountFromGloboTokens(tokens: GloboIdConnectTokens) = Unit
            override fun getGloboTokensFromAccount(callback: (Result<GloboIdConnectTokens>) -> Unit) = callback(Result.success(tokens))
            override suspend fun getGloboTokensFromAccount() = tokens
            override fun removeGloboAccounts() = Unit
        }
        val sent = mutableMapOf<String, String>()
        // Records every form field of the request, then fails with IOException, so only what was
        // sent is checked. The execute callback is empty.
        val http = object : OAuthHTTPService {
            override fun request(request: okhttp3.Request, callback: (Result<okhttp3.Response>) -> Unit) {
                val form = request.body as FormBody
                (0 until form.size).forEach { sent[form.name(it)] = form.value(it) }
                callback(Result.failure(IOException("offline")))
            }
        }
        PerformActionServiceImpl(account, http, sendEvent = SendEventUseCase.get(app), track = TrackUseCase.get(app))
            .execute(PerformActionParameters(forceRefresh = true, additionalRefreshParameters = mapOf("origin" to "home"))) {}
        // The refresh token from the account and the caller's extra "origin" field go in the same
        // form.
        assertEquals("refresh", sent["refresh_token"])
        assertEquals("home", sent["origin"])
    }

    /** The status of the sign-in's userinfo (under the token's issuer) asked with [token]. */
    private fun userInfo(token: String): Int {
        // Base64url-decodes the middle part of the JWT and reads its iss claim. A token with no
        // dot throws IndexOutOfBoundsException.
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1])))
        val connection = URL(claims.getString("iss") + "/protocol/openid-connect/userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // responseCode sends the request and returns its status, such as 200 while the token is
        // valid or 401 after sign-out.
        return connection.responseCode
    }

    /** A browser, as a device has one, so that the sign-in can open its page. */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = BROWSER
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(byteArrayOf(1)))
        })
        val component = ComponentName(BROWSER, "$BROWSER.Browser")
        pm.addActivityIfNotPresent(component)
        // A VIEW filter with DEFAULT and BROWSABLE for http and https, which a browsable web
        // intent needs to resolve.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * AVATAR and SIGN_IN are visible texts that the taps and checks match. SHARED_INFO is the
     * action for both stores' bind intents.
     */
    companion object {
        private const val AVATAR = "usuário"
        private const val SIGN_IN = "Acesse sua conta"
        private const val BROWSER = "org.example.browser"
        private const val OTHER_APP = "org.example.sister"
        private const val SHARED_INFO = "com.selvoro.globoid.account.SharedGloboIdConnectInfoService.START"
    }
}
