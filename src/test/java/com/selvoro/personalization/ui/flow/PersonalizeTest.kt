package com.selvoro.personalization.ui.flow

import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A first run: the welcome screen's start button opens the personalization flow, where a heart team is chosen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizeTest : AppJobTest() {

    @Test
    fun chosenTeamIsUsedOnNextRun() {
        AppHost.personalize("Serrano", "personalize")
        // The next run: home's my-team tab opens the chosen team's feed, served by the stand-in for that team.
        val home = AppHost.startHome("personalize-home")
        val shown = AppHost.texts(AppHost.tap(home, "Meu time", "personalize-myteam").window.decorView)
        val teams = JSONArray(File("stubs/server/data/teams.json").readText())
        val serrano = (0 until teams.length()).map { teams.getJSONObject(it) }.first { it.getString("popularName") == "Serrano" }.getInt("id")
        val posts = JSONArray(File("stubs/server/data/posts.json").readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val (teamPosts, otherPosts) = posts.partition { p -> (0 until p.getJSONArray("teams").length()).any { p.getJSONArray("teams").getInt(it) == serrano } }
        assertTrue(teamPosts.any { it.getString("title") in shown })
        assertTrue(otherPosts.none { it.getString("title") in shown })
    }
}
