package com.selvoro.settings

import android.widget.Switch
import com.selvoro.ge.app.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home's toolbar avatar opens the settings; the notifications switch tapped there stays as set when settings open again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsToggleTest {

    @Test
    fun notificationsToggleIsSaved() {
        val home = AppHost.startHome("settings-home")
        val settings = AppHost.tap(home, AVATAR, "settings")
        assertTrue(settings is SettingsActivity)
        val switch = settings.findViewById<Switch>(R.id.settings_switch_notifications)!!
        val before = switch.isChecked
        switch.performClick()
        AppHost.run()
        settings.finish()
        val again = AppHost.tap(home, AVATAR, "settings-again")
        assertEquals(!before, again.findViewById<Switch>(R.id.settings_switch_notifications)!!.isChecked)
    }

    /** The app's process ends between runs: Koin, which MainApplication starts, goes with it. */
    @After
    fun endProcess() = stopKoin()

    companion object {
        private const val AVATAR = "usuário"

        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.startServer()
    }
}
