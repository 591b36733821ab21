/*
 * Decides where the app goes after launch, while keeping the system splash screen up until the
 * activity finishes. onCreate fetches remote config and stores two flags. It then starts the
 * notification permission check, which ends in a call to the view model's checkIfUpdateIsNeeded,
 * and registers the observers. The view model's LiveData then either starts a Play Core in-app
 * update or asks checkNavigation for a destination. A finished or failed update also goes back to
 * checkNavigation. The flags must be set before notificationCheck runs, because the permission
 * path reads enableOnboardingTeamSelection.
 */
package com.selvoro.home

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.selvoro.baseviews.BaseActivity
import com.selvoro.domain.usecase.urban.UrbanRepository
import com.selvoro.core.globoid.GloboIdManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.urbanairship.UAirship
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import timber.log.Timber

class SplashActivity : BaseActivity() {

    private val notificationsRepository: UrbanRepository by inject()
    /**
     * Stays false until the remote config callback runs; onDestroy reads it to decide whether to
     * clear the view model store.
     */
    private var forceUpdate: Boolean = false
    /**
     * Also skips the notification permission prompt on Android 13 and above.
     */
    private var enableOnboardingTeamSelection: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        setActivityStyle()
        super.onCreate(savedInstanceState)

        // The listener runs whether the fetch succeeded or failed, so the flags take whatever
        // config values are active at that point.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            forceUpdate = firebaseRemoteConfig.getBoolean("enable_force_update")
            enableOnboardingTeamSelection =
                firebaseRemoteConfig.getBoolean("enable_onboarding_team_selection")

            // Observers are registered after the check starts. LiveData delivers its latest value
            // when an observer becomes active, so a value set before this point is not lost.
            notificationCheck(viewModel)
            // Forces light mode whatever the system setting is.
            setDarkMode(false)
            initObservers()
        }
    }

    private fun setActivityStyle() {
        // The condition is always true, so the splash stays on screen until the activity finishes.
        installSplashScreen().setKeepOnScreenCondition { true }
    }

    private fun shouldShowPersonalizationOnboarding(): Boolean {
        return shouldShowPersonalization() && viewModel.shouldShowPersonalizationOnboarding()
    }

    private fun shouldShowOnboardingTeamSelection(): Boolean {
        // Needs the remote flag on, no team chosen yet and the onboarding not marked done.
        return enableOnboardingTeamSelection && !viewModel.hasTeamSelected() && viewModel.shouldShowTeamSelectionOnboarding()
    }

    @VisibleForTesting
    internal fun checkNavigation(): NavigationEvent {
        // When relaunched from recents, the push extra and deep link of the original intent are ignored
        val fromHistory = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

        if (!fromHistory) {
            intent.extras?.let {
                val pushContentUri = it.getString("PUSH_CONTENT_URI")
                if (pushContentUri != null) {
                    // The extra is removed so a second call, such as after onActivityResult, does
                    // not reopen the same push. The deep link stays on the intent.
                    intent.removeExtra("PUSH_CONTENT_URI")
                    return NavigationEvent.OpenPushContent(pushContentUri)
                }
            }

            intent.data?.let {
                return NavigationEvent.OpenDeepLink(it.toString())
            }
        }
        // Each onboarding branch marks itself done before it returns, so it is shown only once.
        return when {
            sharedPreferences.getNotificationStatus() -> NavigationEvent.OpenPermission
            shouldShowPersonalizationOnboarding() -> {
                viewModel.setPersonalizationOnboardingToDone()
                NavigationEvent.OpenPersonalization
            }
            shouldShowOnboardingTeamSelection() -> {
                viewModel.setTeamSelectionOnboardingToDone()
                NavigationEvent.OpenOnboardingTeamSelection
            }
            else -> NavigationEvent.OpenHomeScreen
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Proceeds to navigation with any result code, whether the user accepted or cancelled the
        // update.
        if (requestCode == UPDATE_REQUEST_CODE) {
            viewModel.onInitializationFinished(checkNavigation())
        }
    }

    private fun initObservers() {
        viewModel.apply {
            updateTypeLiveData.observe(this@SplashActivity) { updateType ->
                updateApp(updateType)
            }
            justMoveOn.observe(this@SplashActivity) {
                onInitializationFinished(checkNavigation())
            }
            finishSplashScreen.observe(this@SplashActivity) {
                finish()
            }
            updatePreferenceEntities.observe(this@SplashActivity) { updatePreferenceEntities ->
                val user = GloboIdManager.getGloboIdUser(this@SplashActivity)
                user?.glbId?.let {
                    launch {
                        saveRemoveUserEntities(it, updatePreferenceEntities)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (forceUpdate) {
            // Drops every view model this activity holds, but only when the force update flag is
            // on.
            viewModelStore.clear()
        }
    }

    private fun updateApp(updateType: Int) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // An update that is already downloaded is completed first. An update the app started
        // earlier is resumed, and an available update of an allowed type is started. Any other
        // case tells the view model to move on. If the info request fails, navigation continues
        // through handleForceUpdateError.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
            when {
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    startUpdateFlow(appUpdateManager, appUpdateInfo, updateType)
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(updateType) -> {
                    startUpdateFlow(appUpdateManager, appUpdateInfo, updateType)
                }
                else -> {
                    viewModel.setJustMoveOn(true)
                }
            }
        }
            .addOnFailureListener { error ->
                handleForceUpdateError(error)
            }
    }

    private fun setDarkMode(modeStatus: Boolean?) {
        when (modeStatus) {
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            false -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @VisibleForTesting
    internal fun startUpdateFlow(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            // The result comes back in onActivityResult under UPDATE_REQUEST_CODE.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                this,
                UPDATE_REQUEST_CODE
            )
        } catch (error: IntentSender.SendIntentException) {
            handleForceUpdateError(error)
        }
    }

    private fun handleForceUpdateError(error: Exception) {
        // Update errors never block startup; the user is sent on to the normal destination.
        error.printStackTrace()
        Timber.e("A problem occurred on force update process. Let it go")
        viewModel.onInitializationFinished(checkNavigation())
    }

    private fun notificationCheck(model: SplashViewModel) {
        // From Android 13, notification permission is handled through Urban Airship. On older
        // versions the repository's current value is written back unchanged before the update
        // check. The team tag group check runs on every version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            notificationCheckUrban()
        } else {
            notificationsRepository.setUserNotificationsEnabled(notificationsRepository.isUserNotificationsEnabled())
            model.checkIfUpdateIsNeeded()
        }
        model.checkIfIsSlugTeamTagGroupSet()
    }

    private fun notificationCheckUrban() {
        if (enableOnboardingTeamSelection) {
            viewModel.checkIfUpdateIsNeeded()
        } else {
            val permissionsManager = UAirship.shared().permissionsManager
            // Prompts only while the status is NOT_DETERMINED. Every path, whether prompted or
            // not, ends in checkIfUpdateIsNeeded.
            permissionsManager.checkPermissionStatus(Permission.DISPLAY_NOTIFICATIONS) { permissionStatus ->
                if (permissionStatus == PermissionStatus.NOT_DETERMINED) {
                    permissionsManager.requestPermission(Permission.DISPLAY_NOTIFICATIONS) { permissionRequestResult ->
                        with(permissionRequestResult) {
                            val permission = this.permissionStatus.hasPermission()
                            notificationsRepository.setUserNotificationsEnabled(permission)
                        }

                        viewModel.checkIfUpdateIsNeeded()
                    }
                } else {
                    viewModel.checkIfUpdateIsNeeded()
                }
            }
        }
    }

    private fun PermissionStatus.hasPermission(): Boolean {
        return when (this) {
            // NOT_DETERMINED counts as not granted.
            PermissionStatus.GRANTED -> true
            PermissionStatus.DENIED, PermissionStatus.NOT_DETERMINED -> false
        }
    }

    /**
     * Koin creates this lazily on first access, which happens after super.onCreate.
     */
    private val viewModel by viewModel<SplashViewModel>()

    companion object {
        // Matched in onActivityResult to tell the update flow's result apart from other results.
        private const val UPDATE_REQUEST_CODE = 150
    }
}
