/*
 * Colours the system bars and pads content below the status bar, for both Compose screens and
 * classic Activity or View code. The composables apply their window changes inside SideEffect, so
 * they run after every successful recomposition rather than during composition. The API 35+
 * helpers turn off decor fitting so content draws behind the bars, and then add the status-bar
 * inset as top padding on the root view or the Box. The pre-15 helper only sets the colour and
 * icon appearance and leaves insets alone.
 */
package com.selvoro.core.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

@Composable
fun SetNavigationBarColor(
    isDark: Boolean,
    darkColor: Color,
    lightColor: Color = Color.White
) {
    // If the composition's context is not itself an Activity, the function returns before
    // registering the SideEffect, so nothing is changed.
    val activity = LocalContext.current as? Activity ?: return
    // From API 35 the insets controller is built on the window's decor view; below that it uses
    // the view hosting this composition.
    val view = if (Build.VERSION.SDK_INT >= 35) activity.window.decorView else LocalView.current

    SideEffect {
        val window = activity.window
        // The light-appearance flag is the inverse of isDark. So isDark = true sets it to false,
        // and isDark = false sets it to true.
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !isDark
        // Example: isDark = false uses lightColor, which is white unless overridden.
        window.navigationBarColor = (if (isDark) darkColor else lightColor).toArgb()
    }
}

@Composable
fun StatusBarOnlyScreen(
    color: Color,
    lightIcons: Boolean,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    // When this is null, the SideEffect does nothing, but content is still padded by the
    // status-bar inset.
    val activity = view.context as? Activity

    SideEffect {
        (activity as? ComponentActivity)?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = color.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = lightIcons
        }
    }

    // Decor fitting is switched off above, so this padding is what keeps content from drawing
    // under the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(WindowInsets.statusBars.asPaddingValues())
    ) {
        content()
    }
}

fun Activity.setStatusBarColorPreAndroid15(
    color: Int,
    lightIcons: Boolean
) {
    window.statusBarColor = color
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        lightIcons
}

/**
 * color is a colour resource id, resolved through ContextCompat, not an ARGB value. Below API 35
 * the call has no effect.
 */
fun setupStatusBarColorTo35OrGreaterOnActivity(window: Window, color: Int) {
    if (Build.VERSION.SDK_INT >= 35) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = ContextCompat.getColor(window.context, color)
    }
}

fun Activity.setupStatusBarTo35OrGreater() {
    if (Build.VERSION.SDK_INT >= 35) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Any existing top padding on the content view is replaced by the status-bar inset; the
        // other sides are kept. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val status = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = status.top)
            insets
        }
    }
}

/**
 * Unlike the Activity variant, this does not call setDecorFitsSystemWindows; it only pads this
 * view's top by the status-bar inset.
 */
fun View.setupStatusBarTo35OrGreaterOnFragment() {
    if (Build.VERSION.SDK_INT >= 35) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val status = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.updatePadding(top = status.top)
            insets
        }
    }
}
