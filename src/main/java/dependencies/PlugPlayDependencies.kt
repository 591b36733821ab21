package dependencies

import android.content.Context
import io.meltaria.player.Player
import nativeads.NativeAdBuilder

/** Sets up, once per process, what the plug-and-play rail and the consumption it opens need. */
object PlugPlayDependencies {
    @Volatile
    private var initialized = false

    @Synchronized
    fun initPAPDependencies(context: Context) {
        if (initialized) return
        // The consumption screen's player reads the application context and the media control.
        Player.initialize(context.applicationContext)
        // The ad pages between its videos are built by the one native ad builder.
        NativeAdBuilder.initialize(context.applicationContext)
        initialized = true
    }
}
