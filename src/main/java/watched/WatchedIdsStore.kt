package watched

import android.content.Context
import androidx.core.content.edit

object WatchedIdsStore {
    private const val PREF_FILE = "globoshortz_watched"
    private const val KEY_IDS = "ids"
    private const val MAX_WATCHED = 30

    private fun readIds(context: Context): MutableSet<String> {
        val prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
        // The set from getStringSet must not be modified, so it is copied here.
        return prefs.getStringSet(KEY_IDS, emptySet()).orEmpty().toMutableSet()
    }

    private fun saveIds(context: Context, ids: Set<String>) {
        context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
            .edit { putStringSet(KEY_IDS, ids) }
    }

    // Clears the history once it hits the cap or covers every given video.
    fun trim(context: Context, videos: List<*>) {
        val ids = readIds(context)
        // An empty videos list always clears, since any size is at least zero.
        if (ids.size >= MAX_WATCHED || ids.size >= videos.size) saveIds(context, emptySet())
    }

    fun isWatched(context: Context, id: String): Boolean {
        return id in readIds(context)
    }

    // Records the id; the whole history is cleared when it reaches the cap.
    fun markWatched(context: Context, id: String) {
        val ids = readIds(context)
        ids += id
        // The new id counts toward the cap, so reaching 30 drops it along with the rest; a repeat
        // id adds nothing.
        if (ids.size >= MAX_WATCHED) {
            saveIds(context, emptySet())
        } else {
            saveIds(context, ids)
        }
    }
}
