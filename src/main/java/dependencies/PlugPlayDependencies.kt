package dependencies

import android.content.Context
import io.meltaria.player.Player

/** Sets up, once per process, what the plug-and-play rail and the consumption it opens need. */
object PlugPlayDependencies {
    @Volatile
    private var initialized = false

    @Synchronized
    fun initPAPDependencies(context: Context) {
        if (initialized) return
        // The consumption screen's player reads the application context and the media control.
        Player.initialize(context.applicationContext)
        initialized = true
    }
}
