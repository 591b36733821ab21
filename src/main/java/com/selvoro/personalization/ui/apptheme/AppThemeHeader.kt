/*
 * Draws the centered top bar for the app appearance screen, with a back button and a fixed bold
 * title. The dark flag picks every bar color from either the Dark or the Light palette, and the
 * two previews each render one of them.
 */
package com.selvoro.personalization.ui.apptheme

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun AppThemeHeader(
    onClickBack: () -> Unit,
    dark: Boolean
) {
    // The status-bar space comes from this modifier, so the bar's own insets are set to zero on
    // the next line to keep that space from being added twice.
    val modifier = Modifier.statusBarsPadding()
    val windowInsets = WindowInsets(0)
    // Colors follow the dark argument, not the system setting; for example, dark = true takes
    // Dark.surfaceNeutralLighter as the background.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = if (dark) Dark.surfaceNeutralLighter else Light.surfaceNeutralLighter,
        navigationIconContentColor = if (dark) Dark.contentOnNeutralWeak else Light.contentOnNeutralWeak,
        titleContentColor = if (dark) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    )

    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "Aparência do app",
                fontSize = 20.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                // The back icon comes from the core module's resources, and its description gives
                // screen readers a label for the button.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "Voltar"
                )
            }
        },
        windowInsets = windowInsets,
        colors = colors
    )
}

/**
 * Preview of the dark variant with a back action that does nothing.
 */
@Composable
@Preview
fun PreferenceHeaderPreviewDark() {
    AppThemeHeader(
        { },
        dark = true
    )
}

/**
 * The same header with the light palette.
 */
@Composable
@Preview
fun PreferenceHeaderPreviewLight() {
    AppThemeHeader(
        { },
        dark = false
    )
}
