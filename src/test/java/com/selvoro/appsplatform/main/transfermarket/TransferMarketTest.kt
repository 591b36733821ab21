package com.selvoro.appsplatform.main.transfermarket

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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 26: the menu's transfer market link opens the transfer market with the transfers the stand-in server keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferMarketTest : AppJobTest() {

    @Test
    fun menuLinkShowsTheTransfers() {
        val home = AppHost.startHome("transfer-home")
        // The bottom bar's menu item (its label shows only once selected).
        check(home.findViewById<View>(R.id.menu)!!.performClick())
        AppHost.save(home, "transfer-menu")
        val screen = AppHost.tap(home, "Vai e vem do mercado", "transfer-market")
        assertEquals(TransferMarketActivity::class.java, screen.javaClass)
        // The market's transfers: the players' names as the server's transfers data has them.
        val market = JSONObject(File("stubs/server/data/transfers.json").readText()).let { it.getJSONObject(it.keys().next()) }
        val transfers = market.getJSONArray("transactions")
        val names = (0 until transfers.length()).map { transfers.getJSONObject(it).getJSONObject("entity").getString("name") }
        val shown = File("target/start/transfer-market.txt").readLines()
        assertTrue(names.any { it in shown })
    }
}
