/*
 * Runs as a background WorkManager job that keeps the favourite team's widget data current. doWork
 * compares the favourite team with the team data cached in TeamDataStore. From the cached match
 * date, time, moment and update time, it decides whether that cache is still usable. Otherwise it
 * fetches fresh data, saves it and calls WidgetManager.updateAll. Each step appends a progress
 * entry through SharedPreferencesManager, built by logEventMapper, and any exception ends the run
 * as a failure.
 */
package com.selvoro.core.widgets.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selvoro.core.domain.entity.widgets.HeartTeamResult
import com.selvoro.core.domain.usecase.personalization.GetFavoriteTeamUseCase
import com.selvoro.core.domain.usecase.widgets.GetHeartTeamDataUseCase
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.widgets.TeamDataStore
import com.selvoro.core.widgets.WidgetManager
import com.selvoro.core.widgets.components.model.MatchMoment
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateWidgetsWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    private val teamDataStore: TeamDataStore by inject()
    private val widgetManager: WidgetManager by inject()
    private val getFavoriteTeamUseCase: GetFavoriteTeamUseCase by inject()
    private val getHeartTeamDataUseCase: GetHeartTeamDataUseCase by inject()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    /**
     * Captured once when the worker is constructed, so every log entry of one run carries this
     * same time, formatted in the device's zone, not the moment of each step.
     */
    val timeStamp = System.currentTimeMillis()
    val formatedData: String = Instant.ofEpochMilli(timeStamp)
        .atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))

    companion object {
        // Minutes a match is assumed to last after its start; isEventFinished adds it to the start
        // time.
        private const val EVENT_DURATION: Long = 120
        private const val SAO_PAULO_TIME_ZONE = "America/Sao_Paulo"
    }

    /**
     * Treats the match as over once the current instant passes start plus EVENT_DURATION, with the
     * start read as São Paulo local time. isAfter compares instants, so the device's zone does not
     * affect the result. Example: a 16:00 start gives an 18:00 end, so at 18:01 São Paulo time it
     * returns true. Unparsable date or time strings throw, and doWork catches that.
     */
    private fun isEventFinished(
        startDate: String,
        startHour: String,
    ): Boolean {
        val zoneId = ZoneId.of(SAO_PAULO_TIME_ZONE)

        val startZonedDateTime = ZonedDateTime.of(
            LocalDate.parse(startDate),
            LocalTime.parse(startHour),
            zoneId
        )

        val endZonedDateTime =
            startZonedDateTime.plusMinutes(EVENT_DURATION)
        val currentZonedDateTime = ZonedDateTime.now()

        return currentZonedDateTime.isAfter(endZonedDateTime)
    }

    private fun isEventToday(
        startDate: String,
        startHour: String,
    ): Boolean {
        val zoneId = ZoneId.of(SAO_PAULO_TIME_ZONE)

        val startZonedDateTime = ZonedDateTime.of(
            LocalDate.parse(startDate),
            LocalTime.parse(startHour),
            zoneId
        )

        return isToday(startZonedDateTime)
    }

    /**
     * Compares calendar days in the value's own zone, so for a São Paulo start it asks whether
     * today in São Paulo matches, not today on the device.
     */
    private fun isToday(date: ZonedDateTime): Boolean {
        val todayDate = LocalDate.now(date.zone)
        return date.toLocalDate() == todayDate
    }

    /**
     * Builds the map stored for each progress entry; the user id becomes an empty string when no
     * user is returned.
     */
    private fun logEventMapper(eventAction: String = "") =
        mapOf(
            "userId" to (GloboIdManager.getGloboIdUser(context)?.globoID ?: ""),
            "eventAction" to eventAction,
            "eventData" to formatedData,
        )

    override suspend fun doWork(): ListenableWorker.Result {
        sharedPreferencesManager.setWidgetEvents(
            "widget_event",
            logEventMapper(eventAction = "iniciado doWork"),
        )
        return try {
            val favoriteTeam = getFavoriteTeamUseCase()
            // first() reads only the current cached value and then stops collecting the flow.
            val teamDataInLocal = teamDataStore.teamDataFlow.first()

            // Set by every branch that needs a remote request; the request itself runs once, after
            // the branching.
            var shouldNotUseCache = false

            if (favoriteTeam == null) {
                // Without a favourite team any cached team data is dropped and the widgets refreshed
                if (teamDataInLocal != null) {
                    teamDataStore.clear()
                    widgetManager.updateAll()
                }
            } else if (teamDataInLocal == null || teamDataInLocal.id != favoriteTeam.id.toInt()) {
                sharedPreferencesManager.setWidgetEvents(
                    "widget_event",
                    logEventMapper(eventAction = "Dados em cache sao nulos ou ID diferente. Requisicao necessaria."),
                )
                shouldNotUseCache = true
            } else {
                val date = teamDataInLocal.match?.date
                val time = teamDataInLocal.match?.time
                val updatedAt = teamDataInLocal.updatedAt

                // The cache is kept only when all of these hold: the match has a date and a time;
                // it is not yet finished or is already marked PAST; the data is at most two hours
                // old; and on match day it is at most fifteen minutes old. A null updatedAt passes
                // both age checks. Example: data for a match today at 16:00, updated at 15:40 and
                // checked at 16:00, is 20 minutes old and is fetched again. For a match tomorrow,
                // data an hour old is kept.
                if (date != null && time != null &&
                    (!isEventFinished(date, time) || teamDataInLocal.match?.moment == MatchMoment.PAST) &&
                    (updatedAt == null || !updatedAt.isBefore(LocalDateTime.now().minusHours(2))) &&
                    (
                        !isEventToday(date, time) || updatedAt == null ||
                            !updatedAt.isBefore(LocalDateTime.now().minusMinutes(15))
                        )
                ) {
                    sharedPreferencesManager.setWidgetEvents(
                        "widget_event",
                        logEventMapper(eventAction = "Dados em cache ainda validos. Nenhuma requisicao"),
                    )
                } else {
                    shouldNotUseCache = true
                }
            }

            if (shouldNotUseCache) {
                sharedPreferencesManager.setWidgetEvents(
                    "widget_event",
                    logEventMapper(eventAction = "iniciado nova request"),
                )
                val responseHeart =
                    getHeartTeamDataUseCase()

                // Only Success is saved and pushed to the widgets; any other result logs and
                // returns failure at once, skipping the success entries below.
                when (responseHeart) {
                    is HeartTeamResult.Success -> {
                        teamDataStore.save(responseHeart.data)
                        widgetManager.updateAll()
                    }

                    else -> {
                        sharedPreferencesManager.setWidgetEvents(
                            "widget_event",
                            logEventMapper(eventAction = "request falhou ao buscar dados remotos"),
                        )
                        return ListenableWorker.Result.failure()
                    }
                }
                sharedPreferencesManager.setWidgetEvents(
                    "widget_event",
                    logEventMapper(eventAction = "request realizado com sucesso, dados remotos recebidos e widget atualizado"),
                )
            }

            sharedPreferencesManager.setWidgetEvents(
                "widget_event",
                logEventMapper(eventAction = "doWork finalizado com sucesso"),
            )

            ListenableWorker.Result.success()
        } catch (e: Exception) {
            sharedPreferencesManager.setWidgetEvents(
                "widget_event",
                mapOf(
                    "userId" to (GloboIdManager.getGloboIdUser(context)?.globoID ?: ""),
                    "eventAction" to "erro ao finalizar doWork",
                    "eventData" to formatedData,
                    "error" to (e.message ?: "unknown"),
                    "type" to e::class.java.simpleName,
                    "stack" to (e.stackTrace.firstOrNull()?.toString().orEmpty()),
                ),
            )
            ListenableWorker.Result.failure()
        }
    }
}
