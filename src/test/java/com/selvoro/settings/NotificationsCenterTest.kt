package com.selvoro.settings

import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.settings.presentation.NotificationsActivity
import com.urbanairship.UAirship
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * With remote config's preference center on, the settings' notifications row opens the notifications center: the
 * push preference center that remote config names (preference-centers.json), whose switch subscribes the channel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsCenterTest : AppJobTest() {

    @Test
    fun switchInCenterSubscribesTheChannel() {
        val home = AppHost.startHome("center-home")
        val settings = AppHost.tap(home, "usuário", "center-settings")
        val center = AppHost.tap(settings, settings.getString(R.string.settings_notification), "center")
        assertTrue(center is NotificationsActivity)
        assertTrue(AppHost.texts(center.window.decorView).containsAll(listOf("Central de notificações", "Gols dos seus times")))
        AppHost.tap(center, "Gols dos seus times", "center-goals")
        assertTrue("gols" in UAirship.shared().channel.getSubscriptionLists())
    }

    companion object {
        /** The remote config values that the stand-in fetches, with the preference center on. */
        @JvmStatic
        @BeforeClass
        fun preferenceCenterOn() {
            val values = File(System.getProperty("remoteconfig.values")).readText()
                .replace("enable_preference_center=false", "enable_preference_center=true")
            val file = File("target/remoteconfig-preference-center.properties").apply { writeText(values) }
            System.setProperty("remoteconfig.values", file.absolutePath)
        }
    }
}
