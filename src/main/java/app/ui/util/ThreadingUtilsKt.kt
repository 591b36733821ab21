package app.ui.util

import android.app.Activity
import androidx.fragment.app.Fragment
import tv.com.selvoro.globocastsdk.commons.threading.TaskLauncher

/**
 * Executa a ação na thread de UI, somente se a Activity não estiver sendo finalizada.
 */
fun Activity.runOnUI(action: () -> Unit) {
    runOnUiThread {
        // Se estiver finalizando é melhor não executar nada.
        if (isFinishing) {
            return@runOnUiThread
        }
        action()
    }
}

/**
 * Executa a ação na thread de UI da Activity do Fragment, caso ela exista.
 */
fun Fragment.runOnUiThreadFragment(action: () -> Unit) {
    activity?.runOnUI(action)
}

@Suppress("DeferredResultUnused")
fun runOnUiOrDefault(activity: Activity?, action: () -> Unit) {
    if (activity != null) {
        activity.runOnUI(action)
        return
    }

    // Without an Activity, the action still runs on the UI thread, but with no finishing check.
    TaskLauncher.from().runOnUI(action)
}

@Suppress("DeferredResultUnused")
fun runOnUiOrDefaultFragment(fragment: Fragment?, action: () -> Unit) {
    if (fragment != null) {
        // A detached Fragment has no activity, so the action is dropped rather than sent to
        // TaskLauncher.
        fragment.runOnUiThreadFragment(action)
        return
    }

    TaskLauncher.from().runOnUI(action)
}
