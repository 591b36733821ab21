/*
 * Shows a theme picker whose colors and status bar follow the saved theme preference. The view
 * model's appTheme flow drives recomposition: getDarkValue turns its string into a dark flag, and
 * a Crossfade animates between the light and dark palettes. A tapped option is passed to
 * saveAndApplyTheme in a coroutine, and the screen only changes when appTheme emits a new value.
 */
package com.selvoro.personalization.ui.apptheme

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.lifecycleScope
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.utils.AppThemeOption
import com.selvoro.core.utils.getDarkValue
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppThemeActivity : ComponentActivity() {

    /**
     * Koin supplies this view model scoped to the activity, so it outlives configuration changes.
     */
    private val newAppThemeViewModel: NewAppThemeViewModel by viewModel()

    /**
     * The suspend call runs on lifecycleScope, so it is cancelled if the activity is destroyed
     * before it finishes.
     */
    private fun handleThemeSelection(option: AppThemeOption) {
        lifecycleScope.launch { newAppThemeViewModel.saveAndApplyTheme(option) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Until the flow emits, "system" is used, so the first frame follows getDarkValue's
            // handling of that value rather than the stored choice.
            val savedTheme by newAppThemeViewModel.appTheme.collectAsState(
                initial = "system"
            )

            val darkTheme = getDarkValue(savedTheme)

            // The crossfade is keyed on the boolean, so only a light/dark switch fades over 300
            // ms, and two options with the same darkness switch without animation.
            Crossfade(
                targetState = darkTheme,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing
                ),
                label = "theme_transition"
            ) { isDark ->
                val surfaceColor = if (isDark) {
                    Dark.surfaceNeutralLighter
                } else {
                    Light.surfaceNeutralLighter
                }

                // Both colors are taken from isDark, the crossfade's own state, so the outgoing
                // and incoming layers each keep their own palette during the fade.
                val colorBackground = if (isDark) {
                    Dark.backgroundSecondary
                } else {
                    Light.backgroundSecondary
                }

                // The status bar check reads the outer darkTheme rather than isDark, so it follows
                // the current mode even while the old layer is still composed; both scrims get the
                // same surface color.
                SideEffect {
                    enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle.auto(
                            lightScrim = surfaceColor.toArgb(),
                            darkScrim = surfaceColor.toArgb(),
                            detectDarkMode = { _ -> darkTheme }
                        )
                    )
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = surfaceColor,
                ) {
                    // Zero content insets keep the Scaffold from padding for system bars, and the
                    // transparent container lets the outer surface color show around the content.
                    Scaffold(
                        topBar = {
                            AppThemeHeader(
                                onClickBack = { finish() },
                                dark = isDark
                            )
                        },
                        containerColor = Color.Transparent,
                        contentWindowInsets = WindowInsets(0),
                    ) { padding ->
                        Surface(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding),
                            color = colorBackground,
                        ) {
                            // The preference string is converted to an AppThemeOption to mark the
                            // current choice, and each tap goes through handleThemeSelection.
                            AppThemeScreen(
                                selected = AppThemeOption.fromPref(savedTheme),
                                onSelect = { handleThemeSelection(it) },
                                isDark = isDark,
                            )
                        }
                    }
                }
            }
        }
    }
}
