/*
 * Builds and hosts the settings screen. It first loads resource strings and an optional custom
 * cell layout or icon, then packs them into a Bundle for a SettingsFragment that also receives
 * this activity's login and logout functions. SettingsViewModel drives the rest: its theme flow
 * recolors the toolbar, and its click LiveData are observed to open other screens or external
 * apps. Successful login or logout through GloboIdManager clears view-model entities, pushes the
 * new logged state and re-identifies the user to the analytics SDKs. onResume re-reads the login
 * state so the screen matches the current session.
 */
package com.selvoro.settings

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.selvoro.core.BaseActivity
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.globoid.callback.GloboIdLogoutCallback
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.googletagmanager.lifecycletracking.ScreenViewTracker
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.utils.getDarkValueWithoutCompose
import com.selvoro.core.utils.setupStatusBarTo35OrGreater
import com.selvoro.settings.domain.model.SettingsGloboUser
import com.selvoro.settings.extensions.getVersionName
import com.selvoro.settings.presentation.SettingsFragment
import com.selvoro.settings.presentation.SettingsViewModel
import com.selvoro.settings.utils.SettingsTracking
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

class SettingsActivity : BaseActivity() {

    private val viewModel: SettingsViewModel by viewModel()
    /**
     * Lazy, so the intent is read on first use; a missing intent, extras or key all give false.
     */
    private val shouldOpenLogin: Boolean by lazy {
        intent?.extras?.getBoolean("EXTRA_OPEN_LOGIN") ?: false
    }
    private lateinit var fragment: SettingsFragment
    private lateinit var appStoreUri: String
    private var customCellUri: String = ""
    private lateinit var excludeAccountUri: String
    private var customCellWithSelectedItemPresentationText: String? = null
    private var customCellWithoutSelectedItemPresentationText: String? = null
    private var customCellSelectedItemText: String? = null
    /**
     * Written by login success, logout success and every onResume; the last writer wins.
     */
    internal var isLogged: Boolean = false
    private val settingsTracking: SettingsTracking by inject()

    /**
     * Appended to packageName to form a full resource name, e.g. "com.example" becomes
     * "com.example:drawable/ic_settings_custom_cell", which getIdentifier resolves to an id or 0.
     */
    private var customCellIconPath: String = ":drawable/ic_settings_custom_cell"
    private var customCellViewPath: String = ":layout/${CUSTOM_LAYOUT_NAME}"

    /**
     * Runs during construction, before onCreate, so the lazily injected settingsTracking is
     * resolved from Koin at this point.
     */
    init {
        setupViewTracking(
            ScreenViewTracker(
                ScreenNameTag.Settings(),
                extras = settingsTracking.settingsScreenView()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val resources = this@SettingsActivity.resources
        super.onCreate(savedInstanceState)
        setupStatusBarTo35OrGreater()

        // Dispatched, not immediate: the first theme can come at once, and the toolbar exists only
        // after setContentView below.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.getAppTheme().collect {
                // Re-evaluated on every theme emission, so the toolbar follows theme changes while
                // the activity is started.
                if (getDarkValueWithoutCompose(it, resources)) {
                    appToolbar.setToolbarBackgroundColor(Dark.surfaceNeutralLighter.toArgb())
                    appToolbar.setToolbarTitleColor(Dark.contentOnNeutralStronger.toArgb())
                } else {
                    appToolbar.setToolbarBackgroundColor(Light.surfaceNeutralLighter.toArgb())
                    appToolbar.setToolbarTitleColor(Light.contentOnNeutralStronger.toArgb())
                }
            }
        }

        setContentView(R.layout.activity_settings)

        // These setters must run before createFragment, because settingsBundleSetup reads the
        // lateinit URIs and would throw if they were still unset.
        appStoreUriSetup()
        customCellUriSetup()
        excludeAccountUriSetup()
        customCellWithSelectedItemPresentationTextSetup()
        customCellWithoutSelectedItemPresentationTextSetup()
        customCellSelectedItemTextSetup()

        fragment = createFragment()
        viewSetup(fragment)
        observeNavigateUri()
        appToolbar.resetToolbar()
        appToolbar.showToolbarTitle(getString(R.string.settings_title))
        appToolbar.setNavigationClickListener {
            navigateToMainActivity()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyCodexTheme()

        // The null check keeps login from reopening when the activity is recreated, e.g. after
        // rotation.
        if (shouldOpenLogin && savedInstanceState == null) globoIdLogin()
        // Back press and the toolbar navigation icon share this path, so both open HomeActivity
        // with a refresh flag instead of just finishing.
        onBackPressedDispatcher.addCallback { navigateToMainActivity() }
    }

    private fun navigateToMainActivity() {
        // The target is given as a class-name string, so there is no compile-time dependency on
        // the home module.
        navigateTo(
            "com.selvoro.home.HomeActivity",
            bundleOf("EXTRA_REFRESH_HOME" to true)
        )
    }

    private fun customCellUriSetup() {
        customCellUri = getString(R.string.settings_custom_cell_uri)
    }

    private fun appStoreUriSetup() {
        appStoreUri = getString(R.string.play_store_url)
    }

    private fun excludeAccountUriSetup() {
        excludeAccountUri = getString(R.string.exclude_account_url)
    }

    private fun customCellWithSelectedItemPresentationTextSetup() {
        customCellWithSelectedItemPresentationText = getString(R.string.custom_cell_with_selected_item_presentation_text)
    }

    private fun customCellWithoutSelectedItemPresentationTextSetup() {
        customCellWithoutSelectedItemPresentationText = getString(R.string.custom_cell_without_selected_item_presentation_text)
    }

    private fun customCellSelectedItemTextSetup() {
        // Always an empty string, not null, so the bundle key is present but blank.
        customCellSelectedItemText = ""
    }

    private fun viewSetup(fragment: Fragment) {
        // replace, not add: a fragment restored after recreation is swapped for this new instance,
        // which carries fresh callbacks and views.
        supportFragmentManager.beginTransaction().replace(
            R.id.settings_container,
            fragment
        ).commit()
    }

    private fun observeNavigateUri() {
        // Only the custom cell passes its emitted value as the destination; the preference and
        // theme observers ignore the value and open fixed activities.
        viewModel.customCellClick().observe(this) { navigateTo(it) }
        viewModel.appStoreClick().observe(this) {
            navigateToExternalApp(it, context = this@SettingsActivity)
        }
        viewModel.excludeAccountClick().observe(this) {
            navigateToExternalApp(it, context = this@SettingsActivity)
        }
        viewModel.myPreferencesClickLV().observe(this) {
            navigateTo("com.selvoro.personalization.ui.preference.PreferenceActivity")
        }
        viewModel.appThemeClickLV().observe(this) {
            navigateTo("com.selvoro.personalization.ui.apptheme.AppThemeActivity")
        }
    }

    private fun createFragment(): SettingsFragment {
        val bundle = settingsBundleSetup()
        val customIcon = getCustomIcon()
        val customView = getCustomView()
        var customIconDrawable: Drawable? = null
        var customViewView: View? = null

        // The first match wins, so a found layout suppresses the icon even if both exist; when
        // both ids are 0, the fragment gets neither.
        when {
            customView != WITHOUT_CUSTOM_VIEW -> {
                // Inflated without a parent, so the view has no layout params until the fragment
                // attaches it.
                customViewView = View.inflate(this, customView, null)
            }
            customIcon != WITHOUT_CUSTOM_ICON -> {
                customIconDrawable = resources.getDrawable(customIcon)
            }
        }

        return SettingsFragment.newInstance(
            extras = bundle,
            customCellView = customViewView,
            customCellIcon = customIconDrawable,
            globoIdLogin = ::globoIdLogin,
            globoIdLogout = ::globoIdLogout
        )
    }

    private fun settingsBundleSetup(): Bundle {
        // An opaque color such as 0xFF1A2B3C becomes "ff1a2b3c"; dropping two characters leaves
        // "1a2b3c", giving "#1a2b3c".
        val geRaw = Integer.toHexString(ContextCompat.getColor(this, com.selvoro.core.R.color.ge))
        // Drop the alpha channel from the ARGB hex string
        val geSub = geRaw.substring(2)
        val geHex = "#$geSub"

        return Bundle().apply {
            putString("EXTRA_APP_VERSION", getVersionName(context = this@SettingsActivity))
            putString("PRODUCT_COLOR", geHex)
            putString("APP_STORE_URI", appStoreUri)
            putString("CUSTOM_CELL_URI", customCellUri)
            putString("EXCLUDE_ACCOUNT_URI", excludeAccountUri)
            putString(
                "CUSTOM_CELL_WITH_SELECTED_ITEM_PRESENTATION_TEXT",
                customCellWithSelectedItemPresentationText
            )
            putString(
                "CUSTOM_CELL_WITHOUT_SELECTED_ITEM_PRESENTATION_TEXT",
                customCellWithoutSelectedItemPresentationText
            )
            putString("CUSTOM_CELL_SELECTED_ITEM_TEXT", customCellSelectedItemText)
        }
    }

    private fun globoIdLogin() {
        viewModel.deleteFunnelCD()
        GloboIdManager.login(this, object : GloboIdUserCallback {
            override fun onSuccess(user: GloboIdUser?) {
                // The flag is set before clearEntities and loggedStateHandler so the handler
                // receives the new state.
                isLogged = true
                viewModel.clearEntities()
                // Despite its name, this holds globoID, and it is null when the callback delivers
                // no user.
                val email = user?.globoID
                viewModel.loggedStateHandler(isLogged, user?.toSettingsGloboUser())
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(email, this@SettingsActivity)
            }

            // Cancelling leaves the login state and stored entities unchanged.
            override fun onCancel() {
            }

            override fun onError(e: Throwable) {
                Toast.makeText(this@SettingsActivity, getString(com.selvoro.core.R.string.globoid_login_error_message), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun globoIdLogout() {
        // Posted to the UI thread because the fragment may invoke this callback from any thread.
        runOnUiThread {
            GloboIdManager.logout(this, object : GloboIdLogoutCallback {
                override fun onSuccess() {
                    // Runs in a new scope on Dispatchers.IO, not lifecycleScope, so it keeps going
                    // after the activity is destroyed and does the anonymous-id lookup off the
                    // main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        isLogged = false
                        viewModel.clearEntities()
                        viewModel.loggedStateHandler(isLogged, null)
                        // After logout, Firebase and AppsFlyer both get the same anonymous public
                        // id in place of the previous account id.
                        val newId = HorizonManager.getAnonymousUserId(this@SettingsActivity).publicValue
                        FirebaseAnalytics.getInstance(this@SettingsActivity).setUserId(newId)
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(
                            newId,
                            this@SettingsActivity
                        )
                    }
                }

                override fun onError() {
                    Toast.makeText(this@SettingsActivity, getString(com.selvoro.core.R.string.globoid_logout_error_message), Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a login or logout made on another screen is reflected when
        // the user returns here.
        isLogged = GloboIdManager.isUserLogged(this)
        val user = GloboIdManager.getGloboIdUser(this)
        viewModel.loggedStateHandler(isLogged, user?.toSettingsGloboUser())
    }

    private fun getCustomIcon(): Int {
        // getIdentifier returns 0 when no such resource exists, which matches WITHOUT_CUSTOM_ICON.
        return resources.getIdentifier(
            packageName + customCellIconPath,
            null,
            null
        )
    }

    private fun getCustomView(): Int {
        return resources.getIdentifier(
            packageName + customCellViewPath,
            null,
            null
        )
    }

    /**
     * If email or its inner email is null, toString() on null yields the text "null" rather than
     * null.
     */
    private fun GloboIdUser.toSettingsGloboUser() = SettingsGloboUser(
        name = name,
        photoURL = photoURL,
        email = email?.email.toString(),
        gender = gender,
        globoID = globoID,
        glbId = glbId
    )

    companion object {
        // Both sentinels are 0 because getIdentifier returns 0 for a name it cannot resolve.
        const val WITHOUT_CUSTOM_VIEW = 0
        const val WITHOUT_CUSTOM_ICON = 0
        const val CUSTOM_LAYOUT_NAME = "SET_YOUR_CUSTOM_LAYOUT_NAME_HERE"
    }
}
