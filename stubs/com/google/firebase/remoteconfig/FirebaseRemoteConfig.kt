// Stand-in for Firebase Remote Config, which no registry serves: keeps the in-app defaults and the
// values that a fetch activates. A fetch reads the key=value file that the system property
// "remoteconfig.values" names (there is no Firebase backend to ask); with none set, the defaults stay.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.Properties

/**
 * Unlike the real Remote Config, which fetches in the background, every task here comes back
 * already complete, so a caller's listeners run as soon as they are added.
 */
class FirebaseRemoteConfig private constructor(private val context: Context?) {

    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private val active = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    /**
     * A value outside the true list gives false here, even if it is no boolean at all. The real
     * SDK would then try the in-app default for the key, and fall back to false only if that is no
     * boolean either.
     */
    fun getBoolean(key: String): Boolean =
        when (getString(key).lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }

    /**
     * Likewise, a value that does not parse gives 0 here (and 0.0 from getDouble), where the real
     * SDK would first try the in-app default.
     */
    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap><entry><key/><value/></entry></defaultsMap>` xml resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = checkNotNull(context) { "FirebaseApp is not initialized" }.resources.getXml(resourceId)
        val values = HashMap<String, Any>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key] = value.orEmpty()
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return setDefaultsAsync(values)
    }

    /** Fetches unless the last fetch is younger than the minimum fetch interval. */
    @Synchronized
    fun fetch(): Task<Void?> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
            val values = Properties()
            System.getProperty(VALUES_PROPERTY)?.let { path -> File(path).takeIf { it.isFile }?.reader()?.use(values::load) }
            fetched = values.stringPropertyNames().associateWith { values.getProperty(it) }
            lastFetchMillis = now
        }
        return Tasks.forResult(null)
    }

    /** Makes the fetched values the active ones; true when that changed them. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        if (values == active) return Tasks.forResult(false)
        active.clear()
        active.putAll(values)
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val VALUES_PROPERTY = "remoteconfig.values"

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig(
            runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
        ).also { instance = it }
    }
}
