/*
 * Checks that the notifications switch in settings keeps its state. The test reads the switch,
 * taps it by its label, closes settings and opens them again from the same home. It then expects
 * the opposite of the first reading, which holds whichever state the switch starts in.
 */
package com.selvoro.settings

import android.widget.Switch
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home's toolbar avatar opens the settings; the notifications switch tapped there stays as set when settings open again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsToggleTest : AppJobTest() {

    @Test
    fun notificationsToggleIsSaved() {
        val home = AppHost.startHome("settings-home")
        val settings = AppHost.tap(home, AVATAR, "settings")
        assertTrue(settings is SettingsActivity)
        val before = settings.findViewById<Switch>(R.id.settings_switch_notifications)!!.isChecked
        AppHost.tap(settings, NOTIFICATIONS, "settings-switched")
        // The reopened screen is a new activity, so it can only show the value that was stored.
        settings.finish()
        val again = AppHost.tap(home, AVATAR, "settings-again")
        assertEquals(!before, again.findViewById<Switch>(R.id.settings_switch_notifications)!!.isChecked)
    }

    companion object {
        private const val AVATAR = "usuário"
        private const val NOTIFICATIONS = "Notificações"
    }
}
