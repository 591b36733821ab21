/*
 * Starts the analytics, login, crash reporting, ad and push SDKs from one initialize call on a
 * singleton object. initialize runs its steps in a fixed order: analytics and Horizon settings,
 * ComScore, the GloboID manager and its user-change listener, tracing actions, Crashlytics, then
 * Commercial and Urban Airship with the current GloboID. The only shared state is the
 * isInitialized flag, which turns later calls into no-ops. After startup, changes to the logged
 * user go through the GloboID listener into ad targeting, Google user properties and the
 * Crashlytics user fields.
 */
package com.selvoro.baseviews

import android.content.Context
import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.selvoro.core.comscore.ComScoreManager
import com.selvoro.core.globoid.GloboIdLoggedUserCallback
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdEnvironment
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.GoogleUserManager
import com.selvoro.googletagmanager.tag.UserTracingLogActions
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.dortavik.analytics.AnalyticsProvider
import com.dortavik.analytics.model.HorizonSettings
import com.dortavik.commercial.Commercial
import com.dortavik.commercial.ads.utils.AdTargetingStore
import com.dortavik.commercial.ads.utils.CommercialUtils
import com.urbanairship.UAirship
import io.fabric.sdk.android.Fabric

object SdkManager {

    private const val LOCALE_LANG = "pt"
    private const val LOCALE_COUNTRY = "BR"
    private var isInitialized: Boolean = false

    fun initialize(context: Context, userManager: GoogleUserManager, googleTagManager: GoogleTagManager) {
        // The flag is set only after every step has finished, so a call that throws partway leaves
        // it false and a later call runs all the steps again.
        if (isInitialized) return
        //init horizon
        initHorizonClient(context)
        // init stetho
        initStethoLogger(context)
        // Init Timber Logger
        initTimberLogger()
        // init ComScoreManager
        initComScore(context)
        // init GloboIdManager
        initGloboIdManager(context, userManager)
        // init UserTracingLogActions
        initUserTracingLogActions(googleTagManager)

        initCrashlytics(context)

        // This read needs initGloboIdManager to have run first; with no logged user, loggedUserId
        // becomes "", not null.
        val globoIdUser = GloboIdManager.getGloboIdUser(context)
        val loggedUserId = globoIdUser?.globoID ?: ""
        // init Commercial
        setupCommercial(loggedUserId, context)
        // init Urban
        setupUrban(loggedUserId)

        isInitialized = true
    }

    private fun initUserTracingLogActions(googleTagManager: GoogleTagManager) {
        UserTracingLogActions(googleTagManager).initialize()
    }

    private fun initHorizonClient(context: Context) {

        // The same environment value goes to both AnalyticsProvider and HorizonClient, so the two
        // always share one setting.
        val horizonEnvironment = HorizonEnvironment.PROD
        AnalyticsProvider.init(
            context,
            false,
            HorizonSettings("ge", horizonEnvironment)
        )
        HorizonClient.useSettings(
            context,
            "ge", horizonEnvironment
        )

    }

    private fun initStethoLogger(context: Context) {
        // Not used in this build.
    }

    private fun initGloboIdManager(context: Context, userManager: GoogleUserManager) {

        val bundleId = context.packageName
        val urlScheme = Uri.parse("globoid-sdk-connect.com.globo.ge:/")

        // The 6911 here is also written to Crashlytics as SERVICE_ID in updateCrashLytics, so both
        // places must change together.
        GloboIdManager.initialize(
            context,
            bundleId,
            "GE",
            "YOUR_GLOBOID_CLIENT_SECRET",
            urlScheme,
            GloboIdEnvironment.valueOf("PROD"),
            6911
        )
        val globoIdUser = GloboIdManager.getGloboIdUser(context)
        // globoID is null when nobody is logged in, and in that case null is passed as is.
        userManager.setUserProperties(globoIdUser?.globoID)

        val globoIdUser1 = GloboIdManager.getGloboIdUser(context)
         // This is computed here and recomputed by the listener below when the user changes.
         var userIsLogged = !(globoIdUser1?.globoID.isNullOrBlank())

        // get anonymous id
        updateAnonymousId(context)

        // On each user change, the id is read again and sent to three places. For example, after a
        // logout getLoggedUserId gives null, so ad targeting gets (false, ""), user properties get
        // null and every Crashlytics field is cleared.
        GloboIdManager.addOnUserChangedListener {
            val loggedUser = GloboIdManager.getLoggedUserId(context)
            userIsLogged = !(GloboIdManager.getGloboIdUser(context)?.globoID.isNullOrBlank())
            AdTargetingStore.setUserSession(userIsLogged, loggedUser ?: "")
            userManager.setUserProperties(loggedUser)
            val user = GloboIdManager.getGloboIdUser(context)
            updateCrashLytics(user)
        }
    }

    private fun updateAnonymousId(context: Context) {
        GloboIdManager.getAnonymousUserId(context, object : GloboIdLoggedUserCallback {
            override fun getUserInfo(type: String, value: String, publicValue: String) {
                // The returned ids are not used.
            }
        })
    }

    private fun initCrashlytics(context: Context) {
        Fabric.with(context, Crashlytics())
    }

    private fun initTimberLogger() {
        // Not used in this build.
    }

    private fun initComScore(context: Context) {
        val bridge = SecurityBridge()
        val publisherSecret = bridge.comscorePublisherSecret
        val publisherId = bridge.comscorePublisherId
        val appName = bridge.comscoreAppName
        // ComScore starts only when all three bridge values are non-null; if any is null, the step
        // is skipped without a message.
        if (publisherSecret != null && publisherId != null && appName != null) {
            ComScoreManager.initialize(
                context,
                publisherSecret,
                publisherId,
                context.packageName
            )
        }

    }

    private fun setupCommercial(loggedUserId: String, context: Context) {
        // Commercial uses the same "ge" tenant string as the Horizon settings.
        Commercial.initialize(
            context,
            isProduction = false,
            tenant = "ge"
        )
    }

    /**
     * Every field falls back to "" when the user or the field is null, so a logout overwrites the
     * previous identity instead of leaving it in crash reports.
     */
    private fun updateCrashLytics(user: GloboIdUser?) {

        val userName = user?.name
        Crashlytics.setUserName(userName ?: "")
        val email = user?.email?.email
        Crashlytics.setUserEmail(email ?: "")
        val globoId = user?.globoID
        Crashlytics.setUserIdentifier(globoId ?: "")
        // SERVICE_ID is "6911" whenever a user object exists and "" when it is null.
        Crashlytics.setString("SERVICE_ID", user?.let {
            "6911"
        } ?: "")
    }

    private fun setupUrban(loggedUserId: String) {
        // The named user is set only here at startup; the user-change listener does not update it.
        UAirship.shared().namedUser.id = loggedUserId
    }
}
