package vi

import java.util.Timer

/**
 * Makes the java.util.Timer a client schedules its work on, named for that client.
 */
object TimerFactory {
    fun createTimer(name: String, isDaemon: Boolean): Timer = Timer(name, isDaemon)
}
