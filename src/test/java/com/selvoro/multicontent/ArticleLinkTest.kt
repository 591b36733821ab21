package com.selvoro.multicontent

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A link to an article opens the article screen with the post's title and text blocks from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleLinkTest : AppJobTest() {

    @Test
    fun pushedArticleLinkShowsPostText() {
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        val post = (0 until posts.length()).map { posts.getJSONObject(it) }.first { it.getString("url") == LINK }
        val screen = AppHost.start(LINK, "article", push = true)
        assertEquals(MultiContentActivity::class.java, screen.javaClass)

        val texts = AppHost.texts(screen.window.decorView)
        val body = post.getJSONArray("body")
        assertTrue(texts.toString(), post.getString("title") in texts && body.getString(0) in texts)
        // The blocks keep the post's order: the video, last in the post, comes after the text.
        assertTrue(texts.toString(), texts.indexOf(body.getString(1)) < texts.indexOf(body.getJSONObject(2).getString("caption")))
        // The header reads one line under another: the title, then the subtitle below it.
        fun shown(text: String) = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single().let { view -> Rect().also { view.getGlobalVisibleRect(it) } }
        val title = shown(post.getString("title"))
        val subtitle = shown(post.getString("summary"))
        assertTrue("$title $subtitle", !title.isEmpty && !subtitle.isEmpty && title.bottom <= subtitle.top)
    }

    @Test
    fun recreatedArticleShowsPostText() {
        val posts = JSONArray(File("stubs/server/data/posts.json").readText())
        val post = (0 until posts.length()).map { posts.getJSONObject(it) }.first { it.getString("url") == LINK }
        val screen = AppHost.start(LINK, "article-first", push = true)
        // The system ends the screen, keeping its state, and makes it again from that state, with its fragments.
        val state = Bundle().also { Robolectric.buildActivity(MultiContentActivity::class.java, screen.intent).setup().pause().stop().saveInstanceState(it).destroy() }
        val article = Robolectric.buildActivity(MultiContentActivity::class.java, screen.intent).setup(state).get()
        val texts = AppHost.texts(AppHost.save(article, "article-recreated").window.decorView)
        assertTrue(texts.toString(), post.getString("title") in texts && post.getJSONArray("body").getString(0) in texts)
    }

    companion object {
        const val LINK = "https://ge.portal.example/futebol/noticia/p2.ghtml"
    }
}
