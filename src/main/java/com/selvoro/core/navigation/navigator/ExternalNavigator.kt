/*
 * Opens content outside the app's own navigation: urls go to a Custom Tab or the in-app web
 * content screen, other apps open through ACTION_VIEW, and text goes to a share chooser. Launches
 * set FLAG_ACTIVITY_NEW_TASK where needed, so they can be started from a non-activity context.
 */
package com.selvoro.core.navigation.navigator

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

internal object ExternalNavigator {

    fun navigateToBrowser(
        params: Bundle,
        uri: String,
        continueInSameWebViewListener: ((uri: String) -> Unit)?,
        context: Context,
    ) {
        // The external flag is checked first and wins over the video-content flag. The second and
        // default branches make the same call, so only the first flag changes the outcome.
        when {
            params.getBoolean("NAVIGATE_TO_EXTERNAL_BROWSER") -> navigateToMiniBrowser(
                uri = uri,
                context = context,
            )
            params.getBoolean("NAVIGATE_FROM_VIDEOCONTENT_TO_WEBVIEW") ->
                ActivitiesNavigator.startInWebContentActivity(
                    uri = uri,
                    params = params,
                    continueInWebViewListener = continueInSameWebViewListener,
                    context = context,
                )
            else -> {
                ActivitiesNavigator.startInWebContentActivity(
                    uri = uri,
                    params = params,
                    continueInWebViewListener = continueInSameWebViewListener,
                    context = context,
                )
            }
        }
    }

    fun navigateToMiniBrowser(
        uri: String,
        context: Context,
    ) {
        val build = CustomTabsIntent.Builder().build()
        // setFlags replaces any flags already on the Custom Tabs intent with NEW_TASK alone.
        build.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        build.launchUrl(context, Uri.parse(uri))
    }

    fun openExternalApp(uri: String, params: Bundle = Bundle(), context: Context, onError: (msg: String) -> Unit = {}) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // resolveActivity returns null when no installed app handles the uri with the default
        // category. In that case onError receives a fixed message instead of an exception being
        // thrown.
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            ActivitiesNavigator.startActivity(
                context = context,
                intent = intent,
                params = params,
            )
        } else {
            onError("Não foi possível concluir a ação")
        }
    }

    fun shareContent(value: String, context: Context) {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, value)
            type = "text/plain"
        }

        // A null title lets the system use its default chooser title.
        val intentChooser = Intent.createChooser(sharingIntent, null)
        intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intentChooser)
    }
}
