package com.selvoro.confront.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A live match's page: a goal scored while it is open shows with the new score, and its card is shared as an image;
 * remade by the system with the share sheet open, the page comes back.
 * One test: a second test in the same class gets Robolectric's reset environment, in which the plays' Compose cards
 * don't render. A phone's screen: the share sheet is laid out for one (its options sit below the card's preview).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class ConfrontLiveTest : AppJobTest() {

    @Test
    fun goalWhileOpenShowsWithTheScoreAndSharesItsCard() {
        val data = File("stubs/server/data/matches.json")
        val saved = data.readText()
        try {
            val screen = AppHost.start(LINK, "confront-live", push = true)
            // The page asks for the location; the person doesn't allow it.
            answerPermission(screen, allow = false)
            assertFalse(PLAY in AppHost.texts(screen.window.decorView))

            // The away side scores: the server's data gets the play while the page is open.
            val matches = JSONArray(saved)
            val match = (0 until matches.length()).map(matches::getJSONObject).first { it.getString("url") == LINK }
            val play = JSONObject(mapOf("minute" to 36, "kind" to "GOAL", "side" to "away", "athlete" to 503, "body" to PLAY, "title" to "Gol!"))
            data.writeText(matches.apply { match.getJSONArray("plays").put(play) }.toString(1))
            repeat(10) { if (PLAY !in AppHost.texts(screen.window.decorView)) AppHost.run() }
            AppHost.save(screen, "confront-live-goal")
            val texts = AppHost.texts(screen.window.decorView)
            assertTrue(texts.toString(), PLAY in texts && athlete(503) in texts)
            val plays = match.getJSONArray("plays").let { a -> (0 until a.length()).map(a::getJSONObject) }.filter { it.getInt("minute") <= 36 }
            val goals = { side: String -> plays.count { it.getString("kind") == "GOAL" && it.getString("side") == side }.toString() }
            val score = texts.zipWithNext()
            assertTrue(texts.toString(), team(match.getInt("homeTeam")) to goals("home") in score && team(match.getInt("awayTeam")) to goals("away") in score)

            // The person shares the goal's card with the other apps.
            AppHost.tap(screen, "clique para compartilhar", "confront-live-share")
            AppHost.tap(screen, "Outros", "confront-live-share-others")
            // Sharing the card's image asks for access to the photos, and the person allows it.
            answerPermission(screen, allow = true)
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            val image = screen.contentResolver.openInputStream(stream)!!.use(BitmapFactory::decodeStream)
            assertTrue(image.width > 0 && image.height > 0)

            // Later the access is taken back: sharing again asks, the person declines, the card says why and the person
            // allows it from there.
            val photos = shadowOf(screen).lastRequestedPermission.requestedPermissions
            shadowOf(screen.application).denyPermissions(*photos)
            shadowOf(screen.packageManager).setShouldShowRequestPermissionRationale(photos[0], true)
            AppHost.tap(screen, "Outros", "confront-live-share-again")
            answerPermission(screen, allow = false)
            AppHost.tap(screen, "Permitir", "confront-live-share-allow")
            answerPermission(screen, allow = true)
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity?.action)

            // The system ends the page with the share sheet open, keeping its state, and makes it again from that state.
            val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
            val remade = Robolectric.buildActivity(ConfrontActivity::class.java, screen.intent).setup(state).get()
            AppHost.run()
            assertTrue(PLAY in AppHost.texts(AppHost.save(remade, "confront-live-remade").window.decorView))
        } finally {
            data.writeText(saved)
        }
    }

    /** The person answers the system's dialog for the permissions [activity] asked last; the system hands the answer back. */
    private fun answerPermission(activity: Activity, allow: Boolean) {
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        if (allow) shadowOf(activity.application).grantPermissions(*asked)
        val results = IntArray(asked.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(activity.packageManager.buildRequestPermissionsIntent(asked), Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        AppHost.run()
    }

    private fun teams(): List<JSONObject> =
        JSONArray(File("stubs/server/data/teams.json").readText()).let { a -> (0 until a.length()).map(a::getJSONObject) }

    private fun team(id: Int): String = teams().first { it.getInt("id") == id }.getString("abbreviation")

    private fun athlete(id: Int): String = teams().flatMap { t -> (t.optJSONArray("players") ?: JSONArray()).let { a -> (0 until a.length()).map(a::getJSONObject) } }
        .first { it.getInt("id") == id }.getString("popularName")

    companion object {
        const val LINK = "https://ge.portal.example/futebol/jogo/504/porto-verde-x-estrela-do-vale.ghtml"
        const val PLAY = "Gol de teste"
    }
}
