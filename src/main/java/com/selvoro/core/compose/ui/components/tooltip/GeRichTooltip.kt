/*
 * Renders a Material 3 rich tooltip around an optional anchor, with an optional title, a message,
 * a close icon and up to two action buttons, all read from a GeRichTooltipConfig. A coroutine
 * watches the visibility of the shared TooltipState and turns each change into config callbacks: a
 * screen view when the tooltip shows, and an overlay click when it hides. The close icon and
 * button handlers share a remembered flag with that watcher, so a close they start is not also
 * reported as an overlay click. The persistent flag picks the colour scheme and button contrast,
 * showArrow only swaps the button hierarchies, and visible only toggles the caret. Two previews
 * render the same content in both colour schemes.
 */
package com.selvoro.core.compose.ui.components.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Green120
import ui.theme.FontFamilies
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The default tooltipState is non-persistent and starts hidden, and nothing in this function calls
 * show, so a caller that opens the tooltip from code must pass its own state. The persistent
 * parameter only affects styling and does not change the state's isPersistent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeRichTooltip(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    visible: Boolean = false,
    positionProvider: TooltipPositionProvider? = null,
    tooltipState: TooltipState = rememberTooltipState(
        isPersistent = false,
        initialIsVisible = false
    ),
    anchor: @Composable (() -> Unit)? = null,

    config: GeRichTooltipConfig = GeRichTooltipConfig(),
    showArrow: Boolean = false,
    persistent: Boolean = false,
) {
    // This scope belongs to this composition, and the action buttons use it to run dismissal from
    // their click handlers.
    val scope = rememberCoroutineScope()
    // Set when a button or the close icon closes the tooltip, so the overlay callback is skipped.
    val wasAnyButtonClicked = remember { mutableStateOf(false) }

    // The effect is keyed on tooltipState, so passing a different state cancels this collector and
    // starts a new one with wasVisible back at false.
    LaunchedEffect(tooltipState) {
        // snapshotFlow emits the current value on first collection and then only on changes, so
        // trackingScreenView runs whenever the tooltip is shown, including at start when initially
        // visible.
        var wasVisible = false
        // Trace for a tooltip that starts hidden: the first emission is true while wasVisible is
        // false, so nothing happens. Showing the tooltip emits false, which tracks a view and sets
        // wasVisible. A tap outside then emits true while the flag is false, so onOverlayClick
        // fires once and wasVisible drops back to false.
        snapshotFlow { tooltipState.isVisible }
            .map { !it }
            .collect { isDismissed ->

                if (!isDismissed) {
                    config.trackingScreenView()
                    wasAnyButtonClicked.value = false
                }

                // onOverlayClick runs when a shown tooltip hides without a button click. The flag
                // is reset each time the tooltip is shown.
                if (isDismissed && wasVisible && !wasAnyButtonClicked.value) {
                    config.onOverlayClick()
                }
                // This is recorded after both checks, so the next emission is compared with this
                // one. A hide that arrives while the tooltip is already hidden fires nothing.
                wasVisible = !isDismissed
            }
    }

    Box(modifier = modifier) {
        // A null positionProvider falls back to Material's rich-tooltip provider. Setting
        // focusable to true lets the popup take focus, and a null anchor leaves the anchor content
        // empty.
        TooltipBox(
            positionProvider = positionProvider ?: TooltipDefaults.rememberRichTooltipPositionProvider(),
            tooltip = {
                val containerColor = run {
                    // Persistent tooltips use the dark theme surface. All others use Green120, and
                    // the same colour is painted as the RichTooltip background modifier so the
                    // rounded 8 dp shape matches.
                    if (persistent) Dark.surfaceThemeStrongest else Green120
                }
                val tooltipColors = RichTooltipColors(
                    containerColor = containerColor,
                    contentColor = if (persistent) Color.Black else Green120,
                    titleContentColor = Green120,
                    actionContentColor = Green120
                )

                val logoOnboarding: @Composable (() -> Unit?)? = {
                    Image(
                        painterResource(R.drawable.ic_close_onboarding),
                        contentDescription = "Fechar",
                        modifier = Modifier
                            .padding(start = 4.dp, top = 12.dp)
                            .clickable {
                                // The tooltip is dismissed first, and then the caller's close
                                // callback runs. The flag keeps this close from being reported
                                // as an overlay click.
                                wasAnyButtonClicked.value = true
                                tooltipState.dismiss()
                                // The safe call never skips here in practice, because the icon is
                                // only composed when onCloseClick is non-null.
                                config.onCloseClick?.invoke()
                            },
                        colorFilter = ColorFilter.tint(if (persistent) Dark.contentThemeWeakest else Color.White),
                    )
                }

                val titleContent: @Composable () -> Unit = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The title takes weight 1f, so it fills the row and wraps, while the
                        // close icon keeps its natural width at the end of the row.
                        Text(
                            text = config.titleMessage,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .weight(1f),
                            color = if (persistent) Dark.contentThemeWeakest else Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamilies.primaryFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 20.sp,
                        )

                        // When a title exists, the close icon is placed here. The text row shows
                        // it only when there is no title, so the icon appears once at most.
                        if (config.onCloseClick != null) logoOnboarding?.invoke()
                    }

                }

                val textContent: @Composable () -> Unit = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The message mirrors the title's layout but uses 14 sp at normal weight.
                        // Its 20 sp line height matches the title's.
                        Text(
                            text = config.textMessage,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .weight(1f),
                            color = if (persistent) Dark.contentThemeWeakest else Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamilies.primaryFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 20.sp,
                        )

                        // Example: with titleMessage set to "" and onCloseClick set, the title
                        // slot is passed as null and the icon sits beside the message instead.
                        // With both set, the icon appears only in the title row.
                        if (config.onCloseClick != null) {
                            if (config.titleMessage.isEmpty()) {
                                logoOnboarding?.invoke()
                            }
                        }

                    }

                }

                RichTooltip(
                    modifier = contentModifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .background(
                            color = containerColor,
                            shape = RoundedCornerShape(8.dp),
                        ),
                    title = if (config.titleMessage.isEmpty()) null else titleContent,
                    action = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The first button appears only when its label is non-empty. The
                            // second button depends on its callback being non-null instead, so its
                            // label is not checked.
                            if (config.textFirstButton.isNotEmpty()) {
                                // Each button has weight 0.5f. A single button therefore takes the
                                // whole row, and two buttons split it evenly after the 4 dp gap.
                                // For a 300 dp row, each of two buttons gets 148 dp.
                                GeButton(
                                    label = config.textFirstButton,
                                    onClick = {
                                        scope.launch {
                                            // The dismiss and onDispose calls run inside the
                                            // launched coroutine. The caller's callback and the
                                            // flag assignment run directly in the click handler.
                                            tooltipState.dismiss()
                                            tooltipState.onDispose()
                                        }
                                        config.onClickFirstButton()
                                        wasAnyButtonClicked.value = true
                                    },
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .padding(bottom = 8.dp),
                                    hierarchy = if (showArrow) ButtonHierarchy.QUATERNARY else ButtonHierarchy.TERTIARY,
                                    scale = ButtonScale.SMALL,
                                    dark = persistent,
                                    highContrast = persistent
                                )
                            }

                            // When onClickSecondButton is null, no second button is shown, so the
                            // first button alone fills the row.
                            config.onClickSecondButton?.let {
                                // The hierarchy here is the opposite of the first button's for the
                                // same showArrow value. High contrast is always on for this
                                // button, while the first button follows persistent.
                                GeButton(
                                    label = config.textSecondButton,
                                    onClick = {
                                        scope.launch {
                                            tooltipState.dismiss()
                                            tooltipState.onDispose()
                                        }
                                        it.invoke()
                                        wasAnyButtonClicked.value = true
                                    },
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .padding(bottom = 8.dp),
                                    hierarchy = if (showArrow) ButtonHierarchy.TERTIARY else ButtonHierarchy.QUATERNARY,
                                    scale = ButtonScale.SMALL,
                                    dark = persistent,
                                    highContrast = true
                                )
                            }

                        }
                    },
                    caretShape = if (visible) TooltipDefaults.caretShape(DpSize(32.dp, 16.dp)) else null,
                    colors = tooltipColors,
                    shadowElevation = 8.dp,
                    text = textContent,
                )
            },
            state = tooltipState,
            focusable = true,
            content = { anchor?.invoke() },
        )
    }
}

/**
 * Preview of the persistent colour scheme: dark surface, weakest-content text and dark
 * high-contrast buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun GeRichTooltipDarkModePreview() {
    // The state is persistent and starts visible, so the preview shows the tooltip immediately and
    // does not hide it on a timeout.
    val tooltipState = rememberTooltipState(
        isPersistent = true,
        initialIsVisible = true
    )

    // Only the message and the first button are set, and every other config field keeps its
    // default, so the preview shows a single full-width action.
    val config = GeRichTooltipConfig(
        textMessage = "Tooltip informativo exibido sobre um botão fictício.",
        textFirstButton = "Lembrar depois",
        onClickFirstButton = { }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Setting visible to false means no caret is drawn. No anchor is passed, so the tooltip is
        // the only thing rendered.
        GeRichTooltip(
            visible = false,
            tooltipState = tooltipState,
            config = config,
            showArrow = false,
            persistent = true
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun GeRichTooltipPreview() {
    // This is the same persistent, initially visible state as the dark preview, so the tooltip
    // shows without any interaction.
    val tooltipState = rememberTooltipState(
        isPersistent = true,
        initialIsVisible = true
    )

    val config = GeRichTooltipConfig(
        textMessage = "Tooltip informativo exibido sobre um botão fictício.",
        textFirstButton = "Lembrar depois",
        onClickFirstButton = { }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same config as the dark preview, but persistent = false shows the Green120 colours.
        GeRichTooltip(
            visible = false,
            tooltipState = tooltipState,
            config = config,
            showArrow = false,
            persistent = false
        )
    }
}
