/*
 * Checks the Play in-app update service and starts the update flow on the given activity.
 * updateApp fetches update info asynchronously. On success it first completes an update that has
 * already downloaded. It then resumes an update that is already in progress, or starts a new one
 * when an update is available and the requested type is allowed. Failures in the lookup or in
 * launching the flow are printed and logged, not thrown.
 */
package com.selvoro.core.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import logging.Logger

object AppUpdateManager {
    /**
     * Request code passed to startUpdateFlowForResult; the activity's result handling receives the
     * outcome under this code.
     */
    private const val UPDATE_REQUEST_CODE = 150

    private fun handleForceUpdateError(error: Exception) {
        error.printStackTrace()
        Logger.d("A problem occurred on force update process. Let it go")
    }

    private fun startUpdateFlow(
        appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        activity: Activity,
    ) {
        try {
            // SendIntentException is caught here because it is thrown at once when the flow cannot
            // be launched.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, UPDATE_REQUEST_CODE)
        } catch (error: IntentSender.SendIntentException) {
            handleForceUpdateError(error)
        }
    }

    fun updateApp(
        updateType: Int,
        activity: Activity,
    ) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                // Runs for a DOWNLOADED install, and the checks below still run afterwards.
                appUpdateManager.completeUpdate()
            }
            // A resumed update skips isUpdateTypeAllowed, while a new one needs UPDATE_AVAILABLE
            // and an allowed type; if neither holds, nothing happens.
            val hasUpdate = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            when {
                hasUpdate -> startUpdateFlow(appUpdateManager, info, updateType, activity)
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(updateType) ->
                    startUpdateFlow(appUpdateManager, info, updateType, activity)
            }
        }.addOnFailureListener { error -> handleForceUpdateError(error) }
    }
}
