package com.selvoro.personalization.ui.flow

import android.view.View
import com.selvoro.ge.app.AppHost
import com.selvoro.personalization.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A first run: the welcome screen's start button opens the personalization flow, where a heart team is chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizeTest {

    @Test
    fun chosenTeamIsUsedOnNextRun() {
        val welcome = AppHost.start("", "personalize-welcome")
        val flow = AppHost.tap(welcome, "", "personalize-flow")
        val next = flow.getString(R.string.botton_button_next_step)
        AppHost.tap(flow, "Serrano", "personalize-team")
        AppHost.tap(flow, next, "personalize-secondary")
        AppHost.tap(flow, next, "personalize-championships")
        AppHost.tap(flow, next, "personalize-sports")
        AppHost.tap(flow, flow.getString(R.string.botton_button_go_to_my_ge), "personalize-done")
        AppHost.tap(flow, "Continuar sem conta", "personalize-modal")
        AppHost.tap(flow, "Agora não", "personalize-saved")
        // Saving without an account waits for the anonymous id (at most 3 s), then the flow goes on.
        repeat(3) { AppHost.run() }
        val permission = AppHost.follow(flow, "personalize-permission")
        AppHost.tap(permission, "Agora não", "personalize-notifications")
        AppHost.tap(permission, "Agora não", "personalize-location")
        // The next run: home's my-team tab opens the chosen team.
        val home = AppHost.startHome("personalize-home")
        home.findViewById<View>(com.selvoro.home.R.id.shield)!!.performClick()
        AppHost.follow(home, "personalize-myteam")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.startServer()
    }
}
