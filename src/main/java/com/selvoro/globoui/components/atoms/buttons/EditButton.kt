package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.AppDrawables
import theme.robotoFontFamily
import theme.white

/**
 * Botão de edição com ícone de lápis e texto "Editar".
 *
 * @param onClick callback chamado quando o usuário clica no botão
 * @param modifier modificador opcional para o layout
 * @param iconColor cor do ícone (padrão em white)
 * @param textColor cor do texto (padrão em white)
 */
@Composable
fun EditButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.white,
    textColor: Color = Color.white,
) {
    // Keyed on onClick, so a new callback replaces the remembered one on the next recomposition.
    // Otherwise this is the same lambda the caller passed.
    val rememberedOnClick = remember(onClick) { onClick }
    // Remembered so the same interaction source survives recomposition. With indication = null,
    // presses show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = "Editar",
                onClick = rememberedOnClick,
            ).semantics(mergeDescendants = true) {
                // Merging descendants makes screen readers announce the Row as one button. The
                // icon has no description, so the text "Editar" is what gets read.
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(AppDrawables.pencil),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = iconColor,
        )
        // A single line with ellipsis truncates long text instead of wrapping, so the row keeps
        // the 20sp line height.
        Text(
            text = "Editar",
            fontFamily = robotoFontFamily(),
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = textColor,
        )
    }
}
