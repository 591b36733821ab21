/*
 * Shared base for routers: it holds the current activity weakly, so a router never keeps it alive,
 * and offers a one-second action throttle plus a helper that hands UI work to runOnUiOrDefault
 * with that activity or null.
 */
package tv.com.selvoro.globocastsdk.view.router

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import app.ui.util.runOnUiOrDefault

abstract class BaseViewRouter {

    companion object

    private var activityRef: WeakReference<FragmentActivity>? = null

    private var lastActionTime = 0L;
    private fun elapsedSinceLastAction() =
        SystemClock.elapsedRealtime() - lastActionTime

    open fun setActivity(activity: FragmentActivity?) {
        activityRef = activity?.let(::WeakReference)
    }

    @JvmName("activityReference")
    protected fun getActivityRef() = activityRef

    /**
     * True within 1000 ms of the last markAction; e.g. marked at 5000, checked at 5800 gives 800 <
     * 1000.
     */
    fun isThrottled() = elapsedSinceLastAction() < 1000L;

    protected fun markAction() {
        lastActionTime = SystemClock.elapsedRealtime()
    }

    protected fun runWithActivity(action: () -> Unit) {
        runOnUiOrDefault(activityRef?.get(), action)
    }
}
