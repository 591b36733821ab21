/*
 * Draws an "Editar" control: a 16 dp edit icon and a single line of semibold text, laid out in a
 * row that acts as one tap target. The selected flag picks the tint for both children on each
 * recomposition. Taps show no ripple. Merged semantics with the button role let accessibility
 * services announce one "Editar" button instead of two separate children.
 */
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
import resources.ImageResources
import ui.theme.paletteColorFive
import ui.theme.paletteColorTwentySix
import ui.theme.FontFamilies.primaryFontFamily

/**
 * Botão de edição.
 *
 * @param onClick Ação para clique do botão.
 * @param modifier Modificador do botão.
 * @param color Cor do botão.
 * @param selected Se o botão está selecionado.
 */
@Composable
fun EditButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.paletteColorFive,
    selected: Boolean = false,
) {
    // remember keyed on onClick keeps the same lambda across recompositions and swaps it only when
    // a different onClick is passed.
    val rememberedOnClick = remember(onClick) { onClick }
    // Selected wins over color: with selected = true, any color argument is ignored and both icon
    // and text use paletteColorTwentySix.
    val tintColor = if (selected) Color.paletteColorTwentySix else color
    // Remembered so presses are tracked by one source across recompositions; indication = null
    // below means presses draw no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClickLabel = "Editar",
                    onClick = rememberedOnClick,
                )
                .semantics(mergeDescendants = true) {
                    // Because descendants are merged, the Text child supplies the spoken label for
                    // this button.
                    role = Role.Button
                },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is null because the adjacent text already reads "Editar".
        Icon(
            painter = painterResource(ImageResources.editIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tintColor,
        )
        // With maxLines = 1 and Ellipsis, a row narrower than the label cuts the text off with an
        // ellipsis rather than wrapping it.
        Text(
            text = "Editar",
            color = tintColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = primaryFontFamily,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
