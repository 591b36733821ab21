/*
 * Opens the match page from a push that carries the match's link, then taps its line-up, standings
 * and video tabs in turn by their titles. After each tap it checks the texts now on the screen
 * against the JSON data files the server answers from. `rows` reads one of those files into
 * objects. `shown` collects only the text views that have a part on the screen, so the pager's
 * pages that are out of view don't count. Each `AppHost.tap` also saves the screen under the name
 * it is given.
 */
package com.selvoro.confront.presentation

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The match page's tabs, tapped by their titles: the two line-ups, the championship's standings and the match's video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfrontTabsTest : AppJobTest() {

    @Test
    fun tabsShowLineUpsStandingsAndVideo() {
        // `first` throws if no match in matches.json has this url, which fails the test before the
        // app starts.
        val match = rows("matches").first { it.getString("url") == ConfrontLinkTest.LINK }
        // Each call reads teams.json again and returns the team with that id.
        val team = { id: Int -> rows("teams").first { it.getInt("id") == id } }
        // With push = true the link travels as an extra of the launcher intent, so the splash gets
        // there as it would from a tapped push.
        val screen = AppHost.start(ConfrontLinkTest.LINK, "confront-tabs", push = true)

        AppHost.tap(screen, "Escalação", "confront-tabs-scale")
        val scale = shown(screen)
        for (side in listOf("homeTeam", "awayTeam")) {
            val players = team(match.getInt(side)).getJSONArray("players").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            // `in` on a List<String> asks for a shown text equal to the name, not one that merely
            // contains it.
            assertTrue("$side's line-up on $scale", players.all { it.getString("popularName") in scale } && team(match.getInt(side)).getString("coach") in scale)
        }

        AppHost.tap(screen, "Classificação", "confront-tabs-classification")
        val table = shown(screen)
        val championship = rows("championships").first { it.getInt("id") == match.getInt("championship") }
        // The standings must list every team whose championships array holds this championship's
        // id.
        val teams = rows("teams").filter { t -> t.getJSONArray("championships").let { a -> (0 until a.length()).any { a.getInt(it) == championship.getInt("id") } } }
        assertTrue("standings of ${championship.getString("edition")} on $table",
            championship.getString("edition") in table && teams.all { it.getString("popularName") in table })

        AppHost.tap(screen, "Vídeos", "confront-tabs-videos")
        val video = rows("videos").first { it.getInt("id") == match.getInt("videoId") }
        // `shown` is called twice here; only the second reading decides the assertion.
        assertTrue("${video.getString("title")} on ${shown(screen)}", video.getString("title") in shown(screen))
    }

    /** The texts a person sees: those of the visible text views that show on the screen (not the pager's other pages). */
    private fun shown(activity: Activity): List<String> {
        fun walk(view: View, into: MutableList<String>): List<String> {
            // A view that isn't VISIBLE hides its whole subtree, so the walk doesn't go below it.
            if (view.visibility != View.VISIBLE) return into
            // `getGlobalVisibleRect` returns false when no part of the view is on the screen, as
            // with a pager page out of view.
            if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), into)
            return into
        }
        return walk(activity.window.decorView, mutableListOf())
    }

    /**
     * The path is resolved against the working directory of the test run.
     */
    private fun rows(name: String): List<JSONObject> =
        JSONArray(File("stubs/server/data/$name.json").readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}
