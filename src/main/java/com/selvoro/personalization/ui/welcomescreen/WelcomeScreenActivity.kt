/*
 * Shows the welcome screen in Compose and sends its two button actions to the view model: start
 * personalization, or sign in through the identity manager. A successful sign-in passes the user
 * id on for preference retrieval and attribution, and then reports the login. The base toolbar is
 * collapsed, and the current login state is pushed to the view model.
 */
package com.selvoro.personalization.ui.welcomescreen

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.core.view.updateLayoutParams

import com.appsflyer.AppsFlyerLib
import com.selvoro.core.BaseActivity
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.utils.SetNavigationBarColor
import com.selvoro.core.utils.getDarkValue

import logging.Logger

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class WelcomeScreenActivity : BaseActivity(), KoinComponent {

    private val viewModel by viewModel<WelcomeScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState needs a starting value, so the navigation bar uses "system" until the
            // theme flow first emits.
            val theme = viewModel.appTheme.collectAsState(initial = "system")
            SetNavigationBarColor(
                getDarkValue(theme.value),
                Dark.surfaceNeutralLighter
            )

            viewModel.trackScreenView()

            WelcomeScreen(
                viewModel = viewModel,
                onStartButtonClick = {
                    viewModel.onGoToPersonalizationFlowButtonClick()
                },
                onLoginButtonClick = {
                    viewModel.onLoginButtonClick()
                    GloboIdManager.login(this, object : GloboIdUserCallback {
                        // The user may be null, so the id sent below may be null too. onLogin is
                        // called last, after the preference request and the AppsFlyer customer id
                        // are set.
                        override fun onSuccess(user: GloboIdUser?) {
                            viewModel.retrieveUserPreferences(user?.globoID)
                            val appsflyer = AppsFlyerLib.getInstance()
                            appsflyer.setCustomerIdAndLogSession(user?.globoID, this@WelcomeScreenActivity)
                            viewModel.onLogin()
                        }

                        // A failed sign-in is logged and shown as a long toast, and no view model
                        // call is made here.
                        override fun onError(e: Throwable) {
                            Logger.e(e)
                            Toast.makeText(
                                this@WelcomeScreenActivity,
                                R.string.globoid_login_error_message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    })
                }
            )

            appToolbar.apply {
                hideToolbarLogoAndTitle()
                hideToolbarLeftButton()
                hideToolbar()
                // Zero height together with GONE keeps the toolbar from taking any space above the
                // composable content.
                baseToolbar.updateLayoutParams { height = 0 }
                baseToolbar.visibility = View.GONE
                baseToolbar.requestLayout()
            }
        }
        // This runs on each onCreate, so the view model also learns of a session that already
        // existed, not only of logins made on this screen.
        checkIfUserIsLoggedIn()
    }

    private fun checkIfUserIsLoggedIn() {
        viewModel.setUserIsLoggedIn(GloboIdManager.isUserLogged(this))
    }
}
