/*
 * Forwards the device media volume to the cast playback as a fraction of its maximum.
 * observeVolume records the current level, then registers a settings observer on the main looper.
 * Each change rereads both levels and calls setVolume only when the level differs from the last
 * one recorded.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.cast.DevicePlayback

class VolumeViewRouter(
    private val playback: DevicePlayback,
) {

    private var lastVolume: Int? = null

    private fun updateVolumeRatio(currentVolume: Int, maxVolume: Int) {
        // A zero max, also returned when the audio service is missing, would divide by zero, so
        // the update is skipped.
        if (maxVolume <= 0) return
        if (lastVolume == null || currentVolume != lastVolume) {
            lastVolume = currentVolume
            // E.g. level 7 of max 15 sends about 0.467.
            playback.setVolume(currentVolume.toFloat() / maxVolume)
        }
    }

    private fun readCurrentVolume(context: Context): Int {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return 0
        return manager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    private fun readMaxVolume(context: Context): Int {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return 0
        return manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    private fun refreshVolume(context: Context) {
        val currentVolume = readCurrentVolume(context)
        val maxVolume = readMaxVolume(context)
        updateVolumeRatio(currentVolume, maxVolume)
    }

    fun observeVolume(context: Context) {
        val resolver = context.applicationContext.contentResolver
        // Seeded so a change event at the unchanged level sends nothing.
        lastVolume = readCurrentVolume(context)

        // System volume changes are reported as updates of the system settings
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun deliverSelfNotifications() = false
            override fun onChange(selfChange: Boolean) = refreshVolume(context)
        }

        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
    }
}
