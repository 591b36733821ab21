/*
 * Wraps each screen's layout in a shared frame with a toolbar, gives subclasses a main-thread
 * coroutine scope tied to the activity, and sends navigation through an injected Navigator. The
 * setContentView overrides inflate activity_base first and then add the screen's view to one of
 * two containers, so the bound toolbar and container ids exist in that frame. Between onResume and
 * onPause a connectivity broadcast receiver is registered and a shared LiveData is observed; a
 * false value shows an error snackbar. As the marketing-cloud UrlHandler it turns a URL into a
 * PendingIntent that opens it with ACTION_VIEW.
 */
package com.selvoro.baseviews

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.selvoro.baseviews.extensions.bind
import com.selvoro.baseviews.internetConnection.ConnectivityReceiver
import com.selvoro.baseviews.utils.SnackbarUtils
import com.selvoro.baseviews.viewcomponents.AppToolbar
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.GoogleUserManager
import com.selvoro.googletagmanager.lifecycletracking.ScreenTimeTracker
import com.selvoro.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.data.SharedPreferencesManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.salesforce.marketingcloud.UrlHandler

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

abstract class BaseActivity : AppCompatActivity(), CoroutineScope, KoinComponent, UrlHandler {
    /**
     * A SupervisorJob lets one failing child coroutine fail without cancelling its siblings or the
     * scope.
     */
    private val job = SupervisorJob()

    val firebaseRemoteConfig: FirebaseRemoteConfig by inject()
    var accessToken: String = ""
    val sharedPreferences: SharedPreferencesManager by inject()

    private val navigator: Navigator by inject()
    private val userManager: GoogleUserManager by inject()
    open val googleTagManager: GoogleTagManager by inject()
    val baseToolbar: Toolbar by bind(R.id.base_toolbar)
    /**
     * Lazy, so the wrapper is built on first use, which must come after setContentView has placed
     * base_toolbar.
     */
    open val appToolbar: AppToolbar by lazy { AppToolbar(this, baseToolbar) }

    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Resolved by the CONNECTIVITY_LIVE_DATA qualifier; connectionStatusLv exposes it read-only,
     * and the observer in registerInternetConnectionReceiver reacts to false.
     */
    private val showNoConnectionSnackbarLv: MutableLiveData<Boolean> by inject(named("CONNECTIVITY_LIVE_DATA"))

    private val baseContainer: FrameLayout by bind(R.id.base_content)
    private val baseContainerUnderToolbar: FrameLayout by bind(R.id.base_content_under_toolbar)
    val rootContainer: ConstraintLayout by bind(R.id.root_activity_base)

    private val cartolaLogo: ImageView by bind(R.id.ic_cartola_center)

    /**
     * Coroutines launched from this scope run on the main thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Built only on first use, so the anchor view and message are read once for the life of the
     * activity.
     */
    private val snackBar: Snackbar by lazy {
        SnackbarUtils.getErrorSnackbarInstance(
            window.decorView.findViewById(android.R.id.content),
            getString(R.string.internet_connection_lost),
            anchorViewToSnackBar()
        )
    }

    /**
     * Subclasses return a view to anchor the connection snackbar above it; it is read only when
     * the lazy snackbar is first created.
     */
    open fun anchorViewToSnackBar(): View? {
        return null
    }

    /**
     * The block runs on the main thread as a child of job, so cancelChildren in onDestroy also
     * cancels it, and its result is returned to the caller.
     */
    suspend fun <T> execute(block: suspend () -> T): T =
        withContext(coroutineContext) {
            block()
        }

    open fun shouldShowPersonalization(): Boolean {
        // The flag read from remote config is also saved through setOnboardingEnabled before it is
        // returned.
        return firebaseRemoteConfig.getBoolean("enable_onboarding").also {
            sharedPreferences.setOnboardingEnabled(it)
        }
    }

    open fun changeCartolaLogoVisibility() {
        // This only shows the logo; nothing here hides it again.
        cartolaLogo.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is registered only while the
        // activity is resumed.
        registerInternetConnectionReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(connectivityReceiver)
    }

    /** Applies the cup theme to the Toolbar */
    open fun cupTheme() {
        appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.color_primary_cup))
        appToolbar.showToolbarLogo(R.drawable.ic_ge_logo_small_cup)
    }

    /** Applies white theme to the Toolbar*/
    open fun tenantTheme() {
        appToolbar.setColoredToolbar(ContextCompat.getColor(this, R.color.white))
        appToolbar.showToolbarLogo(R.drawable.ic_ge_logo_small)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including each return from the background.
        SdkManager.initialize(this, userManager, googleTagManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running coroutines but leaves job itself active.
        job.cancelChildren()
    }

    override fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent {
        // PendingIntent matching compares the intent data, so different URLs give separate
        // PendingIntents under the same request code.
        return PendingIntent.getActivity(context, SALES_FORCE_REQUEST_CODE, Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        ), PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_base)
        // Inflating with a null parent drops the root's layout_* attributes, so the view takes the
        // FrameLayout's default params.
        baseContainer.addView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View?) {
        super.setContentView(R.layout.activity_base)
        baseContainer.addView(view)
    }

    fun setContentViewUnderToolbar(layoutResID: Int) {
        // Calls super directly to skip this class's own override, then fills the container under
        // the toolbar instead of base_content.
        super.setContentView(R.layout.activity_base)
        baseContainerUnderToolbar.addView(layoutInflater.inflate(layoutResID, null))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button goes to onHomeSelected, which by default finishes the activity
        // and reports the item as handled.
        return if (item.itemId == android.R.id.home) {
            onHomeSelected()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    open fun navigateTo(uri: String, params: Bundle = Bundle()) {
        navigator.navigateTo(uri, params)
    }

    open fun navigateTo(uri: String, params: Bundle = Bundle(), activity: Context) {
        navigator.navigateTo(uri, params, activity)
    }

    open fun navigateToExternalApp(uri: String, params: Bundle = Bundle()) {
        navigator.openExternalApp(uri, params)
    }

    open fun onHomeSelected(): Boolean {
        finish()
        return true
    }

    fun connectionStatusLv(): LiveData<Boolean> = showNoConnectionSnackbarLv

    /** Registers for the connectivity change broadcast and observes showNoConnectionSnackbarLv to
    show the connection loss message */
    private fun registerInternetConnectionReceiver() {
        /* register connection status listener */
        registerReceiver(
            connectivityReceiver,
            IntentFilter(CONNECTIVITY_CHANGE)
        )
        // Each emission resets the snackbar background; false shows the snackbar unless it is
        // already visible, while true does not dismiss it.
        showNoConnectionSnackbarLv.observe(this, Observer { connectionStatus ->
            baseContext?.run {
                snackBar.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.snackbar_error_background
                )
                val textView = snackBar.view.findViewById<View>(R.id.snackbar_text) as TextView
            }

            if (connectionStatus) {
                // connection is available, do nothing.
            } else {
                // connection lost, show the connection loss alert.
                if (!snackBar.isShown) {
                    snackBar.show()
                }
            }
        })
    }

    protected fun setupViewTracking(screenViewTracker: ScreenViewTracker) {
        // The tracker follows this activity's lifecycle from now on; calling this twice with one
        // tracker adds no second observer.
        lifecycle.addObserver(screenViewTracker)
    }

    protected fun setupTimeTracking(screenTimeTracker: ScreenTimeTracker) {
        lifecycle.addObserver(screenTimeTracker)
    }

    companion object {
        /**
         * Request code used for every PendingIntent built in handleUrl.
         */
        private const val SALES_FORCE_REQUEST_CODE = 30

        const val PLANS_URL = "https://plans.example/"
        const val HELP_URL = "https://help.example/s/"

        const val NAVIGATE_EXTERNAL_BROWSER = "NAVIGATE_TO_EXTERNAL_BROWSER"

        /**
         * Action of the system connectivity broadcast that the receiver is registered for.
         */
        private const val CONNECTIVITY_CHANGE =
            "android.net.conn.CONNECTIVITY_CHANGE"
    }
}
