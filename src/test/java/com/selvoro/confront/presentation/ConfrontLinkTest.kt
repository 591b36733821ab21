/*
 * Opens match links as a push would and checks the match page against the JSON data files under
 * stubs/server/data. The first test works out the expected team abbreviations and goals per side
 * from matches.json and teams.json and looks for them among the screen's texts. The other two
 * rewrite data files before opening a link: one adds a play of an extra kind, the other empties
 * the link rules and gives the match a dated link. Each restores the saved text in finally, so
 * later tests read unchanged files.
 */
package com.selvoro.confront.presentation

import com.selvoro.domain.usecase.GeUrisUseCase
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A link to a match opens the match page with the teams and the score of that match on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfrontLinkTest : AppJobTest() {

    @Test
    fun pushedMatchLinkShowsTeamsAndScore() {
        // The match row is the one whose url equals LINK; first() throws if no row has it.
        val match = rows("matches").first { it.getString("url") == LINK }
        val screen = AppHost.start(LINK, "confront", push = true)
        assertEquals(ConfrontActivity::class.java, screen.javaClass)

        val texts = AppHost.texts(screen.window.decorView)
        // Each call rereads teams.json and returns the abbreviation of the team with that id.
        val team = { id: Int -> rows("teams").first { it.getInt("id") == id }.getString("abbreviation") }
        // Membership in a list of strings needs an exact match, so each abbreviation must be a
        // whole text on screen.
        assertTrue(texts.toString(), team(match.getInt("homeTeam")) in texts && team(match.getInt("awayTeam")) in texts)
        val plays = match.getJSONArray("plays").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // Goals are counted per side as strings: with two home GOAL plays and one away, "2" and
        // "1" must each be a shown text.
        val goals = { side: String -> plays.count { it.getString("kind") == "GOAL" && it.getString("side") == side }.toString() }
        assertTrue(texts.toString(), goals("home") in texts && goals("away") in texts)
    }

    @Test
    fun playOfATypeTheAppDoesNotDrawLeavesTheOtherPlaysShown() {
        val data = File("stubs/server/data/matches.json")
        val saved = data.readText()
        try {
            val matches = JSONArray(saved)
            val match = (0 until matches.length()).map(matches::getJSONObject).first { it.getString("url") == LINK }
            // Taken before the new play is appended, so this is the last play the data already
            // had; the check below shows it still renders.
            val last = match.getJSONArray("plays").let { it.getJSONObject(it.length() - 1) }
            match.getJSONArray("plays").put(JSONObject(mapOf("minute" to 45, "kind" to "SUMMARY_AUTOMATIC", "side" to "home", "body" to "Resumo do primeiro tempo.", "title" to "Resumo")))
            // The rewritten file is what the server answers with when the page is opened next.
            data.writeText(matches.toString(1))
            val screen = AppHost.start(LINK, "confront-summary", push = true)
            val texts = AppHost.texts(screen.window.decorView)
            assertTrue(texts.toString(), last.getString("body") in texts)
        } finally {
            data.writeText(saved)
        }
    }

    @Test
    fun datedMatchLinkOpensTheMatchWhenTheLinkRulesCannotBeFetched() {
        // The app's link rules can't be read from the server's answer, so it routes by its built-in rules; those know a
        // match link by the date in it.
        val navigation = File("stubs/server/data/navigation.json")
        val data = File("stubs/server/data/matches.json")
        // Both files are saved before either is changed, so finally can put both back.
        val (savedNavigation, saved) = navigation.readText() to data.readText()
        try {
            // An object whose "ge" entry is empty, from which the link rules can't be read.
            navigation.writeText("""{"ge": {}}""")
            // Every occurrence of LINK becomes DATED_LINK, so the same match is served under the
            // dated link.
            data.writeText(saved.replace(LINK, DATED_LINK))
            // The rules are asked for as the app's process starts, as MainApplication does; this time the answer fails.
            AppHost.run()
            // Pending work is run before and after the rules are asked for, so the failed answer
            // is settled before the link opens.
            KoinContextHandler.get().get<GeUrisUseCase>().saveGeUris()
            AppHost.run()
            val screen = AppHost.start(DATED_LINK, "confront-dated", push = true)
            assertEquals(ConfrontActivity::class.java, screen.javaClass)
        } finally {
            navigation.writeText(savedNavigation)
            data.writeText(saved)
        }
    }

    /**
     * Reads the file anew on every call, so it always sees the current contents on disk.
     */
    private fun rows(name: String): List<JSONObject> =
        JSONArray(File("stubs/server/data/$name.json").readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    companion object {
        /**
         * LINK names the match by the number in its path; DATED_LINK has a date in that place.
         */
        const val LINK = "https://ge.portal.example/futebol/jogo/502/serrano-x-uniao-costeira.ghtml"
        const val DATED_LINK = "https://ge.portal.example/futebol/jogo/15-03-2025/serrano-x-uniao-costeira.ghtml"
    }
}
