/*
 * A pill-shaped on/off toggle that flips its own state when tapped and then reports the new state
 * through onToggle. Over 500 ms it animates its background between Green100 and WhiteAlpha18 and
 * rotates its icon between 0 and 90 degrees. Each tap also slides in a text label naming the new
 * state, and a coroutine hides the label again 1500 ms later. The Row's click handler writes all
 * three remembered states, and the colour, the rotation and the label are all drawn from them.
 */
package com.selvoro.confront.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.OpenSansFamily
import com.selvoro.core.compose.ui.theme.WhiteAlpha18

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the first composition reads initiallyExpanded, because the remembered states have no key,
 * so later changes to this argument are ignored.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ToggleButton(
    @StringRes onTextRes: Int,
    @StringRes offTextRes: Int,
    @DrawableRes iconRes: Int,
    initiallyExpanded: Boolean = false,
    onToggle: (Boolean) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Holds the on/off state itself, where true means on.
    val isExpanded = remember { mutableStateOf(initiallyExpanded) }
    // Tracks whether the label is showing, separately from the on/off state, and starts hidden
    // even when the toggle starts on.
    val expanded = remember { mutableStateOf(false) }

    val backgroundColor by animateColorAsState(
        targetValue = if (isExpanded.value) Green100 else WhiteAlpha18,
        animationSpec = tween(durationMillis = 500)
    )

    // On maps to 0 degrees and off maps to 90, so a toggle that starts off shows its icon already
    // turned.
    val targetRotation = remember { mutableStateOf(if (isExpanded.value) 0f else 90f) }
    val animatedRotation by animateFloatAsState(
        targetValue = targetRotation.value,
        animationSpec = tween(durationMillis = 500)
    )

    Row(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(40.dp))
            .height(40.dp)
            .clickable(!expanded.value) {
                isExpanded.value = !isExpanded.value
                targetRotation.value = if (isExpanded.value) 0f else 90f
                expanded.value = true

                // Hide the label again after a short delay
                scope.launch {
                    delay(1500)
                    expanded.value = false
                }

                // This runs after the local state is updated, so the callback receives the new
                // value, for example true after a tap from off.
                onToggle(isExpanded.value)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn() + expandHorizontally(),
            exit = fadeOut() + shrinkHorizontally()
        ) {
            // The text is chosen from the current state, so the label names the state just
            // switched to.
            val text = if (isExpanded.value) {
                stringResource(onTextRes)
            } else {
                stringResource(offTextRes)
            }

            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = OpenSansFamily
            )
        }

        // The box and the image are both hidden from accessibility services, which leaves the
        // label text as the only content they can read.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .semantics(false) {
                    invisibleToUser()
                }
                .graphicsLayer(rotationZ = animatedRotation),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
                    .semantics(false) {
                        invisibleToUser()
                    }
            )
        }
    }
}
