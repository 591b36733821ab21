package com.selvoro.appsplatform.main.transfermarket

import android.app.Activity
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.ge.app.ScriptedWebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import kotlin.math.roundToInt

/** The menu's transfer market link opens the transfer market with the transfers the stand-in server keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferMarketTest : AppJobTest() {

    /** The market's transfers as the server's transfers data has them. */
    private val transfers = JSONObject(File("stubs/server/data/transfers.json").readText())
        .let { it.getJSONObject(it.keys().next()) }.getJSONArray("transactions")
        .let { all -> (0 until all.length()).map(all::getJSONObject) }

    /** From a later run's home, the menu's market link. */
    private fun openMarket(name: String): Activity {
        val home = AppHost.tap(AppHost.startHome("$name-home"), "Menu", "$name-menu")
        val screen = AppHost.tap(home, "Vai e vem do mercado", name)
        assertEquals(TransferMarketActivity::class.java, screen.javaClass)
        return screen
    }

    @Test
    fun menuLinkShowsTheTransfers() {
        openMarket("transfer-market")
        // The players' names as the server's transfers data has them.
        val names = transfers.map { it.getJSONObject("entity").getString("name") }
        val shown = File("target/start/transfer-market.txt").readLines()
        assertTrue(names.any { it in shown })
    }

    /**
     * A thumb on transfer tx2's card votes in its poll: the poll SDK's page (asset vegas.html) begins and commits the vote
     * on the poll server, which counts it for the thumb's option, and each thumb then shows its option's share of the
     * server's votes. Robolectric's WebView runs no JavaScript, so the page runs in [ScriptedWebView]. Cards show their
     * poll only on screens larger than 420 x 700 dp: a common phone's.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp", shadows = [ScriptedWebView::class])
    fun thumbOnATransferVotesInItsPoll() {
        val market = openMarket("vote-market")
        val tx2 = transfers.single { it.getString("id") == "tx2" }
        assertTrue(tx2.getJSONObject("entity").getString("name") in File("target/start/vote-market.txt").readLines())
        val poll = tx2.getJSONObject("poll").getString("id")
        // The thumb up stands for the poll's first option, the thumb down for its second.
        val (up, down) = JSONArray(File("stubs/server/data/polls.json").readText()).let { all -> (0 until all.length()).map(all::getJSONObject) }
            .map { it.getJSONObject("resource") }.single { it.getString("id") == poll }
            .getJSONArray("options").let { it.getJSONObject(0).getString("id") to it.getJSONObject(1).getString("id") }
        fun result() = JSONObject(URL("https://polls.qa.example/result/$poll").readText()).getJSONObject("options")
        val before = result().optJSONObject(up)?.getInt("votes") ?: 0
        AppHost.tap(market, "Gostei", "vote-result")
        val after = result()
        assertEquals(before + 1, after.getJSONObject(up).getInt("votes"))
        fun share(option: String) = (after.optJSONObject(option)?.getDouble("percentage") ?: 0.0).roundToInt()
        val thumbs = AppHost.tappable(market).map { it.trim() }
        assertTrue(thumbs.toString(), "${share(up)}% Gostei" in thumbs && "${share(down)}% Não gostei" in thumbs)
    }
}
