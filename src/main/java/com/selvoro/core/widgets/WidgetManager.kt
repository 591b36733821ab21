/*
 * Turns the cached team data into display states for the square and rectangle widgets, and drives
 * their refresh through WorkManager. Both state getters map the same TeamDataStore flow, so a save
 * or clear there reaches every collector. Updates run on UpdateWidgetsWorker, either as a unique
 * periodic job that needs a network and is tagged and named with UPDATE_WORK_TAG, or as an
 * untagged one-time job from updateNow. updateAll redraws every instance of both widgets. The
 * remote-config flag decides both the periodic enqueue policy and whether redraws are serialized
 * by a mutex.
 */
package com.selvoro.core.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.glance.appwidget.updateAll
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selvoro.core.widgets.components.model.TeamData
import com.selvoro.core.widgets.components.rectangle.RectangleWidget
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetState
import com.selvoro.core.widgets.components.square.SquareWidget
import com.selvoro.core.widgets.components.square.SquareWidgetState
import com.selvoro.core.widgets.worker.UpdateWidgetsWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

private const val WORKER_UPDATE_WIDGETS = "UpdateWidgetsWorker"

class WidgetManager(
    private val context: Context,
    private val teamDataStore: TeamDataStore,
) : KoinComponent {
    /**
     * Scope for the fire-and-forget check in scheduleUpdateIfNeeded. SupervisorJob keeps one
     * failed launch from cancelling later ones, and nothing in this class ever cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Held only while the flag is on, so two updateAll calls on this instance redraw one after the
     * other rather than interleaving.
     */
    private val updateMutex = Mutex()
    private val firebaseRemoteConfig: FirebaseRemoteConfig by inject()
    /**
     * Read from remote config once, on first use; values fetched later don't change it for the
     * lifetime of this instance.
     */
    private val fixSolutionSqlConnectionEnabled: Boolean by lazy {
        firebaseRemoteConfig.getBoolean("fix_solution_sql_connection_enabled")
    }

    /**
     * Non-null data with a match becomes Match and without one becomes Stagnation. Null becomes
     * EmptyState; the store emits null when the saved id is 0 or less. The rebuilt TeamData passes
     * no updatedAt.
     */
    fun getRectangleWidgetState(): Flow<RectangleWidgetState> {
        return teamDataStore.teamDataFlow.map { teamData: TeamData? ->
            teamData?.let {
                if (it.match != null)
                    RectangleWidgetState.Match(
                        data = TeamData(
                            id = it.id,
                            name = it.name,
                            color = it.color,
                            teamColor = it.teamColor,
                            url = it.url,
                            shieldUrl = it.shieldUrl,
                            match = it.match,
                        )
                    )
                else
                    RectangleWidgetState.Stagnation(
                        data = TeamData(
                            id = it.id,
                            name = it.name,
                            color = it.color,
                            teamColor = it.teamColor,
                            url = it.url,
                            shieldUrl = it.shieldUrl,
                        )
                    )
            } ?: RectangleWidgetState.EmptyState
        }
    }

    /**
     * Same mapping as the rectangle state, producing SquareWidgetState variants instead.
     */
    fun getSquareWidgetState(): Flow<SquareWidgetState> {
        return teamDataStore.teamDataFlow.map { teamData: TeamData? ->
            teamData?.let {
                if (it.match != null)
                    SquareWidgetState.Match(
                        data = TeamData(
                            id = it.id,
                            name = it.name,
                            color = it.color,
                            teamColor = it.teamColor,
                            url = it.url,
                            shieldUrl = it.shieldUrl,
                            match = it.match,
                        )
                    )
                else
                    SquareWidgetState.Stagnation(
                        data = TeamData(
                            id = it.id,
                            name = it.name,
                            color = it.color,
                            teamColor = it.teamColor,
                            url = it.url,
                            shieldUrl = it.shieldUrl,
                        )
                    )
            } ?: SquareWidgetState.EmptyState
        }
    }

    /**
     * Bridges WorkManager's future to a coroutine, with the listener running on the main thread.
     * Returns true only if some work with the tag is ENQUEUED or RUNNING, so blocked, finished or
     * cancelled work counts as absent. A failed or cancelled query also yields false.
     */
    suspend fun isWorkScheduled(tag: String): Boolean = suspendCancellableCoroutine { continuation ->
        val workManager = WorkManager.getInstance(context)
        val workInfosFuture = workManager.getWorkInfosByTag(tag)

        workInfosFuture.addListener({
            if (workInfosFuture.isDone && !workInfosFuture.isCancelled) {
                try {
                    val workInfos = workInfosFuture.get()
                    val isScheduled = workInfos.any { workInfo ->
                        workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING
                    }
                    continuation.resume(isScheduled)
                } catch (e: Exception) {
                    continuation.resume(false)
                }
            } else {
                continuation.resume(false)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun scheduleUpdate() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 15 minutes is WorkManager's minimum periodic interval.
        val work = PeriodicWorkRequestBuilder<UpdateWidgetsWorker>(
            WIDGET_UPDATE_FREQUENCY_MINUTES, TimeUnit.MINUTES
        )
            .addTag(UPDATE_WORK_TAG)
            .setConstraints(constraints)
            .build()

        // UPDATE_WORK_TAG serves as both tag and unique name. KEEP leaves an existing job
        // untouched, while UPDATE swaps this request's spec into the existing one.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                UPDATE_WORK_TAG,
                if (fixSolutionSqlConnectionEnabled) {
                    ExistingPeriodicWorkPolicy.KEEP
                } else {
                    ExistingPeriodicWorkPolicy.UPDATE
                },
                work
            )
    }

    /**
     * The check and the enqueue are not atomic. Because the enqueue is unique by name, overlapping
     * calls still leave a single periodic job.
     */
    fun scheduleUpdateIfNeeded() {
        scope.launch {
            val exist = isWorkScheduled(UPDATE_WORK_TAG)
            if (!exist) {
                scheduleUpdate()
            }
        }
    }

    /**
     * Errors from either widget are logged and swallowed, so an exception from the square update
     * also skips the rectangle update.
     */
    suspend fun updateAll() {
        try {
            if (fixSolutionSqlConnectionEnabled) {
                updateMutex.withLock {
                    SquareWidget().updateAll(context)
                    RectangleWidget().updateAll(context)
                }
            } else {
                SquareWidget().updateAll(context)
                RectangleWidget().updateAll(context)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun updateNow() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs once as soon as a network is available. It has no tag, so isWorkScheduled does not
        // see it, and repeated calls queue separate runs.
        val work = OneTimeWorkRequestBuilder<UpdateWidgetsWorker>()
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context).enqueue(work)
    }

    companion object {
        private const val WIDGET_UPDATE_FREQUENCY_MINUTES: Long = 15
        const val UPDATE_WORK_TAG: String = "UpdateWidgetsWorker"
    }
}
