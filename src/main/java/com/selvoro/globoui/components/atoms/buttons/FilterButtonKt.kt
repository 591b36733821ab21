package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.getPaletteColorFifteen
import ui.theme.getPaletteColorThree
import ui.theme.FontFamilies.getPrimaryFontFamily

/**
 * FilterButton - Botão Filtro
 *
 * Componente interativo de filtro.
 * Exibe o label do filtro e um ícone opcional.
 *
 * @param filter    Filtro a ser exibido
 * @param onClick     Callback para o clique.
 * @param modifier    Modifier para customizar o layout e a aparência do componente
 * @param selected    Se o filtro está selecionado.
 * @param defaultContainerColor    Cor do fundo do botão.
 * @param defaultContentColor  Cor do texto e ícone do botão.
 * @param selectedContainerColor    Cor do fundo do botão quando selecionado.
 * @param selectedContentColor  Cor do texto e ícone do botão quando selecionado.
 */
@Composable
fun FilterButton(
    filter: Filter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    defaultContainerColor: Color = Color.getPaletteColorThree(),
    defaultContentColor: Color = Color.getPaletteColorFifteen(),
    selectedContainerColor: Color = Color.getPaletteColorFifteen(),
    selectedContentColor: Color = Color.White
) {

    Button(
        onClick = { onClick() },
        modifier = modifier
            .height(48.dp)
            .clickable(
                enabled = !selected,
                onClick = onClick
            ).then(
                if (filter.icon != null) {
                   // With an icon the width is fixed at 56 dp, and any text shares that width.
                   // Text-only filters fill the available width.
                   Modifier.width(56.dp)
                } else Modifier.fillMaxWidth()
            ),
        colors = ButtonDefaults.buttonColors().copy(
            containerColor =  if (selected) {
                // Selection swaps both colors together. With the defaults, palette fifteen moves
                // from text to background and the text turns white.
                selectedContainerColor
            } else defaultContainerColor,
            contentColor = if (selected) {
                selectedContentColor
            } else defaultContentColor
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // Icon and text are each optional. If both are null the button renders with no content.
        // Only the icon height is fixed, so its width comes from the vector.
        filter.icon?.let { icon ->
            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier.height(24.dp)
            )
        }
        filter.text?.let {
            // One line with ellipsis keeps long labels from wrapping past the fixed 48 dp height.
            // They are truncated instead.
            Text(
                text = it,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = getPrimaryFontFamily(),
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
