/*
 * Extension helpers that switch an activity between full-screen mode, with the system bars hidden
 * and content laid out beneath them, and normal mode with the bars shown, and that lock or release
 * the screen orientation.
 */
package com.selvoro.player.playerext

import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.showSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun FragmentActivity.hideSystemUI() {
    // Content is drawn into the bar area, and hidden bars come back only briefly when the user
    // swipes from an edge.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let {
        it.hide(WindowInsetsCompat.Type.systemBars())
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun FragmentActivity.landscapeOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun FragmentActivity.portraitOrientation() {
    // UNSPECIFIED releases the landscape lock and lets the system choose the orientation, rather
    // than forcing portrait.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
