package com.selvoro.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** The home screen's bottom bar: each tab a person taps opens its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomBarTest : AppJobTest() {

    @Test
    fun myTeamTabShowsTheTeamsFeed() {
        // A later run of someone who chose Aurora as their team (stored by the app's own save use case).
        val aurora = JSONArray(File("stubs/server/data/teams.json").readText()).getJSONObject(0)
        val colors = aurora.getJSONObject("colors")
        KoinContextHandler.get().get<SaveMyTeamUseCase>().execute(
            Team(aurora.getInt("id"), aurora.getString("popularName"), aurora.getString("slug"),
                Colors(colors.getString("primary"), colors.getString("secondary"), colors.getString("tertiary")),
                aurora.getString("url"), null, null)
        )
        val shown = tap("Meu time", "myteam")
        val posts = data("posts") { JSONArray(it) }.let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
        val (ofTeam, others) = posts.partition { post ->
            val teams = post.getJSONArray("teams")
            (0 until teams.length()).any { teams.getInt(it) == aurora.getInt("id") }
        }.let { (a, b) -> a.map { it.getString("title") } to b.map { it.getString("title") } }
        assertTrue("team posts on $shown", shown.any { it in ofTeam })
        assertTrue("other teams' posts on $shown", shown.none { it in others })
    }

    @Test
    fun scheduleTabOpensTheAgenda() {
        val page = webPage("Agenda", "schedule")
        assertTrue("loaded $page", page.startsWith("https://sports.example/agenda/"))
        // What the page shows, fetched as the web view would: the server's matches of today, and no other day's.
        val shown = URL(page).readText()
        val matches = data("matches") { JSONArray(it) }.let { all -> (0 until all.length()).map { all.getJSONObject(it) } }.filter { it.has("day") }
        val (today, others) = matches.partition { it.getInt("day") == 0 }.let { (a, b) -> a.map { it.getString("title") } to b.map { it.getString("title") } }
        assertTrue("today's $today on $shown", today.isNotEmpty() && today.all { it in shown } && others.none { it in shown })
    }

    @Test
    fun tablesTabOpensTheTables() {
        val page = webPage("Tabelas", "tables")
        assertTrue("loaded $page", page.startsWith("https://interactive.sports.example/tabelas/"))
    }

    @Test
    fun menuTabShowsTheMenu() {
        val shown = tap("Menu", "menu")
        val items = data("menu") { JSONObject(it) }.getJSONArray("ge")
        val names = (0 until items.length()).map { items.getJSONObject(it).getString("name") }
        assertTrue("menu $names on $shown", shown.containsAll(names))
    }

    private lateinit var home: HomeActivity

    /** Taps the bottom bar's tab labelled [tab] on the home screen; the texts the screen shows then. */
    private fun tap(tab: String, name: String): List<String> {
        home = AppHost.startHome("tabs-$name-home")
        return AppHost.texts(AppHost.tap(home, tab, "tabs-$name").window.decorView)
    }

    /** Taps [tab]; the address the web page on the screen loaded. */
    private fun webPage(tab: String, name: String): String {
        tap(tab, name)
        return shadowOf(visibleWebView(home.window.decorView)!!).lastLoadedUrl.orEmpty()
    }

    private fun visibleWebView(view: View): WebView? = when {
        view.visibility != View.VISIBLE -> null
        view is WebView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visibleWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun <T> data(name: String, parse: (String) -> T) = parse(File("stubs/server/data/$name.json").readText())
}
