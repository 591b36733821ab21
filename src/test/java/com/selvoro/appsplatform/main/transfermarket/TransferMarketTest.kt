package com.selvoro.appsplatform.main.transfermarket

import android.app.Activity
import android.view.View
import com.selvoro.ge.app.AppHost
import com.selvoro.ge.app.AppJobTest
import com.selvoro.home.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 26: the menu's transfer market link opens the transfer market with the transfers the stand-in server keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferMarketTest : AppJobTest() {

    /** The market's transfers as the server's transfers data has them. */
    private val transfers = JSONObject(File("stubs/server/data/transfers.json").readText())
        .let { it.getJSONObject(it.keys().next()) }.getJSONArray("transactions")
        .let { all -> (0 until all.length()).map(all::getJSONObject) }

    /** From a later run's home, the menu's market link. */
    private fun openMarket(name: String): Activity {
        val home = AppHost.startHome("$name-home")
        // The bottom bar's menu item (its label shows only once selected).
        check(home.findViewById<View>(R.id.menu)!!.performClick())
        AppHost.save(home, "$name-menu")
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
     * A thumb on transfer tx2's card votes in its poll: the thumbs give way to the loading placeholders while the vote
     * goes on. It goes on no further here: the poll SDK votes through JavaScript in a WebView, which Robolectric never
     * runs, so the vote waits for the page's answer to its begin call. Cards show their poll only on screens larger
     * than 420 x 700 dp: a common phone's.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp")
    fun thumbOnATransferVotesInItsPoll() {
        val market = openMarket("vote-market")
        val tx2 = transfers.single { it.getString("id") == "tx2" }
        assertTrue(tx2.getJSONObject("entity").getString("name") in File("target/start/vote-market.txt").readLines())
        AppHost.tap(market, "Gostei", "vote-loading")
        val tappable = AppHost.tappable(market)
        assertTrue(tappable.toString(), tappable.any { "Saiba mais" in it } && tappable.none { "Gostei" in it || "gostei" in it })
    }
}
