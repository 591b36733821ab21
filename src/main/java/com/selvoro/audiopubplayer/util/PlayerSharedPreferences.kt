/*
 * Keeps the player's persisted settings in one private SharedPreferences file: the selected
 * playback speed and a generated identifier. Writes use commit(), so they finish synchronously
 * before the method returns.
 */
package com.selvoro.audiopubplayer.util

import android.content.Context
import android.content.SharedPreferences
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import java.util.UUID

object PlayerSharedPreferences {

    private const val PLAYBACK_SPEED_SELECTED = "PLAYBACK_SPEED_SELECTED"
    private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
    private const val PREF_AUDIO_FILE = "AUDIO_PLAYER_FILE_PREFERENCES"

    /**
     * The stored string must exactly match a PlaybackSpeed constant name, because valueOf throws
     * otherwise; a missing entry falls back to NORMAL.
     */
    fun getSelectedPlaybackSpeed(context: Context): PlaybackSpeed {
        return PlaybackSpeed.valueOf(
            getSharedPref(context).getString(
                PLAYBACK_SPEED_SELECTED,
                PlaybackSpeed.NORMAL.name
            ) ?: PlaybackSpeed.NORMAL.name
        )
    }

    fun saveSelectedPlaybackSpeed(context: Context, playbackSpeedValue: String) {
        val editor = getSharedPref(context).edit()
        editor.putString(PLAYBACK_SPEED_SELECTED, playbackSpeedValue)
        editor.commit()
    }

    /**
     * Generates and stores a new random UUID when none is saved or the saved value is empty, so
     * later calls return the same value.
     */
    fun getUUID(context: Context): String {
        val uniqueID = getSharedPref(context).getString(PREF_UNIQUE_ID, "")
        return if (uniqueID == null || uniqueID.isEmpty()) {
            saveUUID(context)
        } else {
            uniqueID
        }
    }

    fun saveUUID(context: Context): String {
        val newUUID = UUID.randomUUID().toString()
        val editor = getSharedPref(context).edit()
        editor.putString(PREF_UNIQUE_ID, newUUID)
        editor.commit()
        return newUUID
    }

    /**
     * Every accessor goes through this method, so all keys live in the same MODE_PRIVATE file.
     */
    fun getSharedPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_AUDIO_FILE, Context.MODE_PRIVATE)
    }
}
