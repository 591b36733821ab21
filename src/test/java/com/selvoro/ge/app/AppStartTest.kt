package com.selvoro.ge.app

import com.selvoro.home.HomeActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: the app from its launcher (or -Dstart.link=<url>) in its host, [AppHost]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppJobTest() {

    @Test
    fun laterRunsReachHomeScreen() {
        val link = System.getProperty("start.link").orEmpty()
        // The first run routes as the splash decides (permission, personalization, team choice) and marks it done.
        AppHost.start(link, "first-run")
        if (link.isEmpty()) {
            // Each onboarding the splash opens is marked done, so the next run goes on to the next one, then home.
            AppHost.start("", "second-run")
            assertEquals(HomeActivity::class.java, AppHost.start("", "start").javaClass)
            // The home feed shows posts that the stand-in server serves.
            val posts = JSONArray(File("stubs/server/data/posts.json").readText())
            val titles = (0 until posts.length()).map { posts.getJSONObject(it).getString("title") }
            assertTrue(File("target/start/start.txt").readLines().any { it in titles })
        }
    }
}
