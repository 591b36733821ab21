/*
 * On startup, clears the whole match-notification preferences file once its last save has expired.
 * Expiry means it is past 4 AM on the day after the save and at least one hour has passed since
 * the save.
 */
package com.selvoro.appsplatform.main.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Calendar

fun checkNotificationStorage(context: Context) {
    val prefsName = "ge_match_notifications"
    val keyLastSaveAt = "global_last_save_at"

    val sharedPrefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    val lastSaveAtTimestamp = sharedPrefs.getLong(keyLastSaveAt, 0L)

    // A zero or missing timestamp means nothing has been saved, so the preferences are left
    // untouched.
    if (lastSaveAtTimestamp == 0L) return

    val now = Calendar.getInstance()

    val lastSaveCalendar = Calendar.getInstance().apply {
        timeInMillis = lastSaveAtTimestamp
    }

    // Stored data expires at 4 AM of the day after the last save
    val expiryDate = (lastSaveCalendar.clone() as Calendar).apply {
        add(Calendar.DAY_OF_YEAR, 1)

        set(Calendar.HOUR_OF_DAY, 4)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val isExpiredDate = now.timeInMillis >= expiryDate.timeInMillis
    val isOlderThanOneHour = (now.timeInMillis - lastSaveCalendar.timeInMillis) >= 3600000L

    if (isExpiredDate && isOlderThanOneHour) {
        sharedPrefs.edit {
            // clear() removes every key in the file, including the timestamp, so later calls
            // return early until something is saved again.
            clear()
        }
    }
}
