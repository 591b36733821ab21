package com.selvoro.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.selvoro.ge.app.AppHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The home screen's bottom bar: each tab a person taps opens its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomBarTest {

    @Test
    fun myTeamTabShowsTheTeamsFeed() {
        // The first runs' onboarding: on the team grid the person picks Aurora, confirms it and signs in later.
        AppHost.start("", "tabs-myteam-first-run")
        val grid = AppHost.start("", "tabs-myteam-grid")
        click(grid.window.decorView, "Aurora")
        grid.findViewById<View>(com.selvoro.myteam.R.id.teams_grid_text_confirm)!!.performClick()
        AppHost.run()
        clickComposed(grid.window.decorView, "Agora não")
        AppHost.follow(grid, "tabs-myteam-picked")
        // A later run: the team tab shows the feed of Aurora's posts.
        val shown = tap(R.id.shield, "myteam", AppHost.start("", "tabs-myteam-home") as HomeActivity)
        val aurora = data("teams") { JSONArray(it) }.getJSONObject(0).getInt("id")
        val posts = data("posts") { JSONArray(it) }.let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
        val (ofTeam, others) = posts.partition { post ->
            val teams = post.getJSONArray("teams")
            (0 until teams.length()).any { teams.getInt(it) == aurora }
        }.let { (a, b) -> a.map { it.getString("title") } to b.map { it.getString("title") } }
        assertTrue("team posts on $shown", shown.any { it in ofTeam })
        assertTrue("other teams' posts on $shown", shown.none { it in others })
    }

    @Test
    fun scheduleTabOpensTheAgenda() {
        val page = webPage(R.id.event, "schedule")
        assertTrue("loaded $page", page.startsWith("https://sports.example/agenda/"))
    }

    @Test
    fun tablesTabOpensTheTables() {
        val page = webPage(R.id.table, "tables")
        assertTrue("loaded $page", page.startsWith("https://interactive.sports.example/tabelas/"))
    }

    @Test
    fun menuTabShowsTheMenu() {
        val shown = tap(R.id.menu, "menu")
        val items = data("menu") { JSONObject(it) }.getJSONArray("ge")
        val names = (0 until items.length()).map { items.getJSONObject(it).getString("name") }
        assertTrue("menu $names on $shown", shown.containsAll(names))
    }

    private lateinit var home: HomeActivity

    /** Taps the bottom bar's [tab] on the home screen; the texts the screen shows then. */
    private fun tap(tab: Int, name: String, on: HomeActivity = AppHost.startHome("tabs-$name-home")): List<String> {
        home = on
        home.findViewById<View>(tab)!!.performClick()
        return AppHost.texts(AppHost.follow(home, "tabs-$name").window.decorView)
    }

    /** Taps [tab]; the address the web page on the screen loaded. */
    private fun webPage(tab: Int, name: String): String {
        tap(tab, name)
        return shadowOf(shown(home.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl.orEmpty()
    }

    /** Taps the view that shows [text] (the clickable one around it). */
    private fun click(root: View, text: String) {
        var view: View? = shown(root).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppHost.run()
    }

    /** Taps the composed button that shows [text]. */
    private fun clickComposed(root: View, text: String) {
        val node = shown(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.run()
    }

    private fun shown(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun <T> data(name: String, parse: (String) -> T) = parse(File("stubs/server/data/$name.json").readText())

    /** Each test is a new start of the app's process, as MainApplication starts Koin once per process. */
    @After
    fun endProcess() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.startServer()
    }
}
