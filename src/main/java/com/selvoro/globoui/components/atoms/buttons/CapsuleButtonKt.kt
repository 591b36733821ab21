package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.AnnotatedLabel
import ui.theme.paletteColorTwentyOne
import ui.theme.paletteColorTwentyThree

/**
 * Botão/Capsula.
 *
 * @param onClick Ação para clique do botão.
 * @param containerColor Cor de fundo do botão selecionado.
 * @param disabledContainerColor Cor de fundo do botão desabilitado.
 * @param selected Se o botão está selecionado.
 * @param enabled Se o botão está habilitado.
 * @param unselectedContainerColor Cor de fundo do botão não selecionado.
 * @param text Texto e estilo do botão.
 * @param textColor Cor do texto do botão selecionado.
 * @param disabledTextColor Cor do texto desabilitado.
 * @param icon Ícone.
 * @param labelModifier Modificador do ícone.
 * @param label Descrição do ícone.
 */
@Composable
fun CapsuleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    disabledContainerColor: Color = Color.paletteColorTwentyThree,
    selected: Boolean = false,
    enabled: Boolean = true,
    unselectedContainerColor: Color,
    text: AnnotatedLabel,
    textColor: Color,
    disabledTextColor: Color = Color.paletteColorTwentyOne,
    icon: Int? = null,
    labelModifier: Modifier = Modifier,
    label: String? = "",
) {
    // Recomputed whenever selected, enabled, textColor or the text style color changes.
    val currentTextColor by remember(selected, enabled, textColor, text.style.color) {
        mutableStateOf(
            when {
                // Selected is checked first, so a selected button keeps textColor even when
                // disabled.
                selected -> textColor
                enabled.not() -> Color.paletteColorTwentyOne
                else -> text.style.color
            },
        )
    }
    // Keyed on selected and both container colors, so new colors apply at once.
    val currentContainerColor by remember(selected, containerColor, unselectedContainerColor) {
        mutableStateOf(if (selected) containerColor else unselectedContainerColor)
    }

    // With the 40dp minimum height, the 100dp radius is clamped to half the height, which gives
    // fully rounded ends.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .heightIn(min = 40.dp)
            .wrapContentWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = currentContainerColor,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledTextColor,
            ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // icon is a drawable resource id. Without one, only the text shows and no 5dp gap is
            // added.
            icon?.let {
                Icon(
                    imageVector = ImageVector.vectorResource(it),
                    contentDescription = label ?: "",
                    modifier = labelModifier,
                )
            }
            // An explicit color here overrides the Button's content color, so disabledTextColor
            // reaches the text only if currentTextColor is unspecified.
            Text(
                text = text.text,
                color = currentTextColor,
                style = text.style,
            )
        }
    }
}
