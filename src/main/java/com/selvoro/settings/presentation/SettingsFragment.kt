/*
 * Shows a settings screen whose rows are shown, hidden and filled in as a shared SettingsViewModel
 * emits LiveData events, and forwards row clicks back to that view model. String settings come
 * from the arguments Bundle, read lazily by key. The custom cell view, its icon and the login and
 * logout callbacks are set directly on the instance by newInstance. onCreate resolves the product
 * colour string, and onCreateView parses it and registers every observer. onViewCreated then asks
 * the view model for the custom-cell and onboarding state and collects the app theme, and onResume
 * attaches the click listeners. isLogged and globoUser are written by the login-state observers
 * and read by the profile, logout and user-info code.
 */
package com.selvoro.settings.presentation

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.selvoro.core.BaseFragment
import com.selvoro.core.compose.ui.components.modal.DarkModeModalViewModel
import com.selvoro.core.compose.ui.components.navigationbar.NewBadge
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.extensions.bind
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.setOnClickEasterEggListener
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.manager.HorizonManager
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.utils.SnackbarUtils
import com.selvoro.core.utils.getDarkValueWithoutCompose
import com.selvoro.core.utils.setClipBoard
import com.selvoro.settings.R
import com.selvoro.settings.domain.model.SettingsGloboUser
import com.selvoro.settings.widget.SettingsAlertDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.urbanairship.UAirship
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class SettingsFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see the same state and events.
     */
    private val viewModel: SettingsViewModel by sharedViewModel()
    /**
     * lateinit: it is set only when settingsGloboUser() emits, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globoUser: SettingsGloboUser
    private var isLogged: Boolean = false
    /**
     * This field, customCellIconDrawable and both callbacks are not in the arguments Bundle. A
     * fragment the system recreates from its arguments therefore starts with null here and no-op
     * callbacks.
     */
    var customCellView: View? = null
    private lateinit var darkModeModalViewModel: DarkModeModalViewModel
    var customCellIconDrawable: Drawable? = null

    /**
     * Each of these lazy values reads its key once, on first use. A missing Bundle, a missing key
     * or a non-String value all give an empty string.
     */
    private val customCellWithoutSelectedItemPresentationText by lazy {
        (arguments?.get(
            CUSTOM_CELL_WITHOUT_SELECTED_ITEM_PRESENTATION_TEXT_KEY
        ) as? String).orEmpty()
    }

    private val customCellWithSelectedItemPresentationText by lazy {
        (arguments?.get(
            CUSTOM_CELL_WITH_SELECTED_ITEM_PRESENTATION_TEXT_KEY
        ) as? String).orEmpty()
    }

    private val customCellSelectedItemText by lazy {
        (arguments?.get(CUSTOM_CELL_SELECTED_ITEM_TEXT_KEY) as? String).orEmpty()
    }

    private val customCellUri by lazy { (arguments?.get(CUSTOM_CELL_URI_KEY) as? String).orEmpty() }
    private val appStoreUri by lazy { (arguments?.get(APP_STORE_URI_KEY) as? String).orEmpty() }
    private val excludeAccountUri by lazy {
        (arguments?.get(
            EXCLUDE_ACCOUNT_URI_KEY
        ) as? String).orEmpty()
    }
    private val appVersion by lazy { (arguments?.get(EXTRA_APP_VERSION) as? String).orEmpty() }

    // Views are bound through delegation
    private val profileLayout: ConstraintLayout by bind(R.id.settings_layout_profile)
    private val userPictureImg: CircleImageView by bind(R.id.settings_img_user_picture)
    private val userNameTxt: TextView by bind(R.id.settings_txt_user_name)
    private val userEmailTxt: TextView by bind(R.id.settings_txt_user_email)
    private val appVersionNumberText: TextView by bind(R.id.settings_txt_app_version_number)
    private val notificationLayout: ConstraintLayout by bind(R.id.settings_layout_notifications)
    private val notificationSwitch: Switch by bind(R.id.settings_switch_notifications)
    private val customLayout: ConstraintLayout by bind(R.id.settings_layout_container_custom_cell)
    private val customCellIcon: ImageView by bind(R.id.settings_img_custom_cell_icon)
    private val selectedCustomCellText: TextView by bind(R.id.settings_txt_selected_custom_cell)
    private val customCellPresentationText: TextView by bind(R.id.settings_txt_custom_cell_presentation)
    private val customCellNavigationIcon: ImageView by bind(R.id.settings_img_custom_cell_navigation_icon)
    private val myPreferencesLayout: ConstraintLayout by bind(R.id.settings_layout_my_preferences)
    private val appThemeLayout: ConstraintLayout by bind(R.id.settings_layout_app_theme)
    private val rateAppLayout: ConstraintLayout by bind(R.id.settings_layout_rate_app)
    private val logoutLayout: ConstraintLayout by bind(R.id.settings_layout_logout)
    private val customCellFrameLayout: FrameLayout by bind(R.id.settings_view_custom_cell)
    private val nestedScrollCtn: NestedScrollView by bind(R.id.settings_root_ctn)
    private val excludeAccount: ConstraintLayout by bind(R.id.settings_layout_exclude_account)
    private val appVersionLayout: ConstraintLayout by bind(R.id.settings_layout_version)
    private val arrowNotifications: ImageView by bind(R.id.settings_img_arrow_notifications)
    private val newBadgeComposeView: ComposeView by bind(R.id.settings_compose_new_badge)
    private val appThemeIcon: ImageView by bind(R.id.settings_img_app_theme_logo)
    private val appThemeTxt: TextView by bind(R.id.settings_txt_app_theme)

    /**
     * The defaults are no-ops, so invoking either callback before newInstance replaces it does
     * nothing.
     */
    var globoIdLogin: () -> Unit = {}
    var globoIdLogout: () -> Unit = {}

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    private lateinit var snackBar: Snackbar
    /**
     * Assigned only in onCreate, and only when arguments is non-null. Otherwise parseColors hits
     * an uninitialized lateinit.
     */
    private lateinit var productColor: String

    /**
     * Holds the ARGB int parsed from productColor. It colours the selected custom-cell text, the
     * signed-out name text and the dialog buttons, and stays 0 until parseColors runs.
     */
    private var parsedProductColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkModeModalViewModel = DarkModeModalViewModel(sharedPreferencesManager)
        // getString returns the stored PRODUCT_COLOR if present. Otherwise it returns the default
        // core colour formatted as hex, for example 0xFF336699 gives "#FF336699", or "" when there
        // is no activity.
        arguments?.let {
            productColor =
                it.getString(PRODUCT_COLOR_KEY, activity?.let { contextActivity ->
                    // Color.parseColor expects a "#AARRGGBB" string
                    String.format(
                        "#%08X",
                        ContextCompat.getColor(
                            contextActivity,
                            com.selvoro.core.R.color.default_color
                        )
                    )
                }
                    ?: "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must be set before super.onCreateView, which inflates it.
        setLayout(R.layout.fragment_settings)
        return super.onCreateView(inflater, container, savedInstanceState)
            .also {
                // parseColors must run first, because the observers' handlers use
                // parsedProductColor. Registering the observers here, before onViewCreated, means
                // they are already listening when initViews triggers the view model.
                parseColors()
                observeLoggedState()
                observeCustomCellState()
                observeClicksListener()
                observeLoggedUserInfo()
            }
    }

    override fun onResume() {
        super.onResume()
        // setOnClickListener replaces any earlier listener, so repeating this on every resume does
        // not stack handlers.
        clickListenersSetup()

        // With a notifications centre the row opens NotificationsActivity by class name and the
        // switch is hidden. Without it, the switch shows the stored preference.
        if (viewModel.notificationsCenterIsAvailable()) {
            notificationSwitch.gone()
            arrowNotifications.visible()
            notificationLayout.setOnClickListener {
                navigateTo("com.selvoro.settings.presentation.NotificationsActivity")
            }
        } else {
            arrowNotifications.gone()
            notificationSwitch.visible()
            notificationSwitch.isChecked = viewModel.getUserNotifications()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed. It
        // reruns for every theme value the view model emits.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAppTheme().collect { appThemeSetting ->
                val isDarkMode = getDarkValueWithoutCompose(appThemeSetting, resources)
                setupAppThemeSettingIsNew(
                    isNew = darkModeModalViewModel.shouldShowDarkModeIsNewBadge(),
                    isDark = isDarkMode,
                )
                // The theme row stays visible when remote config enables the option, or when the
                // current setting already resolves to dark.
                setAppThemeEnabled(isDarkModeOptionEnabled || isDarkMode)
            }
        }
        // launch returns at once, so loading is dismissed before the first theme value arrives.
        dismissLoading()
    }

    /**
     * Does nothing for a null view and returns the view unchanged. onViewCreated ignores the
     * return value.
     */
    private fun initViews(view: View?): View? {
        view?.let {
            appVersionNumberText.text = appVersion
            notificationSwitch.thumbDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            // The view model decides among the custom-cell states and answers through the LiveData
            // observed in observeCustomCellState.
            viewModel.customCellHandler(
                customCellWithSelectedItemPresentationText,
                customCellWithoutSelectedItemPresentationText,
                customCellSelectedItemText,
                customCellIconDrawable,
                customCellView
            )
            viewModel.checkIfOnboardingIsEnabled()
        }

        return view
    }

    /**
     * Read once per fragment instance on first access, so later remote config updates do not
     * change it for this screen.
     */
    private val isDarkModeOptionEnabled: Boolean by lazy {
        FirebaseRemoteConfig.getInstance().getBoolean("is_dark_mode_option_enabled")
    }

    private fun parseColors() {
        parsedProductColor = Color.parseColor(productColor)
    }

    private fun clickListenersSetup() {
        profileLayout.setOnClickListener {
            viewModel.profileClick(isLogged)
        }
        // The listener runs after the switch has toggled, so isChecked is already the new value.
        // On gives a green track and off a dark grey one.
        notificationSwitch.setOnClickListener {
            if (notificationSwitch.isChecked) {
                changeNotificationStatus(Color.GREEN, true)
            } else {
                changeNotificationStatus(Color.DKGRAY, false)
            }
        }
        customLayout.setOnClickListener {
            viewModel.customCellClick(customCellUri)
        }
        myPreferencesLayout.setOnClickListener {
            viewModel.myPreferencesClick()
        }
        appThemeLayout.setOnClickListener {
            viewModel.appThemeClick()
            darkModeModalViewModel.markDarkModeSettingAsClicked()
        }
        rateAppLayout.setOnClickListener {
            viewModel.rateAppClick(appStoreUri)
        }
        logoutLayout.setOnClickListener {
            viewModel.logoutClick(isLogged)
        }
        excludeAccount.setOnClickListener {
            showConfirmationExcludeAccount()
        }
        // The IDs are gathered on Dispatchers.Default in a new scope, and only the clipboard write
        // switches to the main thread.
        appVersionLayout.setOnClickEasterEggListener {
            CoroutineScope(Dispatchers.Default).launch {
                setIdsToCopyAndPaste()
            }
        }
    }

    /**
     * Returns true on every path, including when there is no context and nothing is copied. The
     * caller ignores the result.
     */
    private suspend fun setIdsToCopyAndPaste(): Boolean {
        val safeContext = context ?: return true
        // channelId is the push channel identifier from the shared UAirship instance.
        val channelId = UAirship.shared().channel.id
        val globoID = GloboIdManager.getGloboIdUser(safeContext)?.globoID
        val anonymousId = HorizonManager.getAnonymousUserId(safeContext).publicValue
        val widgetEvents = sharedPreferencesManager.getWidgetEvents()

        // HashMap has no fixed iteration order. LOGGED_USER is empty when there is no logged-in
        // user.
        val hashMap = hashMapOf(
            "LOGGED_USER" to globoID.orEmpty(),
            "ANONYMOUS_ID" to anonymousId.orEmpty(),
            "VERSION" to appVersion,
            "CHANNEL ID" to channelId,
            "WIDGET EVENTS" to widgetEvents.toString()
        )
        withContext(Dispatchers.Main) {
            setClipBoard(safeContext, hashMap)
        }
        return true
    }

    private fun observeLoggedState() {
        // setUser only stores the user. The screen updates later, when isLoggedUser() or the
        // user-info events fire.
        viewModel.settingsGloboUser().observe(viewLifecycleOwner) {
            setUser(it)
        }
        viewModel.isLoggedUser().observe(viewLifecycleOwner) {
            // Any emission counts as logged in, whatever its value.
            userIsLogged()
        }
        viewModel.isNotLoggedUser().observe(viewLifecycleOwner) {
            userIsNotLogged()
        }
    }

    private fun observeCustomCellState() {
        viewModel.customCellView().observe(viewLifecycleOwner) {
            showCustomCellView()
        }
        viewModel.customCellWithSelectedItem().observe(viewLifecycleOwner) {
            showCustomCellWithSelectedItem()
        }
        viewModel.customCellWithoutSelectedItem().observe(viewLifecycleOwner) {
            showCustomCellWithoutSelectedItem()
        }
        viewModel.withoutCustomCell().observe(viewLifecycleOwner) {
            hideCustomCell()
        }
        // The emitted Boolean directly shows or hides the preferences row.
        viewModel.onboardingEnabledLV().observe(viewLifecycleOwner) {
            setPreferencesEnabled(it)
        }
    }

    private fun observeClicksListener() {
        viewModel.logoutClick().observe(viewLifecycleOwner) {
            showConfirmationLogoutDialog()
        }
        viewModel.excludeAccountClick().observe(viewLifecycleOwner) {
            showConfirmationExcludeAccount()
        }
        viewModel.globoIdInvoke().observe(viewLifecycleOwner) {
            globoIdLoginInvoke()
        }
    }

    private fun observeLoggedUserInfo() {
        viewModel.loggedUserWithPicture().observe(viewLifecycleOwner) {
            setLoggedUserWithPictureInfo()
        }
        viewModel.loggedUserWithoutPicture().observe(viewLifecycleOwner) {
            setLoggedUserInfo()
        }
    }

    private fun setUser(user: SettingsGloboUser) {
        globoUser = user
    }

    /**
     * This requires settingsGloboUser() to have emitted first. The stored user is passed back to
     * the view model for display.
     */
    private fun userIsLogged() {
        isLogged = true
        showLoggedOptions()
        viewModel.setLoggedUserInfo(globoUser)
    }

    /**
     * Resets the profile row to the sign-in prompt, using the product colour for the name line.
     */
    private fun userIsNotLogged() {
        isLogged = false
        showNotLoggedOptions()
        removeUserInfo()
    }

    private fun setPreferencesEnabled(enabled: Boolean) {
        if (enabled) myPreferencesLayout.visible() else myPreferencesLayout.gone()
    }

    /**
     * The two custom-cell states differ only in whether the navigation arrow or the selected-item
     * text is shown, and in which presentation text is used.
     */
    private fun showCustomCellWithoutSelectedItem() {
        customCellBaseSetup()
        selectedCustomCellText.gone()
        customCellNavigationIcon.visible()
        customCellPresentationText.text = customCellWithoutSelectedItemPresentationText
    }

    private fun showCustomCellWithSelectedItem() {
        customCellBaseSetup()
        customCellNavigationIcon.gone()
        selectedCustomCellText.visible()
        customCellPresentationText.text = customCellWithSelectedItemPresentationText
        selectedCustomCellText.text = customCellSelectedItemText
    }

    /**
     * Shared by both custom-cell states. It makes the built-in cell visible and applies the colour
     * and icon; a null drawable leaves the icon empty.
     */
    private fun customCellBaseSetup() {
        customLayout.visible()
        selectedCustomCellText.setTextColor(parsedProductColor)
        customCellIcon.setImageDrawable(customCellIconDrawable)
    }

    /**
     * Only the logout and exclude-account rows differ between the signed-in and signed-out
     * layouts.
     */
    private fun showLoggedOptions() {
        notificationLayout.visible()
        rateAppLayout.visible()
        logoutLayout.visible()
        excludeAccount.visible()
    }

    private fun showNotLoggedOptions() {
        notificationLayout.visible()
        rateAppLayout.visible()
        logoutLayout.gone()
        excludeAccount.gone()
    }

    private fun hideCustomCell() = customLayout.gone()

    /**
     * Does nothing while the fragment is detached from a context.
     */
    private fun setLoggedUserInfo() {
        context?.let {
            userNameTxt.text = globoUser.name
            userNameTxt.setTextColor(
                ContextCompat.getColor(it, com.selvoro.core.R.color.content_on_neutral_strong)
            )
            userEmailTxt.text = globoUser.email
        }
    }

    private fun setLoggedUserWithPictureInfo() {
        context?.let {
            // The photo is loaded from globoUser.photoURL, with the account icon as the
            // placeholder, before the name and email are filled in.
            userPictureImg.renderPng(
                globoUser.photoURL,
                placeHolderId = com.selvoro.core.R.drawable.ic_account
            )
            setLoggedUserInfo()
        }
    }

    private fun removeUserInfo() {
        userPictureImg.setImageResource(com.selvoro.core.R.drawable.ic_account)
        userNameTxt.text = getString(R.string.settings_account_access)
        userNameTxt.setTextColor(parsedProductColor)
        userEmailTxt.text = getString(R.string.settings_free_sign_up)
    }

    private fun changeNotificationStatus(color: Int, currentStatus: Boolean) {
        // SRC_IN replaces the track's colour with the given colour, keeping only its shape.
        notificationSwitch.trackDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        // Posts the new state to the view model and sets the switch again, so it matches the value
        // just stored.
        enableNotification(currentStatus)
        setSnackMsg(currentStatus)
    }

    private fun setSnackMsg(isChecked: Boolean) {
        val message: String = if (isChecked) {
            getString(R.string.settings_notification_switch_on_msg)
        } else {
            getString(R.string.settings_notification_switch_off_msg)
        }
        // Anchored to the scroll container. Each toggle replaces the stored snackbar with a new
        // one.
        snackBar = SnackbarUtils.getSimpleSnackbarInstance(nestedScrollCtn, message)
        snackBar.show()
    }

    private fun enableNotification(bool: Boolean) {
        viewModel.postNotificationIsEnabled(bool)
        notificationSwitch.isChecked = bool
    }

    private fun showConfirmationLogoutDialog() {
        activity?.let {
            val message = getString(R.string.settings_alert_dialog_logout_message)
            val positiveText = getString(R.string.settings_alert_dialog_logout_positive_button)
            val negativeText = getString(R.string.settings_alert_dialog_logout_negative_button)
            // Confirming calls the logout callback. Cancelling runs an empty action.
            val positiveFunction: () -> Unit = { globoIdLogout() }
            val negativeFunction: () -> Unit = {}

            val alert = SettingsAlertDialog(
                it,
                message,
                positiveText,
                positiveFunction,
                negativeText,
                negativeFunction
            )
            alert.getDialog().show()
            alert.setButtonsColors(parsedProductColor)
        }
    }

    /**
     * Reached from the exclude-account row and from the view model's excludeAccountClick() event.
     * The cancel label reuses the logout dialog's string.
     */
    private fun showConfirmationExcludeAccount() {
        activity?.let {
            val message = getString(R.string.settings_alert_dialog_exclude_account_message)
            val positiveText =
                getString(R.string.settings_alert_dialog_exclude_account_positive_button)
            val negativeText = getString(R.string.settings_alert_dialog_logout_negative_button)
            // Confirming runs excludeAccountAndLogout, which reports the exclusion before logging
            // out.
            val positiveFunction: () -> Unit = { excludeAccountAndLogout() }
            val negativeFunction: () -> Unit = {}
            val alert = SettingsAlertDialog(
                it,
                message,
                positiveText,
                positiveFunction,
                negativeText,
                negativeFunction
            )
            alert.getDialog().show()
            alert.setButtonsColors(parsedProductColor)
        }
    }

    private fun showCustomCellView() {
        // customCellView is nullable, and addView rejects a null child. A View can have only one
        // parent, so customCellView is first detached from any previous parent.
        customCellView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // The injected view takes the frame's place and the built-in custom cell is hidden, so
        // both are never shown together.
        customCellFrameLayout.addView(customCellView)
        customCellFrameLayout.visible()
        customLayout.gone()
    }

    private fun globoIdLoginInvoke() = globoIdLogin()

    /**
     * The view model receives the exclusion URI first, and then the logout callback runs.
     */
    private fun excludeAccountAndLogout() {
        viewModel.excludeAccountClick(excludeAccountUri)
        globoIdLogout()
    }

    /**
     * These keys name the arguments Bundle entries that the lazy properties and onCreate read.
     */
    companion object {
        const val CUSTOM_CELL_WITHOUT_SELECTED_ITEM_PRESENTATION_TEXT_KEY =
            "CUSTOM_CELL_WITHOUT_SELECTED_ITEM_PRESENTATION_TEXT"
        const val CUSTOM_CELL_WITH_SELECTED_ITEM_PRESENTATION_TEXT_KEY =
            "CUSTOM_CELL_WITH_SELECTED_ITEM_PRESENTATION_TEXT"
        const val APP_STORE_URI_KEY = "APP_STORE_URI"
        const val CUSTOM_CELL_SELECTED_ITEM_TEXT_KEY = "CUSTOM_CELL_SELECTED_ITEM_TEXT"
        const val CUSTOM_CELL_URI_KEY = "CUSTOM_CELL_URI"
        const val PRODUCT_COLOR_KEY = "PRODUCT_COLOR"
        const val EXCLUDE_ACCOUNT_URI_KEY = "EXCLUDE_ACCOUNT_URI"
        const val EXTRA_APP_VERSION = "EXTRA_APP_VERSION"

        /**
         * With the default empty Bundle, arguments is non-null, so productColor falls back to the
         * core default colour and every text argument is empty.
         */
        fun newInstance(
            extras: Bundle = Bundle(),
            customCellView: View?,
            customCellIcon: Drawable?,
            globoIdLogin: () -> Unit,
            globoIdLogout: () -> Unit
        ) = SettingsFragment().apply {
            arguments = extras
            this.customCellIconDrawable = customCellIcon
            this.customCellView = customCellView
            this.globoIdLogin = globoIdLogin
            this.globoIdLogout = globoIdLogout
        }
    }

    private fun setAppThemeEnabled(enabled: Boolean) {
        if (enabled) appThemeLayout.visible() else appThemeLayout.gone()
    }

   /**
    * Called on each theme emission, and setContent replaces any earlier badge composition. While
    * isNew, the icon and label use the theme's strongest content colour. Otherwise the badge is
    * hidden and they return to neutral colours. Dark and Light pick the palette.
    */
   fun setupAppThemeSettingIsNew(isNew: Boolean, isDark: Boolean) {
       if (isNew) {
           newBadgeComposeView.visible()
           newBadgeComposeView.setContent {
               NewBadge(
                   textColor = if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest,
                   backgroundColor = if (isDark) Dark.surfaceThemeWeaker else Light.surfaceThemeWeaker,
               )
           }

           // icon
           if (isDark) {
               appThemeIcon.setColorFilter(Dark.contentThemeStrongest.toArgb())
               appThemeTxt.setTextColor(Dark.contentThemeStrongest.toArgb())
           } else {
               appThemeIcon.setColorFilter(Light.contentThemeStrongest.toArgb())
               appThemeTxt.setTextColor(Light.contentThemeStrongest.toArgb())
           }
       }
       else {
           newBadgeComposeView.gone()
           if (isDark) {
               appThemeIcon.setColorFilter(Dark.contentOnNeutralWeak.toArgb())
               appThemeTxt.setTextColor(Dark.contentOnNeutralStrong.toArgb())
           } else {
               appThemeIcon.setColorFilter(Light.contentOnNeutralWeak.toArgb())
               appThemeTxt.setTextColor(Light.contentOnNeutralStrong.toArgb())
           }
       }
   }
}
