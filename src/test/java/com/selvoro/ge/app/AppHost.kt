package com.selvoro.ge.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.globoid.connect.account.storage.SharedGloboIdConnectInfoService
import com.selvoro.home.HomeActivity
import com.selvoro.home.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.Socket
import java.time.Duration

/**
 * The app in its host. Robolectric makes MainApplication from the manifest; [start] sends the launcher intent to the
 * splash (or a VIEW intent for a link, as a tap on a link or a push would), [follow] goes on to each activity that
 * gets started as the system would, letting the main looper run, and [save] keeps what the screen shows as
 * target/start/<name>.png with its texts in target/start/<name>.txt. The stand-in server (stubs/server/run.sh) runs
 * beside it on this machine's ports 80 and 443, where the run's hosts file points every host the app names.
 * Test classes that use it run under @GraphicsMode(NATIVE) and call [startServer] before their tests.
 */
object AppHost {
    private const val MAX_HOPS = 8
    private const val RUN_STEPS = 20
    private const val STEP_MILLIS = 100L
    private const val TAP_MILLIS = 50L
    private const val SHARED_SIGN_IN_ACTION = "com.selvoro.globoid.account.SharedGloboIdConnectInfoService.START"
    private const val PUSH_CONTENT_URI = "PUSH_CONTENT_URI"
    private var server: Process? = null
    private var providersFor: Application? = null

    fun start(link: String, name: String, push: Boolean = false): Activity {
        val app = RuntimeEnvironment.getApplication()
        installProviders(app)
        val intent = when {
            // A tapped push carries its content's link as an extra of the launcher intent.
            push -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra(PUSH_CONTENT_URI, link)
            link.isEmpty() -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.setClassName(app, SplashActivity::class.java.name)
        // Frames come only as the clock moves on (run()), so a screen's endless animation can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        return follow(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get(), name)
    }

    /** A later run of the app: each onboarding the splash opens on a first run is marked done, then home comes. */
    fun startHome(name: String = "home"): HomeActivity {
        start("", "$name-first-run")
        start("", "$name-second-run")
        return start("", name) as HomeActivity
    }

    /**
     * A first run in which the person chooses [team] as heart team: the welcome screen's start button, the team in the
     * personalization flow, its steps, "no account", then the permission screens; ends where the app goes next.
     */
    fun personalize(team: String, name: String): Activity {
        val flow = tap(start("", "$name-welcome"), "Começar a usar", "$name-flow")
        val next = flow.getString(com.selvoro.personalization.R.string.botton_button_next_step)
        tap(flow, team, "$name-team")
        repeat(3) { tap(flow, next, "$name-step-${it + 2}") }
        tap(flow, flow.getString(com.selvoro.personalization.R.string.botton_button_go_to_my_ge), "$name-done")
        tap(flow, "Continuar sem conta", "$name-no-account")
        val saved = tap(flow, "Agora não", "$name-saved")
        // Saving without an account waits for Horizon's anonymous id (at most 3 s), then the flow goes on.
        repeat(3) { run() }
        val permission = follow(saved, "$name-permission")
        tap(permission, "Agora não", "$name-notifications")
        return tap(permission, "Agora não", name)
    }

    /** Runs the looper and goes on to each activity [activity] (or the app) starts, as the system would; saves the last. */
    fun follow(activity: Activity, name: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        var current = activity
        repeat(MAX_HOPS) {
            run()
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return save(current, name)
            System.err.println("AppHost: started $next from ${current.javaClass.name}")
            // An intent for another app (a browser, the permission dialog) leaves the app's screen as it is.
            val component = next.component?.takeIf { it.packageName == app.packageName } ?: return save(current, name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            current = Robolectric.buildActivity(type, next).setup().get()
        }
        return save(current, name)
    }

    /** Lets the main looper run for a while, in step with the wall clock, so that answers from the server arrive. */
    fun run() {
        repeat(RUN_STEPS) {
            Thread.sleep(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        }
    }

    /** The system creates the manifest's content providers when the app's process starts and routes binds to its services; Robolectric doesn't. */
    private fun installProviders(app: Application) {
        if (providersFor === app) return
        providersFor = app
        // The system names the app's default process after its package (WorkManager runs work in-process only there).
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // The device's network reaches the stand-in server, so the system marks it validated (WorkManager's network constraint reads it).
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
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

    /** Scrolls each list on [activity]'s screen down by half its height, as a person's swipe up does. */
    fun scroll(activity: Activity) {
        lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
        run()
    }

    /** The lists under [view] (a list's own items are not searched). */
    fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun save(activity: Activity, name: String): Activity {
        run()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A dialog shows over the screen, in its middle, the screen dimmed behind it as the system dims it.
        val top = screen(activity)
        (top.layoutParams as? WindowManager.LayoutParams)?.takeIf { top !== root && it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
            ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
        if (top !== root) canvas.apply { translate((root.width - top.width) / 2f, (root.height - top.height) / 2f) }.let(top::draw)
        savePicture(bitmap, name)
        File("target/start/$name.txt").writeText((listOf(activity.javaClass.name) + texts(top)).joinToString("\n"))
        return activity
    }

    /** Saves [bitmap] as target/start/[name].png. */
    fun savePicture(bitmap: Bitmap, name: String) {
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Taps what a person sees labelled [label] ("" = any) on [activity]'s screen (its dialog, when one shows): the
     * [index]th clickable view or Compose element whose texts (or description) contain it. A finger touches the centre
     * of what shows of it, which must be on the screen and reach it there (the top-most clickable thing at that point is
     * it or inside it); then follows the activities the tap starts, saving the screen as [name].
     */
    fun tap(activity: Activity, label: String, name: String, index: Int = 0): Activity {
        press(activity, label, index)
        return follow(activity, name)
    }

    /** Taps as [tap] does, but leaves what the tap starts to the caller (a test that plays the part of the system). */
    fun press(activity: Activity, label: String, index: Int = 0) {
        val root = screen(activity)
        val targets = mutableListOf<Target>()
        clickables(root, targets)
        // The closest fit first: an element that holds the label among many others (an overlay, a card) comes after it.
        val hit = targets.filter { it.label.contains(label) }.sortedBy { if (label.isEmpty()) 0 else it.label.length }
        check(hit.size > index) { "nothing to tap labelled '$label' on ${activity.javaClass.simpleName}: ${targets.map { it.label }}" }
        val target = hit[index]
        val shown = target.shown()
        check(!shown.isEmpty && shown.intersect(0f, 0f, root.width.toFloat(), root.height.toFloat())) {
            "'${target.label}' has no place on the screen of ${activity.javaClass.simpleName}: ${target.shown()}"
        }
        val (x, y) = shown.centerX() to shown.centerY()
        val top = topClickable(root, x, y)
        check(top != null && target.holds(top)) { "a tap at the centre of '${target.label}' ($x, $y) reaches '${top?.label}'" }
        touch(root, x, y)
    }

    /** The labels (texts or descriptions) of what can be tapped on [activity]'s screen, as [tap] reads them. */
    fun tappable(activity: Activity): List<String> = mutableListOf<Target>().also { clickables(screen(activity), it) }.map { it.label }

    /**
     * What a person can't use on [activity]'s screen (its dialog, when one shows): a labelled control or a text that is
     * 0 px, a control off the screen that no list or scroll brings in, one that a tap at its centre doesn't reach, a
     * text under another control, or a button with no image or word.
     * Writes each view's class, id, size and place to target/start/[name].views.txt.
     */
    fun faults(activity: Activity, name: String): List<String> {
        val root = screen(activity)
        val where = activity.javaClass.simpleName
        val faults = mutableListOf<String>()
        val screenRect = RectF(0f, 0f, root.width.toFloat(), root.height.toFloat())
        for (target in mutableListOf<Target>().also { clickables(root, it) }.filter { it.label.isNotBlank() }) {
            val shown = target.shown()
            val label = target.label.take(40)
            when {
                target.isEmpty() -> faults += "'$label' on $where is 0 px"
                shown.isEmpty || !RectF(shown).intersect(screenRect) -> if (!target.scrolls()) faults += "'$label' on $where is off the screen at ${target.shown()}"
                // Under a screen drawn over it (a fragment added on top), a person doesn't see it.
                target.view.hiddenUnder(shown) -> Unit
                else -> topClickable(root, shown.centerX(), shown.centerY()).let { top ->
                    if ((top == null || !target.holds(top)) && !target.view.scrolledUnder(top)) faults += "a tap at the centre of '$label' on $where reaches '${top?.label}'"
                }
            }
        }
        val views = StringBuilder()
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val at = IntArray(2).also(view::getLocationInWindow)
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else ""
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.toString()
            val clickable = if (view.isClickable) " clickable" else ""
            views.append("  ".repeat(depth)).append("${view.javaClass.simpleName} $id ${view.width}x${view.height} at ${at[0]},${at[1]}$clickable ${text ?: view.contentDescription ?: ""}\n")
            if (text != null && (view.width == 0 || view.height == 0)) faults += "the text '${text.take(40)}' on $where is 0 px"
            val shown = Rect().takeIf { view.getGlobalVisibleRect(it) }?.let(::RectF)
            if (text != null && shown != null && !view.hiddenUnder(shown)) {
                // A text under a control that isn't its own (a button laid over it) can't be read or tapped.
                val top = topClickable(root, shown.centerX(), shown.centerY())
                if (top != null && top.node == null && generateSequence<View>(view) { it.parent as? View }.none { it === top.view } && !view.scrolledUnder(top)) {
                    faults += "the text '${text.take(40)}' on $where lies under '${top.label}'"
                }
            }
            if (view.isClickable && view is ImageView && view.drawable == null && view.contentDescription.isNullOrBlank() && view.width > 0) {
                faults += "a button ($id) on $where has no image or word"
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        File("target/start/$name.views.txt").writeText(views.toString())
        return faults
    }

    /** Whether this lies in a list or scroll that [cover], from outside it (a banner over the list), lies over: a swipe brings it out. */
    private fun View.scrolledUnder(cover: Target?): Boolean {
        val scroller = generateSequence(parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) }
        return cover != null && scroller != null && generateSequence(cover.view) { it.parent as? View }.none { it === scroller }
    }

    /** Whether a view drawn over this one (a later or higher sibling of it or of a parent) covers [shown] and is opaque there. */
    private fun View.hiddenUnder(shown: RectF): Boolean = generateSequence(this) { it.parent as? View }.any { branch ->
        val parent = branch.parent as? ViewGroup ?: return@any false
        val drawn = (0 until parent.childCount).map(parent::getChildAt).sortedBy { it.z }
        drawn.drop(drawn.indexOf(branch) + 1).any { it.opaqueOver(shown) }
    }

    private fun View.opaqueOver(shown: RectF): Boolean {
        if (visibility != View.VISIBLE) return false
        val rect = Rect()
        if (!getGlobalVisibleRect(rect) || !RectF(rect).contains(shown)) return false
        return background?.let { (it as? ColorDrawable)?.alpha == 255 || it.opacity == PixelFormat.OPAQUE } == true ||
            (this is CardView && Color.alpha(cardBackgroundColor.defaultColor) == 255) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).opaqueOver(shown) })
    }

    /** What can be tapped: a clickable view, or a Compose element with a click action on [view], its Compose host. */
    private class Target(val view: View, val node: SemanticsNode? = null) {
        val label: String = if (node != null) labels(node).joinToString(" ")
            else texts(view).joinToString(" ").ifEmpty { view.contentDescription?.toString().orEmpty() }

        /** What shows of it, in its window's coordinates. */
        fun shown(): RectF = if (node != null) node.boundsInWindow.let { RectF(it.left, it.top, it.right, it.bottom) }
            else Rect().let { if (view.getGlobalVisibleRect(it)) RectF(it) else RectF() }

        /** Whether it has no width or no height. */
        fun isEmpty(): Boolean = if (node != null) node.size.width == 0 || node.size.height == 0 else view.width == 0 || view.height == 0

        /** Whether a list or scroll that holds it can bring it onto the screen. */
        fun scrolls(): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
            .any { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) } ||
            generateSequence(node) { it.parent }.any {
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null || it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
            }

        /** Whether a touch that [other] takes reaches this: it is this, or inside this. */
        fun holds(other: Target): Boolean = when {
            node == null -> generateSequence(other.view) { it.parent as? View }.any { it === view }
            other.node == null -> other.view !== view && generateSequence(other.view) { it.parent as? View }.any { it === view }
            else -> other.view === view && generateSequence(other.node) { it.parent }.any { it.id == node.id }
        }

        private companion object {
            fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::labels)
        }
    }

    /** The window a person sees on top: [activity]'s last shown dialog, else the activity's own. */
    private fun screen(activity: Activity): View {
        fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === activity }?.window?.decorView
            ?: activity.window.decorView
    }

    private fun clickables(view: View, into: MutableList<Target>) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) {
            fun walk(node: SemanticsNode) {
                if (node.config.getOrNull(SemanticsActions.OnClick) != null) into += Target(view, node)
                node.children.forEach(::walk)
            }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view.isClickable) into += Target(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) clickables(view.getChildAt(i), into)
    }

    /** The clickable view or Compose element that a touch at ([x], [y]) reaches: the top-most child first, as the system hands it on. */
    private fun topClickable(view: View, x: Float, y: Float): Target? {
        val shown = Rect()
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x.toInt(), y.toInt())) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed().firstNotNullOfOrNull { topClickable(it, x, y) }?.let { return it }
        }
        if (view is RootForTest) topNode(view, view.semanticsOwner.unmergedRootSemanticsNode, x, y)?.let { return it }
        return if (view.isClickable) Target(view) else null
    }

    private fun topNode(view: View, node: SemanticsNode, x: Float, y: Float): Target? {
        node.children.asReversed().firstNotNullOfOrNull { topNode(view, it, x, y) }?.let { return it }
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        return if (clickable && node.boundsInWindow.contains(Offset(x, y))) Target(view, node) else null
    }

    /** A finger's touch at ([x], [y]) on [root]: down, then up a moment later. */
    private fun touch(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TAP_MILLIS))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
    }

    private fun composeTexts(node: SemanticsNode, into: MutableList<String>) {
        into += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotBlank() }
        node.children.forEach { composeTexts(it, into) }
    }

    /** The texts that the visible views under [view] show. */
    fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return into
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is RootForTest) composeTexts(view.semanticsOwner.rootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    fun startServer() {
        if (listening()) return
        server = ProcessBuilder("sh", "stubs/server/run.sh").inheritIO().start()
        Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
        repeat(120) {
            if (listening()) return
            Thread.sleep(250)
        }
        error("the stand-in server did not start")
    }

    private fun listening() = runCatching { Socket("127.0.0.1", 443).close() }.isSuccess
}
