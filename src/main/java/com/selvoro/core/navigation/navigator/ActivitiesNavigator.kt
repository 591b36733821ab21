/*
 * Starts the app's screens as activities, writing the target url into the caller's Bundle under a
 * screen-specific key and copying that bundle into the intent's extras. Some targets are
 * referenced by class, others by class-name string through the reflective overload, which always
 * adds FLAG_ACTIVITY_NEW_TASK. The web-content path builds its final url with NavigatorUtils and
 * the fixed tenant.
 */
package com.selvoro.core.navigation.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.selvoro.appsplatform.main.transfermarket.TransferMarketActivity
import com.selvoro.confront.presentation.ConfrontActivity
import com.selvoro.core.navigation.utils.NavigatorUtils
import com.selvoro.core.navigation.utils.RegexUtils
import com.selvoro.core.navigation.utils.RegexUtilsImpl
import com.selvoro.player.VideoContentActivity

internal object ActivitiesNavigator {

    private const val TENANT = "ge"
    private val regexUtils: RegexUtils = RegexUtilsImpl()

    /**
     * An Activity context launches into its current task, but any other context, such as the
     * application, needs FLAG_ACTIVITY_NEW_TASK or Android refuses to start the activity.
     */
    fun startActivity(context: Context, intent: Intent, params: Bundle) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(params)
        context.startActivity(intent)
    }

    // Starts the activity whose fully qualified class name is given in uri
    fun startActivity(context: Context, uri: String, params: Bundle) {
        // Class.forName throws ClassNotFoundException when the name matches no class in the app,
        // so a misspelled name fails at runtime rather than at compile time.
        val intent = Intent(context, Class.forName(uri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing key reads as false. When true, NEW_TASK plus CLEAR_TASK discards the existing
        // task, so the target becomes its only activity.
        if (params.getBoolean("EXTRA_REFRESH_HOME")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        intent.putExtras(params)
        context.startActivity(intent)
    }

    fun startConfrontActivity(uri: String, params: Bundle = bundleOf(), context: Context) {
        val intent = Intent(context, ConfrontActivity::class.java)
        params.putString(BundlePost.EXTRA_CONFRONT_URL, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(params)
        context.startActivity(intent, params)
    }

    fun startGiveYourRatingActivity(context: Context, uri: String, params: Bundle = bundleOf()) {
        params.putString("postUrl", uri)
        startActivity(
            context = context,
            uri = "com.selvoro.appsplatform.main.giveyourrating.GiveYourRatingActivity",
            params = params
        )
    }

    fun startInWebContentActivity(
        uri: String,
        params: Bundle = Bundle(),
        continueInWebViewListener: ((uri: String) -> Unit)?,
        context: Context,
    ) {
        // A listener takes over completely: it receives the raw uri, no custom url is built and no
        // activity starts.
        if (continueInWebViewListener != null) {
            continueInWebViewListener.invoke(uri)
            return
        }

        val finalContentUri = NavigatorUtils.createCustomUrl(context, uri, TENANT)
        params.putString("FINAL_CONTENT_URI", finalContentUri)
        // The second put ORs in the schedule check, so HIDE_TOOLBAR is true if either check
        // matches. Any value the caller set for the key is overwritten.
        params.putBoolean("HIDE_TOOLBAR", regexUtils.isWebStoriesScreen(uri))
        params.putBoolean("HIDE_TOOLBAR", params.getBoolean("HIDE_TOOLBAR") || regexUtils.isScheduleWebViewScreen(uri))
        startActivity(
            context = context,
            uri = "com.selvoro.appsplatform.webcontent.WebContentActivity",
            params = params
        )
    }

    fun startMultiContentActivity(context: Context, uri: String, params: Bundle = bundleOf()) {
        params.putString("postUrl", uri)
        startActivity(
            context = context,
            uri = "com.selvoro.multicontent.MultiContentActivity",
            params = params
        )
    }

    fun startTransferMarketActivity(params: Bundle, uri: String, context: Context) {
        val intent = Intent(context, TransferMarketActivity::class.java)
        params.putString("EXTRA_VIDEO_ID_OR_URL", uri)
        intent.putExtras(params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startVideoContentActivity(params: Bundle, uri: String, context: Context) {
        val intent = Intent(context, VideoContentActivity::class.java)
        params.putString("EXTRA_VIDEO_ID_OR_URL", uri)
        intent.putExtras(params)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Together with NEW_TASK, this opens a new task even if one for this activity already
        // exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        context.startActivity(intent)
    }
}
