package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.utils.TransferMarketSizes
import kotlinx.coroutines.delay
import ui.theme.FontFamilies

@Composable
fun AdButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnableCountdown: Boolean,
    onCountdownFinish: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    disabledBackgroundColor: Color,
    disabledContentColor: Color,
) {
    val sizes = TransferMarketSizes.forConfiguration(LocalConfiguration.current)

    val buttonIsEnable = remember {
        mutableStateOf(false)
    }

    val countdownValueDecrescent = remember {
        mutableIntStateOf(3)
    }

    val countdownValueCrescent = remember {
        mutableFloatStateOf(0F)
    }

    // Animates the progress value, which is used as the width fraction of the fill bar, not as an
    // alpha.
    val animatedAlpha by animateFloatAsState(
        targetValue = countdownValueCrescent.floatValue
    )

    // Keyed on the countdown value, so each decrement restarts this effect and schedules the next
    // tick. From 3 it shows 3, 2, 1, 0 one second apart, then waits one more second before
    // enabling, about 4 seconds in all. If isEnableCountdown turns false, ticking stops but the
    // remembered values stay, so it resumes from where it was.
    LaunchedEffect(key1 = countdownValueDecrescent.intValue, isEnableCountdown) {
        if (isEnableCountdown) {
            // onCountdownFinish runs once per launch that reaches zero with the countdown enabled.
            if (countdownValueDecrescent.intValue <= 0) {
                delay(1_000)

                buttonIsEnable.value = true
                onCountdownFinish.invoke()
            } else {
                delay(1_000)
                countdownValueDecrescent.intValue -= 1
            }
        }
    }

    // Shares the same keys, so every tick cancels the running loop after roughly 10 steps.
    // Progress grows about 0.03 × 10 = 0.3 per second: about 0.3, 0.6 and 0.9 after the three
    // decrements.
    LaunchedEffect(key1 = countdownValueDecrescent.intValue, isEnableCountdown) {
        // Once the value reaches 1, a later restart adds nothing more.
        if (isEnableCountdown && countdownValueCrescent.floatValue < 1F) {
            for (step in 0 until 100) {
                countdownValueCrescent.floatValue += 0.03F
                delay(100)
            }
        }
    }

    val textColor = if (buttonIsEnable.value) {
        disabledContentColor
    } else {
        disabledBackgroundColor
    }

    val buttonText = if (!buttonIsEnable.value) {
        "Continua após a publicidade"
    } else {
        "Pular anúncio"
    }

    val contentDescription = if (!buttonIsEnable.value) {
        "Anúncio em reprodução, você pode pular em 3 segundos."
    } else {
        "Pular anúncio"
    }

    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(sizes.transferMarketSizeParams.buttonHeight().dp)
            .semantics { this.contentDescription = contentDescription },
        enabled = buttonIsEnable.value,
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = contentColor,
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The bar is the first child, so the Row's text and countdown badge draw on top of it.
        Box(contentAlignment = Alignment.TopStart) {
            // The fill bar and countdown badge exist only while the button is still locked.
            if (!buttonIsEnable.value) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(animatedAlpha)
                        .background(borderColor)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buttonText,
                    color = textColor,
                    fontSize = sizes.transferMarketSizeParams.textSize().sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.primaryFontFamily
                )

                if (!buttonIsEnable.value) {
                    Spacer(modifier = Modifier.width(8.dp))

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.White)
                            .height(32.dp)
                            .width(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = countdownValueDecrescent.intValue.toString(),
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamilies.primaryFontFamily
                        )
                    }
                }
            }
        }
    }
}
