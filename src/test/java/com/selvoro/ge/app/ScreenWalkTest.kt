package com.selvoro.ge.app

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * On a phone of 360 x 740 dp, the screens within three touches of the start, each reached by touch: every control and
 * text they show has a size, lies on the screen (or in a list that brings it in), and a tap at its centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : AppJobTest() {
    private val faults = mutableListOf<String>()

    @Test
    fun screensNearTheStartAreUsable() {
        // A first run: the welcome screen, the personalization flow, a team chosen, its next step.
        val flow = AppHost.tap(seen(AppHost.start("", "walk-welcome"), "walk-welcome"), "Começar a usar", "walk-flow")
        seen(AppHost.tap(seen(flow, "walk-flow"), "Serrano", "walk-team"), "walk-team")
        seen(AppHost.tap(flow, flow.getString(com.selvoro.personalization.R.string.botton_button_next_step), "walk-step"), "walk-step")

        // A later run: the home screen, its search, settings (and their team choice), a post, each tab of the
        // bottom bar, the menu's market and sections.
        val home = seen(AppHost.startHome("walk-home"), "walk-home")
        seen(AppHost.tap(home, "busca", "walk-search"), "walk-search")
        val settings = seen(AppHost.tap(home, "usuário", "walk-settings"), "walk-settings")
        seen(AppHost.tap(settings, "Escolha seu time do coração", "walk-teams"), "walk-teams")
        seen(AppHost.tap(home, "Porto Verde recebe o Estrela em duelo direto", "walk-post"), "walk-post")
        for (tab in listOf("Meu time", "Agenda", "Tabelas", "Menu")) seen(AppHost.tap(home, tab, "walk-$tab"), "walk-$tab")
        seen(AppHost.tap(home, "Vai e vem do mercado", "walk-market"), "walk-market")
        seen(AppHost.tap(home, "Futebol", "walk-section"), "walk-section")
        assertEquals("", faults.joinToString("\n"))
    }

    private fun <T : Activity> seen(activity: T, name: String): T = activity.also { faults += AppHost.faults(it, name).onEach(System.err::println) }
}
