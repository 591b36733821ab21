/*
 * Renders a theme picker: a heading, then three tappable cards, one per AppThemeOption, with the
 * card that matches the caller's current selection marked as selected. AppThemeScreen keeps no
 * selection state of its own. It compares each option against the selected parameter and reports
 * taps through onSelect, so the caller must store the choice and pass it back before the highlight
 * moves. ThemeOptionItem draws one card and shrinks it slightly while it is pressed, by watching
 * press events on its own interaction source. Text and background colors come from the Dark or
 * Light palette according to isDark, not from the option being shown.
 */
package com.selvoro.personalization.ui.apptheme

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.utils.AppThemeOption
import com.selvoro.personalization.R

@Composable
fun AppThemeScreen(
    modifier: Modifier = Modifier,
    selected: AppThemeOption,
    onSelect: (AppThemeOption) -> Unit,
    isDark: Boolean,
) {
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 28.dp, end = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With maxLines set to 1, a heading too long for the width is cut off instead of wrapping
        // to a second line.
        Text(
            text = "Selecione um tema",
            color = if (isDark) Dark.contentOnNeutralStrongest else Light.contentOnNeutralStrongest,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Each entry pairs an icon and a label with a Pair of the option and an optional
        // description. Only SYSTEM carries a description, so only its card shows a second line of
        // text.
        val options = listOf(
            Triple(R.drawable.ic_light_mode, "Claro", AppThemeOption.LIGHT to null),
            Triple(R.drawable.ic_dark_mode, "Escuro", AppThemeOption.DARK to null),
            Triple(
                R.drawable.ic_system_mode,
                "Sistema",
                AppThemeOption.SYSTEM to "A aparência do app seguirá a configuração do seu dispositivo.",
            ),
        )

        // The Triple is destructured in the lambda, and optionPair.first is compared with selected
        // by equality. Because the three options differ, at most one card is marked as selected.
        options.forEachIndexed { index, (icon, title, optionPair) ->
            ThemeOptionItem(
                iconRes = icon,
                label = title,
                description = optionPair.second,
                isSelected = selected == optionPair.first,
                onClick = { onSelect(optionPair.first) },
                isDark = isDark,
            )

            // Gaps go only between cards: with three options, indices 0 and 1 are followed by a
            // 24dp spacer and the last card by none.
            if (index < options.size - 1) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun ThemeOptionItem(
    @DrawableRes iconRes: Int,
    label: String,
    description: String?,
    isSelected: Boolean,
    onClick: () -> Unit,
    isDark: Boolean,
) {
    // This same source is passed to clickable below, so the press events collected here are the
    // card's own taps. Remembering it keeps the instance stable across recompositions, which also
    // keeps the LaunchedEffect key unchanged.
    val interactionSource = remember { MutableInteractionSource() }
    var isPressed by remember { mutableStateOf(false) }

    // Keyed on the remembered source, this collector starts once when the card enters composition
    // and is cancelled when it leaves. A Press sets isPressed, a Release or Cancel clears it, and
    // any other interaction keeps the current value.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            isPressed = when (interaction) {
                is PressInteraction.Press -> true
                is PressInteraction.Release, is PressInteraction.Cancel -> false
                else -> isPressed
            }
        }
    }

    // Animates between 1f and 0.98f, so a pressed card shrinks by 2 percent; for example, a
    // 300dp-wide card is drawn at 294dp.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        label = "option_press_scale",
    )

    // indication = null removes the default ripple, which leaves the scale animation as the only
    // visual feedback when the card is pressed.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
            ),
        shape = RoundedCornerShape(8.dp),
        color = if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The content description is built from the label, so the light card reads "Claro
            // preview".
            Image(
                painter = painterResource(iconRes),
                contentDescription = "$label preview",
                modifier = Modifier
                    .height(60.dp)
                    .width(65.dp),
            )

            Spacer(modifier = Modifier.width(14.dp))

            // weight(1f) gives the text column all the width left over after the image and the two
            // 14dp spacers, which pushes the trailing box to the end of the row.
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = label,
                    color = if (isDark) Dark.contentOnNeutralStrong else Light.contentOnNeutralStrong,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    textAlign = TextAlign.Start,
                )

                // Cards with a null description show only the label line.
                if (description != null) {
                    Text(
                        text = description,
                        color = if (isDark) Dark.contentOnNeutralMedium else Light.contentOnNeutralMedium,
                        fontSize = 16.sp,
                        fontFamily = GlobotipoFamily,
                        textAlign = TextAlign.Start,
                    )
                }
            }

            Spacer(modifier = Modifier.width(14.dp))

            Box(contentAlignment = Alignment.Center) {
                androidx.compose.animation.Crossfade(
                    targetState = isSelected,
                    label = "selection_icon",
                ) { _ ->
                }
            }
        }
    }
}
