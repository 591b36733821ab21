package tv.com.selvoro.globocastsdk.commons.threading

/**
 * Runs actions off or on the UI thread; the shared launcher is a [CoroutinesLauncher].
 */
interface TaskLauncher {
    fun runOnBackground(action: () -> Unit)

    fun runOnUI(action: () -> Unit)

    companion object {
        private val launcher: TaskLauncher by lazy { CoroutinesLauncher() }

        @get:JvmName("instance")
        val instance: TaskLauncher
            get() = launcher

        fun getInstance(): TaskLauncher = launcher

        fun from(): TaskLauncher = launcher
    }
}
