package com.selvoro.shortsvideos.plugplay.presentation.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.ge.app.R
import com.selvoro.home.HomeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A short tapped in the home feed's shorts rail opens the vertical player on that short. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchShortsTest : AppJobTest() {

    @Test
    fun aShortInTheRailOpensThePlayer() {
        val home = AppHost.startHome("shorts-home")
        val titles = railTitles()
        // The rail comes below the first post.
        AppHost.scroll(home)
        AppHost.tap(home, titles[0], "shorts-player")
        val pager = home.findViewById<ViewPager2>(R.id.pager)!!
        assertTrue("player shows ${titles[0]}", titles[0] in page(pager))
        // A swipe to the next short.
        val along = if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) pager.height else pager.width
        pager.beginFakeDrag()
        repeat(10) { pager.fakeDragBy(-along / 10f) }
        pager.endFakeDrag()
        AppHost.save(home, "shorts-next")
        assertTrue("player shows ${titles[1]}", titles[1] in page(pager))
    }

    @Test
    fun aRecreatedHomeKeepsThePlayerOnItsShort() {
        val intent = AppHost.startHome("shorts-recreate-home").intent
        val title = railTitles()[0]
        // A home whose state the test can take, with the player opened on the rail's first short.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        AppHost.run()
        AppHost.scroll(screen.get())
        AppHost.tap(screen.get(), title, "shorts-recreate-player")
        // A rotation: the system ends the home, keeping its state, and makes it again from that state, with the player.
        val state = Bundle().also { screen.pause().stop().saveInstanceState(it).destroy() }
        val recreated = Robolectric.buildActivity(HomeActivity::class.java, intent).setup(state).get()
        AppHost.run()
        val pager = AppHost.save(recreated, "shorts-recreated").findViewById<ViewPager2>(R.id.pager)!!
        assertTrue("player shows $title", title in page(pager))
    }

    /** The titles of the home feed's rail, as the server's data holds the rail and its videos. */
    private fun railTitles(): List<String> {
        val rail = JSONObject(File("stubs/server/data/feeds.json").readText()).getJSONArray("feeds").getJSONObject(0).getJSONObject("shorts")
        val videos = JSONArray(File("stubs/server/data/videos.json").readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        return rail.getJSONArray("videos").let { ids -> (0 until ids.length()).map { i -> videos.first { it.getInt("id") == ids.getInt(i) }.getString("title") } }
    }

    /** The texts of the page the pager shows. */
    private fun page(pager: ViewPager2): List<String> {
        val shown = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return AppHost.texts(shown)
    }
}
