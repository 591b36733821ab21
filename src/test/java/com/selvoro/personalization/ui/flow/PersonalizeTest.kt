package com.selvoro.personalization.ui.flow

import android.view.View
import com.selvoro.ge.app.AppHost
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
        AppHost.personalize("Serrano", "personalize")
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
