/*
 * Base activity that places each subclass layout inside a shared layout with a toolbar, runs
 * coroutines on the main thread for the activity's lifetime, passes navigation to an injected
 * navigator, and shows an error snackbar when connectivity is reported lost. Content given to
 * setContentView is added to the base container. The connectivity receiver is registered in
 * onResume and unregistered in onPause, so it listens only while the activity is resumed.
 * Properties marked by inject are resolved by Koin on first access.
 */
package com.selvoro.core

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.selvoro.core.extensions.bind
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.core.internetConnection.ConnectivityReceiver
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.navigator.ExternalNavigator
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.SnackbarUtils
import com.selvoro.core.viewcomponents.AppToolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

abstract class BaseActivity : AppCompatActivity(), CoroutineScope, KoinComponent {

    protected fun setupViewTracking(screenViewTracker: ScreenViewTracker){
        lifecycle.addObserver(screenViewTracker)
    }

    /**
     * A SupervisorJob means a failing child coroutine does not cancel its siblings; onDestroy
     * cancels it, which cancels everything launched in this scope.
     */
    private val job: CompletableJob = SupervisorJob()
    private val navigator: Navigator by inject()
    /**
     * base_content is part of activity_base, which the setContentView overloads inflate before
     * adding to it.
     */
    private val baseContainer: FrameLayout by bind(R.id.base_content)
    private val connectivityReceiver = ConnectivityReceiver()
    var id = ""
    var glbId = ""
    var provider = ""
    var accessToken = ""

    val baseToolbar: androidx.appcompat.widget.Toolbar by bind(R.id.base_toolbar)
    val spacer: View by bind(R.id.spacer)

    /**
     * Coroutines launched from this activity run on the main thread and stop when job is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    open fun navigateTo(uri: String, params: Bundle = Bundle()) {
        navigator.navigateTo(uri, params)
    }

    open fun navigateToExternalApp(
        uri: String,
        params: Bundle = Bundle(),
        context: Context,
        onError: (String) -> Unit = {}
    ) {
        ExternalNavigator.openExternalApp(uri, params, context, onError, )
    }

    open fun navigateTo(uri: String, params: Bundle = Bundle(), activity: Context) {
        navigator.navigateTo(uri, params)
    }

    open fun onHomeSelected(): Boolean {
        finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button goes to onHomeSelected, which by default finishes the
        // activity.
        if (item.itemId === android.R.id.home) return onHomeSelected()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onStart() {
        super.onStart()

    }

    // Content is always placed inside the shared base layout's container
    override fun setContentView(layoutResID: Int) {
        // Every overload first replaces the content with activity_base and then adds the caller's
        // view to base_content, so subclasses call setContentView as usual.
        super.setContentView(R.layout.activity_base)
        // Inflating with a null parent drops the root's layout_ attributes, so addView falls back
        // to default layout params.
        baseContainer.addView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View?) {
        super.setContentView(R.layout.activity_base)
        baseContainer.addView(view)
    }
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(R.layout.activity_base)
        baseContainer.addView(view, params)
    }

    open fun tenantTheme() {
        // tenantTheme and cupTheme differ only in toolbar colour and logo.
        appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.surface_neutral_lighter))
        appToolbar.showToolbarLogo(R.drawable.ic_ge_logo_small)
    }

    open fun cupTheme() {
        appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.yellow))
        appToolbar.showToolbarLogo(R.drawable.ic_ge_logo_small_cup)
    }

    val firebaseRemoteConfig: FirebaseRemoteConfig by inject()
    val sharedPreferences: SharedPreferencesManager by inject()
    open val googleTagManager: GoogleTagManager by inject()
    /**
     * Built lazily on first use, so baseToolbar is read only at that point.
     */
    open val appToolbar: AppToolbar by lazy { AppToolbar(this, baseToolbar)}
    open fun applyCodexTheme() {
        // Forcing the style overrides matching theme attributes, but only views inflated
        // afterwards pick it up, so call this before setContentView.
        if(firebaseRemoteConfig.getBoolean("enable_codex_theme")) theme.applyStyle(
            R.style.codexTheme,
            true
        )
    }

    /**
     * A false value means the connection is lost.
     */
    private val showNoConnectionSnackbarLv: MutableLiveData<Boolean> by inject(named("CONNECTIVITY_LIVE_DATA"))

    open fun anchorViewToSnackBar(): View? {
        return null
    }

    /**
     * Built once, so anchorViewToSnackBar is read only at the first access; later changes to the
     * anchor are ignored.
     */
    private val snackBar by lazy {
        SnackbarUtils.getErrorSnackbarInstance(
            window.decorView.findViewById(android.R.id.content),
            getString(R.string.internet_connection_lost),
            anchorViewToSnackBar()
        )
    }

    private fun registerInternetConnectionReceiver() {
        registerReceiver(connectivityReceiver, IntentFilter(CONNECTIVITY_CHANGE))
        showNoConnectionSnackbarLv.observe(this) {
            baseContext?.let { _context ->
                snackBar.view.background =
                    ContextCompat.getDrawable(_context, R.drawable.snackbar_error_background)
            }

            // The snackbar is shown only for a false value and only if it is not already visible;
            // a true value does not dismiss it.
            if (!it && !snackBar.isShown) {
                snackBar.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so register and unregister stay balanced.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()

        registerInternetConnectionReceiver()
    }

    /**
     * Runs block with this scope's context, which switches to the main dispatcher under job, so it
     * throws CancellationException once the activity is destroyed.
     */
    suspend fun <T> execute(block: suspend () -> T): T =
        withContext(coroutineContext) { block() }

    companion object {
        private const val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
        const val HELP_URL = "https://help.example/s/"
        const val PLANS_URL = "https://store.example/"
    }
}
