/*
 * Sets up third-party SDKs behind an isInitialized flag: the Horizon client, ComScore, user
 * tracing log actions and the Commercial SDK. Calls after a complete run return at once. The
 * Commercial setup gets the Globo ID of the logged-in user, or otherwise the anonymous public id
 * kept in shared preferences.
 */
package com.selvoro.core

import android.content.Context
import com.selvoro.core.comscore.ComScoreManager
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.tag.UserTracingLogActions
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.dortavik.commercial.Commercial

object SdkManager {
    /**
     * Set only after every step of initialize has finished. If a step throws partway through, the
     * flag stays false and the next call runs all the steps again.
     */
    private var isInitialized = false

    fun initialize(
        context: Context,
        googleTagManager: GoogleTagManager,
    ) {
        if (isInitialized) return

        initHorizonClient(context)
        initTimberLogger()
        initComScore(context)
        initUserTracingLogActions(googleTagManager)

        val user = GloboIdManager.getGloboIdUser(context)
        // With no logged-in user, the anonymous public value from shared preferences is used
        // instead; setupCommercial accepts a nullable id.
        val userId = user?.globoID ?: GloboIdManager.getSharedPref(context).anonymousIdPublicValue

        setupCommercial(userId, context)

        isInitialized = true
    }

    private fun initCrashlytics(context: Context) {
    }

    private fun initUserTracingLogActions(googleTagManager: GoogleTagManager) {
        UserTracingLogActions(googleTagManager).initialize()
    }

    private fun initHorizonClient(context: Context) {
        HorizonClient.useSettings(
            context,
            "ge",
            HorizonEnvironment.PROD,
        )
    }

    private fun initComScore(context: Context) {
        val securityBridge = SecurityBridge()
        // If any of the three SecurityBridge values is null, this method returns early and leaves
        // ComScore uninitialized, while the remaining steps of initialize still run.
        val publisherSecret = securityBridge.comscorePublisherSecret ?: return
        val publisherId = securityBridge.comscorePublisherId ?: return
        val appName = securityBridge.comscoreAppName ?: return
        val packageName = context.packageName
        ComScoreManager.initialize(context, publisherSecret, publisherId, packageName)
    }

    private fun initTimberLogger() {
    }

    private fun setupCommercial(loggedUserId: String?, context: Context) {
        Commercial.a.f(
            context,
            loggedUserId,
            true,
            "ge",
            Integer.parseInt("13574"),
        )
    }

}
