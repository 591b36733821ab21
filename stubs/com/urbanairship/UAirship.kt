// Stand-in for the Urban Airship SDK, which no registry serves: after takeOff it keeps the channel
// (id, tag groups and subscription lists), the named user, associated identifiers, the
// notification permission state, the push manager that hands each push and notification to the
// registered listeners, and the action registry. There is no Airship backend: nothing is sent anywhere.
package com.urbanairship

import android.app.Application
import android.content.Context
import com.urbanairship.actions.ActionRegistry
import com.urbanairship.analytics.Analytics
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.channel.NamedUser
import com.urbanairship.permission.PermissionsManager
import com.urbanairship.push.PushManager

class UAirship private constructor(context: Context, val airshipConfigOptions: AirshipConfigOptions) {

    val channel = AirshipChannel()
    val namedUser = NamedUser()
    val analytics = Analytics()
    val permissionsManager = PermissionsManager(context)
    val pushManager = PushManager(permissionsManager)
    val actionRegistry = ActionRegistry()

    companion object {
        @Volatile
        private var airship: UAirship? = null
        private var applicationContext: Context? = null

        @JvmStatic
        fun getApplicationContext(): Context? = applicationContext

        @JvmStatic
        fun isFlying(): Boolean = airship != null

        @JvmStatic
        fun shared(): UAirship = checkNotNull(airship) { "Take off must be called before shared()" }

        /** Builds the instance once, then hands it to onReady; later calls only hand it over. */
        @JvmStatic
        @Synchronized
        fun takeOff(application: Application, options: AirshipConfigOptions, onReady: ((UAirship) -> Unit)? = null) {
            val flying = airship ?: UAirship(application, options).also {
                applicationContext = application.applicationContext
                airship = it
            }
            onReady?.invoke(flying)
        }
    }
}
