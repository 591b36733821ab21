/*
 * Drives the search screen opened from home's search action, with expected titles taken from
 * stubs/server/data/posts.json. The first case types QUERY, lets pending work run, submits it, and
 * looks for a matching title in the results container. The second case rebuilds SearchActivity
 * from a saved Bundle, as after a rotation. It checks that exactly one SearchFragment comes back
 * and that a result still opens a different screen.
 */
package com.selvoro.search

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** From the home's search action, a typed query shows the stand-in server's results for it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest : AppJobTest() {

    @Test
    fun typedQueryShowsMatchingPosts() {
        val home = AppHost.startHome("search-home")
        home.goToSearch()
        val screen = AppHost.follow(home, "search-open")
        assertEquals(SearchActivity::class.java, screen.javaClass)

        // Typed (suggestions come while typing), then sent with the keyboard's search key.
        val searchBar = screen.findViewById<SearchView>(R.id.search_bar)!!
        // Submit false only fills the bar. AppHost.run sits between this call and the submit with
        // true, so work scheduled while typing runs first.
        searchBar.setQuery(QUERY, false)
        AppHost.run()
        searchBar.setQuery(QUERY, true)
        AppHost.save(screen, "search")
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        // The match is case-sensitive. If no title contains QUERY, the list is empty and the any
        // below is false, so the test fails.
        val titles = (0 until posts.length()).map { posts.getJSONObject(it).getString("title") }.filter { QUERY in it }
        // The results list, not the suggestions above it.
        val texts = AppHost.texts(screen.findViewById(R.id.keyword_container)!!)
        // texts.toString() is the failure message, so a failed run prints what the results
        // container showed.
        assertTrue(texts.toString(), titles.any { it in texts })
    }

    @Test
    fun recreatedSearchShowsOneSearchThatOpensAResult() {
        val home = AppHost.startHome("search-home")
        home.goToSearch()
        AppHost.run()
        // A rotation: the system makes the search screen anew from its saved state.
        val intent = shadowOf(home).nextStartedActivity
        val state = Bundle()
        // The first instance goes through pause and stop before its state is saved, the order the
        // system uses, and is then destroyed.
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().pause().stop().saveInstanceState(state).destroy()
        val screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup(state).get()
        AppHost.run()
        // Exactly 1 shows that restoring from the bundle and creating the screen did not both add
        // a SearchFragment.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is SearchFragment })
        val searchBar = screen.findViewById<SearchView>(R.id.search_bar)!!
        searchBar.setQuery(QUERY, false)
        AppHost.run()
        searchBar.setQuery(QUERY, true)
        AppHost.run()
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        // first takes the earliest matching title in file order and throws if none contains QUERY.
        val title = (0 until posts.length()).map { posts.getJSONObject(it).getString("title") }.first { QUERY in it }
        // The result's tap opens its post.
        val opened = AppHost.tap(screen, title, "search-recreated-result")
        // Only checks that some other activity opened. The class name is the failure message.
        assertTrue(opened.javaClass.name, opened !is SearchActivity)
    }

    companion object {
        /**
         * Used both as the typed text and as the filter on posts.json titles, so changing it
         * changes which posts are expected.
         */
        const val QUERY = "Serrano"
    }
}
