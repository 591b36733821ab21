package com.selvoro.core.data.features.localnotifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.home.HomeActivity
import com.selvoro.schedule.championship.ChampionshipScheduleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** A reminder set on tomorrow's match outlives a restart of the phone: at the match's time it is shown, and its tap opens the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchReminderTest : AppJobTest() {

    @Test
    fun reminderShowsAfterRestartAndOpensTheApp() {
        val home = AppHost.startHome("reminder-home")
        val app = RuntimeEnvironment.getApplication()
        // Tomorrow's schedule by championship, loaded from the server as its list does; the reminder is set on
        // Planalto x Serrano (matches.json 506) as the list's bell sets it.
        val schedule = home.getKoin().get<ChampionshipScheduleViewModel> { parametersOf(LocalDate.now().plusDays(1).toString()) }
        schedule.onLoadScreen()
        AppHost.run()
        val match = schedule.scheduleLiveData.value!!.flatMap { it.getAllMatches() }.single { it.homeTeam.popularName == "Planalto" }
        schedule.scheduleLocalNotification(match, "todos")
        AppHost.run()
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(alarmManager)
        // A restart drops every alarm; then the system sends the boot broadcast.
        alarms.scheduledAlarms.forEach { alarm -> alarm.operation?.let(alarmManager::cancel) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppHost.run()
        // At the match's start the system sends the alarm's broadcast.
        alarms.fireAlarm(alarms.scheduledAlarms.single { it.triggerAtTime == match.getStartTimeMillis() })
        AppHost.run()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Vai começar!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Planalto x Serrano pelo Liga Nacional", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The person taps it: the app opens on its schedule.
        notification.contentIntent.send()
        val opened = AppHost.follow(home, "reminder-opened")
        assertTrue(opened is HomeActivity && AppHost.texts(opened.window.decorView).contains("Agenda"))
    }
}
