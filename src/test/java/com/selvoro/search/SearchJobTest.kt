package com.selvoro.search

import androidx.appcompat.widget.SearchView
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        searchBar.setQuery(QUERY, false)
        AppHost.run()
        searchBar.setQuery(QUERY, true)
        AppHost.save(screen, "search")
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        val titles = (0 until posts.length()).map { posts.getJSONObject(it).getString("title") }.filter { QUERY in it }
        // The results list, not the suggestions above it.
        val texts = AppHost.texts(screen.findViewById(R.id.keyword_container)!!)
        assertTrue(texts.toString(), titles.any { it in texts })
    }

    companion object {
        const val QUERY = "Serrano"
    }
}
