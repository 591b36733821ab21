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
import resources.AppDrawables
import theme.gray100

/**
 * Botão expandir/minimizar acessível.
 *
 * Um botão circular branco que muda seu ícone entre expandir (seta para baixo) e
 * minimizar (seta para cima) baseado no estado atual. O botão inclui descrição
 * de conteúdo para leitores de tela.
 *
 * O componente usa o componente Button do Material 3 para comportamento adequado
 * de interação de toque, foco e leitor de tela.
 *
 * Exemplo de uso:
 * ```
 * var isExpanded by remember { mutableStateOf(false) }
 *
 * ExpandButton(
 *     isExpanded = isExpanded,
 *     onClick = { isExpanded = !isExpanded }
 * )
 * ```
 *
 * @param isExpanded indica se o conteúdo está atualmente expandido
 * @param onClick callback acionado quando o botão é clicado
 * @param modifier modificador opcional para o layout
 */
@Composable
fun ExpandButton(
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 48dp size only works with contentPadding set to 0. Button's default horizontal
    // padding of 24dp per side would leave 48 - 2 × 24 = 0dp for the 24dp icon.
    Button(
        onClick = onClick,
        modifier = modifier
            .size(48.dp)
            .semantics(mergeDescendants = true) {
                // The label follows isExpanded. It reads "Fechar" while expanded and "Expandir"
                // while collapsed, and updates when the caller recomposes with the new state.
                contentDescription = if (isExpanded) "Fechar" else "Expandir"
            },
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = Color.White,
            contentColor = Color.gray100,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The icon stays undescribed so the merged button label is announced only once.
        Icon(
            painter = painterResource(
                if (isExpanded) {
                    AppDrawables.expand_up
                } else {
                    AppDrawables.expand_down
                },
            ),
            contentDescription = null, // Content description is on the button
            modifier = Modifier.size(24.dp),
        )
    }
}
