/*
 * Wraps the Material 3 Slider in a rating control that keeps its own float state, seeded once from
 * value. Each drag event goes through snapToStep, which rounds to a 0.5 grid, writes the result
 * into that state and forwards it to onValueChange. When the gesture ends, invokeValueChange
 * passes the stored value to onValueChangeFinished. The default thumb and track are used unless
 * the caller supplies replacements, with the default track's height taken from
 * GiveYourRatingSizes.
 */
package slider.rating

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import com.selvoro.globoui.components.utils.GiveYourRatingSizes
import gj.FloatMath

@Composable
fun GiveYourRatingDefaultSlider(
    modifier: Modifier = Modifier,
    colors: SliderColors = SliderDefaults.colors(),
    value: Float = 0f,
    onValueChange: (Float) -> Unit = {},
    thumb: (@Composable () -> Unit)? = null,
    track: (@Composable (SliderState) -> Unit)? = null,
    onValueChangeFinished: (Float) -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float> = 0f..10f,
    steps: Int = 19,
    enable: Boolean = true
) {

    // remember has no key, so later changes to the value parameter do not reset this state; only
    // drags move it.
    val currentValue = remember {
        mutableFloatStateOf(value)
    }

    val interactionSource = remember { MutableInteractionSource() }

    val sizes = GiveYourRatingSizes.fromConfiguration(LocalConfiguration.current)

    // With the defaults, 19 steps over 0..10 give 20 intervals of 0.5, matching the 0.5 snap
    // below.
    Slider(
        modifier = modifier.fillMaxWidth(),
        colors = colors,
        value = readSliderValue(currentValue),
        onValueChange = {
            snapToStep(
                value = 0.5f,
                onValueChange = onValueChange,
                currentValue = currentValue,
                value2 = it
            )
        },
        onValueChangeFinished = { invokeValueChange(onValueChangeFinished, currentValue) },
        steps = steps,
        valueRange = valueRange,
        enabled = enable,
        thumb = {
            if (thumb == null) {
                // Shares interactionSource so the default thumb reflects press and drag state.
                SliderDefaults.Thumb(
                    interactionSource = interactionSource,
                    colors = colors,
                    enabled = enable
                )
            } else {
                thumb()
            }
        },
        track = { sliderState ->
            if (track == null) {
                SliderDefaults.Track(
                    modifier = modifier.height(Dp(sizes.giveYourRatingSizeParams.trackHeight)),
                    colors = colors,
                    enabled = enable,
                    sliderState = sliderState
                )
            } else {
                track(sliderState)
            }
        }
    )

}

// Snaps the raw slider value to a multiple of the given step, stores it and reports it.
private fun snapToStep(
    value: Float,
    onValueChange: (Float) -> Unit,
    currentValue: MutableFloatState,
    value2: Float
) {
    // Example: 3.74 / 0.5 = 7.48, which rounds to 7, giving 3.5.
    val roundedValue = FloatMath.round(value2 / value) * value

    writeSliderValue(
        currentValue,
        roundedValue
    )
    // The state is written before the callback, so the slider shows the snapped value.
    onValueChange(roundedValue)
}

private fun writeSliderValue(
    state: MutableFloatState,
    value: Float,
) {
    state.floatValue = value
}

private fun invokeValueChange(
    onValueChangeFinished: (Float) -> Unit,
    currentValue: MutableFloatState
) {
    // Reports the last snapped value stored by snapToStep, not a raw position.
    onValueChangeFinished(readSliderValue(currentValue))
}

/**
 * Reading floatValue during composition makes the slider recompose on each write.
 */
private fun readSliderValue(
    currentValue: MutableFloatState
) = currentValue.floatValue
