/*
 * Tracks a tooltip login click, then starts the login flow with the activity as context. Only a
 * failure gives the user feedback: a long toast with the login error string. Success and
 * cancellation do nothing here.
 */
package com.selvoro.home

import android.widget.Toast
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.core.globoid.GloboIdUserCallback
import com.selvoro.core.globoid.model.GloboIdUser

private class LoginTooltipAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.trackTooltipLoginClick()
        GloboIdManager.login(activity, object : GloboIdUserCallback {
            // No action is taken on success, and the user argument may be null.
            override fun onSuccess(user: GloboIdUser?) {}

            override fun onError(e: Throwable) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.globoid_login_error_message),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun onCancel() {}
        })
    }
}
