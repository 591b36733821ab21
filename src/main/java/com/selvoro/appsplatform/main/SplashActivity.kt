/*
 * Keeps the system splash screen visible until startup work ends, then picks the first screen to
 * open. onCreate installs the splash screen, registers observers on SplashViewModel and starts a
 * coroutine that initializes Firebase. When that initialization returns, justMoveOn is set to
 * true, whether or not it failed. That value releases the splash keep-on condition and triggers
 * checkNavigation, whose NavigationEvent goes to the view model. A finishSplashScreen emission
 * closes the activity.
 */
package com.selvoro.appsplatform.main

import com.selvoro.home.NavigationEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selvoro.appsplatform.main.utils.checkNotificationStorage
import com.selvoro.core.BaseActivity
import com.selvoro.core.globoabmanager.GloboAbManager
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager
import com.selvoro.core.googletagmanager.utils.FirebaseUtils
import com.selvoro.core.theme.NewThemeProvider
import com.selvoro.core.utils.extensions.awaitAll
import com.urbanairship.UAirship
import logging.Logger
import java.util.Calendar
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    internal val viewModel by viewModel<SplashViewModel>()
    private val globoAbManager by inject<GloboAbManager>()
    private val newThemeProvider by inject<NewThemeProvider>()
    private lateinit var splashScreen: SplashScreen

    private fun checkNavigation(): NavigationEvent {
        // Push content and deep links are ignored when the app is relaunched from recents
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            val pushContentUri = intent.extras?.getString("PUSH_CONTENT_URI")
            if (pushContentUri != null) {
                intent.removeExtra("PUSH_CONTENT_URI")
                return NavigationEvent.OpenPushContent(pushContentUri)
            }
            val data = intent.data
            if (data != null) {
                return NavigationEvent.OpenDeepLink(data.toString())
            }
        }
        // Branches are checked in order: notification permission, then personalization onboarding,
        // then home. Onboarding is marked done before its event is returned.
        return if (sharedPreferences.getNotificationStatus()) {
            NavigationEvent.OpenPermission
        } else if (shouldShowPersonalizationOnboarding()) {
            viewModel.setPersonalizationOnboardingToDone()
            NavigationEvent.OpenPersonalization
        } else {
            NavigationEvent.OpenHomeScreen
        }
    }

    private fun initObservers() {
        viewModel.justMoveOn.observe(this, {
            val navigationEvent = checkNavigation()
            viewModel.onInitializationFinished(navigationEvent, this)
        })

        viewModel.finishSplashScreen.observe(this, {
            finish()
        })

        viewModel.updatePreferenceEntities.observe(this, { preferenceEntities ->
            viewModel.launch {
                // Prefers the GloboId user id and falls back to the anonymous id. Saving is
                // skipped when both give null.
                val username = (
                    GloboIdManager.getGloboIdUser(this@SplashActivity)?.globoID
                        ?: HorizonManager.getAnonymousUserId(this@SplashActivity).publicValue
                    )
                if (username != null) {
                    viewModel.saveRemoveUserEntities(username, preferenceEntities)
                }
            }
        })
    }

    private suspend fun initializeApp() {
        // The finally block sets justMoveOn after a timeout, an exception or success alike. This
        // lets the splash condition release and navigation run even when initialization fails.
        supervisorScope {
            try {
                awaitAll(
                    { initializeFirebase() }
                )
            } catch (timeoutException: TimeoutCancellationException) {
                Logger.d(timeoutException)
            } catch (exception: Exception) {
                Logger.d(exception)
            } finally {
                viewModel.setJustMoveOn(true)
            }
        }
    }

    private suspend fun initializeFirebase() {
        runSafely("FirebaseInit") {
            FirebaseUtils.initialize(this).await()
        }
    }

    /**
     * Swallows any Exception from block and logs it with taskName. A failing task therefore does
     * not reach initializeApp's catch clauses.
     */
    private suspend fun runSafely(
        taskName: String,
        block: suspend () -> Unit
    ) {
        try {
            block()
        } catch (exception: Exception) {
            Logger.e(exception, "Splash task %s failed", taskName)
        }
    }

    private fun setUrbanAttributes() {
        // The first_open attribute gets the current time and is written only for users the view
        // model reports as not veteran.
        if (!viewModel.isUserVeteran()) {
            UAirship.shared().channel.editAttributes().setAttribute("first_open", Calendar.getInstance().time).apply()
        }
    }

    private fun setupSplashScreenCondition() {
        // The splash API re-evaluates this lambda. The splash stays while justMoveOn is false or
        // not yet set.
        splashScreen.setKeepOnScreenCondition {
            viewModel.justMoveOn.value != true
        }
    }

    private fun shouldShowPersonalizationOnboarding(): Boolean =
        viewModel.shouldShowPersonalizationOnboarding()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate.
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        HorizonManager.clearHorizonHSid(this)
        setupSplashScreenCondition()
        initObservers()
        viewModel.updateWidgetNow()
        checkNotificationStorage(this)

        setUrbanAttributes()

        // These steps run after initializeApp has already set justMoveOn, so navigation may start
        // before remote config, theme and AB setup finish. If the fetch fails, await throws and
        // the later steps are skipped.
        launch {
            initializeApp()
            firebaseRemoteConfig.fetchAndActivate().await()
            newThemeProvider.initialApplyTheme()
            globoAbManager.setupGloboAB()
        }
    }

    /**
     * Runs on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setupQualtrics()
        viewModel.checkIfIsSlugTeamTagGroupSet()
    }
}
