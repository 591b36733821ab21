// Stand-in for Crashlytics (the Fabric kit), which no registry serves: keeps the user and the keys
// that a crash report would carry. There is no Crashlytics server: nothing is sent.
package com.crashlytics.android

import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.Kit

class Crashlytics : Kit<Boolean>() {

    var userIdentifier: String? = null
        private set
    var userName: String? = null
        private set
    var userEmail: String? = null
        private set
    private val keys = HashMap<String, String>()

    override fun getIdentifier() = "com.crashlytics.sdk.android:crashlytics"

    override fun getVersion() = "2.10.1"

    override fun doInBackground() = true

    @Synchronized
    fun getKeys(): Map<String, String> = HashMap(keys)

    companion object {
        /** Values set before Fabric.with(context, Crashlytics()) have no kit to go to and are dropped. */
        private fun kit(): Crashlytics? = Fabric.getKit(Crashlytics::class.java)

        @JvmStatic
        fun setUserIdentifier(identifier: String?) {
            kit()?.userIdentifier = identifier
        }

        @JvmStatic
        fun setUserName(name: String?) {
            kit()?.userName = name
        }

        @JvmStatic
        fun setUserEmail(email: String?) {
            kit()?.userEmail = email
        }

        @JvmStatic
        fun setString(key: String, value: String) {
            kit()?.let { synchronized(it) { it.keys[key] = value } }
        }
    }
}
