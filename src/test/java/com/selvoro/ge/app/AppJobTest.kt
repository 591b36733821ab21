package com.selvoro.ge.app

import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/** A job run from the app's start in [AppHost]: the stand-in server runs beside it, and each test is a new process of the app. */
abstract class AppJobTest {

    /** The app's process ends between runs: Koin, which MainApplication starts, goes with it. */
    @After
    fun endProcess() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = AppHost.startServer()
    }
}
