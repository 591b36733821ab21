/*
 * Builds the Cast framework options: the receiver app id, a media notification with four actions,
 * and an expanded controller activity for both the notification target and the controller screen.
 * applicationId is only read when getCastOptions runs, so it must be set before the Cast framework
 * asks for options.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import tv.com.selvoro.chromecastdeviceservice.CastControlActions
import tv.com.selvoro.globocastsdk.view.evsaNia.expanded.ExpandedEvsaNiaActivity

class GoogleCastOptionsProvider : OptionsProvider {

    companion object {
        /**
         * Shared global value that starts empty; whatever value it holds when getCastOptions runs
         * is used.
         */
        var applicationId = ""
    }

    /**
     * Returns no extra session providers, so only the Cast session type is used.
     */
    override fun getAdditionalSessionProviders(p0: Context): MutableList<SessionProvider> {
        return java.util.ArrayList()
    }

    override fun getCastOptions(p0: Context): CastOptions {

        val availableActions = listOf(
            "com.google.android.gms.cast.framework.action.STOP_CASTING",
            "com.google.android.gms.cast.framework.action.REWIND",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.FORWARD"
        )

        // Actions shown in the notification's compact view, named as strings and turned into
        // indexes below.
        val compatActions = listOf(
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"
        )

        // Compact actions are passed as indexes into availableActions. TOGGLE_PLAYBACK is at index
        // 2, so the array is [2]. The filter drops any compact action missing from the full list,
        // so indexOf never gives -1.
        val mediaNotificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedEvsaNiaActivity::class.java.name)
            .setActions(availableActions,
                compatActions
                    .filter { item -> availableActions.contains(item) }
                    .map { item -> availableActions.indexOf(item) }
                    .toIntArray()
            )
            .setSkipStepMs(CastControlActions.skipStepDuration).build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(mediaNotificationOptions)
            .setExpandedControllerActivityClassName(ExpandedEvsaNiaActivity::class.java.name)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(GoogleCastOptionsProvider.applicationId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }
}
