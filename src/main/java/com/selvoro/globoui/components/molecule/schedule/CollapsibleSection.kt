/*
 * Draws the header row of a section that can be opened or closed, with its expansion state hoisted
 * to the caller. The caller owns expanded and must feed the value from onExpandedChange back in;
 * otherwise the row and its button never change. A tap on the row or on the expand button asks for
 * the opposite of the current value, for example true when expanded is false. The Column holds
 * only this header, so content shown when expanded must be placed by the caller.
 */
package com.selvoro.globoui.components.molecule.schedule

import theme.accent
import ui.theme.FontFamilies.getPrimaryFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.ExpandButton

/**
 * Seção que pode ser expandida ou recolhida.
 *
 * @param modifier Modifier para estilização do componente.
 * @param title Texto exibido no topo da seção.
 * @param expanded Define se a seção está expandida.
 * @param onExpandedChange Callback chamado ao alterar o estado de expansão.
 */
@Composable
fun CollapsibleSection(
    title: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
) {
    // The caller's modifier comes before the white background, so padding or size given by the
    // caller applies outside the background.
    Column(
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ---------- Bloco Texto + Botão -------------------------------------
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { onExpandedChange(!expanded) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This 12dp leading gap is part of the clickable row, so taps on it also toggle the
            // section.
            Spacer(modifier = Modifier.width(12.dp))
            // The title is limited to a single line, and longer titles end in an ellipsis instead
            // of wrapping. This keeps the row at its fixed 48dp height.
            Text(
                text = title,
                color = Color.accent(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = getPrimaryFontFamily(),
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weight(1f) spacer takes whatever width the title and button leave over, which
            // pushes the button to the row's end.
            Spacer(modifier = Modifier.width(12.dp).weight(1f))
            // The button reads the same expanded value as the row and sends the same toggle
            // request, so both tap targets stay consistent with the caller's state.
            ExpandButton(
                expanded = expanded,
                onClick = { onExpandedChange(!expanded) }
            )
        }
    }
}
