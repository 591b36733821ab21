package com.selvoro.ge.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvoro.globoid.connect.account.storage.SharedGloboIdConnectInfoService
import com.selvoro.home.HomeActivity
import com.selvoro.home.SplashActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import java.net.Socket

/**
 * The app in its host. Robolectric makes MainApplication from the manifest; [start] sends the launcher intent to the
 * splash (or, with -Dstart.link=<url>, a VIEW intent for that link, as a tap on a link or a push would), follows each
 * activity that gets started as the system would, lets the main looper run, and saves what the screen shows as
 * target/start/<name>.png with its texts in target/start/<name>.txt. The stand-in server (stubs/server/run.sh) runs
 * beside it on this machine's ports 80 and 443, where the run's hosts file points every host the app names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun laterRunsReachHomeScreen() {
        val link = System.getProperty("start.link").orEmpty()
        // The first run routes as the splash decides (permission, personalization, team choice) and marks it done.
        start(link, "first-run")
        if (link.isEmpty()) {
            // Each onboarding the splash opens is marked done, so the next run goes on to the next one, then home.
            start("", "second-run")
            assertEquals(HomeActivity::class.java, start("", "start").javaClass)
            // The home feed shows posts that the stand-in server serves.
            val posts = JSONArray(File("stubs/server/data/posts.json").readText())
            val titles = (0 until posts.length()).map { posts.getJSONObject(it).getString("title") }
            assertTrue(File("target/start/start.txt").readLines().any { it in titles })
        }
    }

    private fun start(link: String, name: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        val intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.setClassName(app, SplashActivity::class.java.name)
        // Frames come only as the clock moves on (run()), so a screen's endless animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(MAX_HOPS) {
            run()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return save(activity, name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        return save(activity, name)
    }

    /** Lets the main looper run for a while, in step with the wall clock, so that answers from the server arrive. */
    private fun run() {
        repeat(RUN_STEPS) {
            Thread.sleep(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        }
    }

    /** The system creates the manifest's content providers when the app's process starts and routes binds to its services; Robolectric doesn't. */
    private fun installProviders(app: Application) {
        if (providersFor === app) return
        providersFor = app
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A bind to the app's own sign-in sharing service reaches that service, as the system would route it.
        val service = ComponentName(app, SharedGloboIdConnectInfoService::class.java)
        val bind = Intent(SHARED_SIGN_IN_ACTION).setComponent(service)
        val binder = Robolectric.buildService(SharedGloboIdConnectInfoService::class.java, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, binder)
    }

    private fun save(activity: Activity, name: String): Activity {
        run()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf(activity.javaClass.name)
        collectTexts(root, texts)
        File(dir, "$name.txt").writeText(texts.joinToString("\n"))
        return activity
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    companion object {
        private const val MAX_HOPS = 8
        private const val RUN_STEPS = 20
        private const val STEP_MILLIS = 100L
        private const val SHARED_SIGN_IN_ACTION = "com.selvoro.globoid.account.SharedGloboIdConnectInfoService.START"
        private var server: Process? = null
        private var providersFor: Application? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (listening()) return
            server = ProcessBuilder("sh", "stubs/server/run.sh").inheritIO().start()
            repeat(120) {
                if (listening()) return
                Thread.sleep(250)
            }
            error("the stand-in server did not start")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.destroy()
        }

        private fun listening() = runCatching { Socket("127.0.0.1", 443).close() }.isSuccess
    }
}
