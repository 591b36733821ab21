package com.selvoro.appsplatform.main.giveyourrating

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selvoro.draftjssdk.draftadapter.R
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/**
 * The match report's "dê sua nota" card opens the players' grades of that match and team from the stand-in
 * server; a grade a person gives a player there is counted by the server for that player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiveYourRatingTest : AppJobTest() {

    @Test
    fun gradeGivenToAPlayerIsCountedForHim() {
        // Ítalo of Aurora in Aurora 1 x 1 Porto Verde (match 501): his poll in the server's ratings.
        val italo = JSONObject(File("stubs/server/data/ratings.json").readText()).getJSONObject("501:1")
            .getJSONArray("athletes").getJSONObject(2)
        val poll = italo.getString("pollId")
        val before = votes(poll, GRADE_7_5)

        // The match report, as a push opens it; the person scrolls to its card and taps it.
        val report = AppHost.start(REPORT, "rate-report", push = true)
        AppHost.lists(report.window.decorView).forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) } }
        AppHost.run()
        check(report.findViewById<View>(R.id.button_to_know_more_minipost)!!.performClick())
        val screen = AppHost.follow(report, "rate-players")
        assertEquals(GiveYourRatingActivity::class.java, screen.javaClass)
        val shown = AppHost.texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.any { it.startsWith("Ítalo") } && shown.any { it.startsWith("Sérgio Vidal") })

        // The person slides Ítalo's grade to 7.5.
        val slider = sliders(screen.window.decorView).first { "Ítalo" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString() }
        check(slider.config[SemanticsActions.SetProgress].action!!(7.5f))
        AppHost.save(screen, "rate-voted")
        assertEquals(before + 1, votes(poll, GRADE_7_5))
    }

    /** The sliders (elements that take a progress) on the screen. */
    private fun sliders(view: View, into: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.SetProgress) != null) into += node
            node.children.forEach(::walk)
        }
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) sliders(view.getChildAt(i), into)
        return into
    }

    /** The votes the stand-in server holds for [grade] (its id in the range) in [poll]. */
    private fun votes(poll: String, grade: String): Int =
        JSONObject(URL("http://votes.example/result/$poll").readText()).getJSONObject("options").optJSONObject(grade)?.getInt("votes") ?: 0

    companion object {
        const val REPORT = "https://ge.portal.example/futebol/noticia/p1.ghtml"
        /** The range id of the grade 7.5 (ids count half points). */
        const val GRADE_7_5 = "15"
    }
}
