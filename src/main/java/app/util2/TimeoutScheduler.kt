package app.util2

import android.os.Handler
import android.os.Looper

/**
 * Calls its listener with the given id once the time set in [start] has passed, unless cancelled.
 */
interface TimeoutScheduler {
    fun setListener(listener: TimeoutListener?)

    fun start(id: String, timeoutMillis: Long)

    fun cancel()

    interface TimeoutListener {
        fun onTimeout(scheduler: TimeoutScheduler, id: String)
    }

    /**
     * Counts down on the main looper; [defaultMillis] is used when [start] is given no positive time.
     */
    class CountdownTimer(private val defaultMillis: Long) : TimeoutScheduler {
        private val handler = Handler(Looper.getMainLooper())
        private var listener: TimeoutListener? = null
        private var pending: Runnable? = null

        override fun setListener(listener: TimeoutListener?) {
            this.listener = listener
        }

        override fun start(id: String, timeoutMillis: Long) {
            cancel()
            val task = Runnable {
                pending = null
                listener?.onTimeout(this, id)
            }
            pending = task
            handler.postDelayed(task, if (timeoutMillis > 0) timeoutMillis else defaultMillis)
        }

        override fun cancel() {
            pending?.let { handler.removeCallbacks(it) }
            pending = null
        }
    }
}
