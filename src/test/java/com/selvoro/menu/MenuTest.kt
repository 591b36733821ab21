/*
 * A person's route through the menu is driven from the home screen: the Menu tab, then a section,
 * then that section's first child. The shown texts are checked against posts.json. Both tests take
 * the first item in menu.json's "ge" array that has children, and that item's first child. The
 * first test matches the child to a team by the slug in its URL and checks the feed's posts. The
 * second rebuilds the feed from saved state and checks that a post still opens the article screen.
 */
package com.selvoro.menu

import android.os.Bundle
import com.selvoro.feed.FeedActivity
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.multicontent.MultiContentActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The menu: a section of the server's menu opens its submenu, and a team there opens that team's feed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTest : AppJobTest() {

    @Test
    fun aTeamOfASectionOpensTheTeamsFeed() {
        val items = JSONObject(File("stubs/server/data/menu.json").readText()).getJSONArray("ge")
        // first() throws NoSuchElementException when no menu item has children, so the test fails
        // before the app starts.
        val section = (0 until items.length()).map { items.getJSONObject(it) }.first { it.has("children") }
        val child = section.getJSONArray("children").getJSONObject(0)
        val teams = JSONArray(File("stubs/server/data/teams.json").readText())
        // The menu links a team's page on the app's own host; the page's last segment is the team's slug.
        val team = (0 until teams.length()).map { teams.getJSONObject(it) }.first { child.getString("url").endsWith("/${it.getString("slug")}/") }

        val home = AppHost.startHome("menu-home")
        // The order matters: the section's name is tapped only after the Menu tab, and the child's
        // name only after the section.
        AppHost.tap(home, "Menu", "menu")
        AppHost.tap(home, section.getString("name"), "menu-section")
        val shown = AppHost.texts(AppHost.tap(home, child.getString("name"), "menu-team").window.decorView)

        val posts = JSONArray(File("stubs/server/data/posts.json").readText()).let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
        // Posts whose "teams" array holds the team's id go to ofTeam and all others go to others,
        // each kept as titles only; a post with teams [1, 3] counts for team id 3.
        val (ofTeam, others) = posts.partition { post ->
            val of = post.getJSONArray("teams")
            (0 until of.length()).any { of.getInt(it) == team.getInt("id") }
        }.let { (a, b) -> a.map { it.getString("title") } to b.map { it.getString("title") } }
        assertTrue("${team.getString("popularName")}'s posts on $shown", shown.any { it in ofTeam })
        // A single title from another team's post fails this check, even when the team's own posts
        // are shown.
        assertTrue("other teams' posts on $shown", shown.none { it in others })
    }

    @Test
    fun aRecreatedTeamsFeedOpensItsPosts() {
        val items = JSONObject(File("stubs/server/data/menu.json").readText()).getJSONArray("ge")
        val section = (0 until items.length()).map { items.getJSONObject(it) }.first { it.has("children") }
        val child = section.getJSONArray("children").getJSONObject(0)
        val home = AppHost.startHome("menu-feed-home")
        AppHost.tap(home, "Menu", "menu-feed")
        AppHost.tap(home, section.getString("name"), "menu-feed-section")
        val feed = AppHost.tap(home, child.getString("name"), "menu-feed-team")
        assertEquals(FeedActivity::class.java, feed.javaClass)
        val titles = JSONArray(File("stubs/server/data/posts.json").readText()).let { all -> (0 until all.length()).map { all.getJSONObject(it).getString("title") } }
        // first() throws if the feed shows no title from posts.json, so the post to tap is always
        // one the feed displayed.
        val post = AppHost.texts(feed.window.decorView).first { it in titles }

        // The system ends the feed's screen, keeping its state, and makes it again from that state, with its fragments.
        val state = Bundle().also { Robolectric.buildActivity(FeedActivity::class.java, feed.intent).setup().pause().stop().saveInstanceState(it).destroy() }
        // The bundle comes from a separate activity built from feed.intent and taken down to
        // destroy. This one is set up from that bundle, so its fragments are restored rather than
        // made fresh.
        val recreated = AppHost.save(Robolectric.buildActivity(FeedActivity::class.java, feed.intent).setup(state).get(), "menu-feed-recreated")
        assertEquals(MultiContentActivity::class.java, AppHost.tap(recreated, post, "menu-feed-post").javaClass)
    }
}
