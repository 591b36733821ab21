package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.ImageResources
import ui.theme.getPaletteColorSix

/**
 * ExpandButton - Botão Expandir
 *
 * Componente interativo que alterna entre os estados expandido e fechado.
 *
 * @param expanded Indica se o conteúdo está expandido ou não
 * @param onClick Callback executado ao pressionar o botão
 * @param modifier Modifier do Compose
 * @param containerColor Cor de fundo do botão
 * @param contentColor Cor do conteúdo/ícone
 */
@Composable
fun ExpandButton(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    contentColor: Color = Color.getPaletteColorSix()
) {

    // Zero content padding leaves the whole 48 dp circle for the 24 dp icon. Button's default
    // horizontal padding would use up that width.
    Button(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .semantics(mergeDescendants = true) {
                // The label names the action a click performs, not the current state.
                // mergeDescendants exposes the button as a single accessibility node with this
                // label.
                contentDescription = if (expanded) {
                    "Fechar"
                } else {
                    "Expandir"
                }
            },
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Null description, so the spoken label comes only from the button's semantics.
        Icon(
            painter = painterResource(
                id = if (expanded) {
                    ImageResources.closeIcon
                } else {
                    ImageResources.expandIcon
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
