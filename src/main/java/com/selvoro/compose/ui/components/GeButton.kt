/*
 * Draws a flat Material Button whose colors, border and corner radius come from a ButtonHierarchy,
 * and whose height, side padding and label text styling come from a ButtonScale. The hierarchy
 * when runs first and sets cornerRadius. The scale when runs second and can overwrite it, so FLUID
 * drops the rounding chosen by any hierarchy. Both results feed one Button call. That call uses
 * the same disabled colors for every style, and FLUID also stretches the button to full width.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GraySilver
import com.selvoro.compose.ui.theme.GreenSelectTeamHeaderButton
import com.selvoro.compose.ui.theme.SemanticTextDisabled

/**
 * GeButton - Botão com hierarquia e escala configuráveis
 *
 * **Primário** – fundo verde, texto branco, cantos de 8dp
 * **Secundário** – fundo transparente, texto verde, borda verde de 2dp quando habilitado
 * **Ghost** – fundo transparente, texto verde, sem cantos arredondados
 * **Floating** – fundo verde, texto branco, cantos de 24dp
 *
 * Padding horizontal por escala: SMALL_1X (16) / SMALL (20) / MEDIUM (24) / LARGE (40) / FLUID (40)
 */
@Composable
fun GeButton(
    label: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hierarchy: ButtonHierarchy = ButtonHierarchy.PRIMARY,
    scale: ButtonScale = ButtonScale.MEDIUM
) {
    // These have no initial value, so every branch of the exhaustive when below must assign each
    // one. A new ButtonHierarchy constant that skips any of them will not compile.
    val backgroundColor: Color
    val contentColor: Color
    // A null value makes Button draw no outline.
    val borderStroke: BorderStroke?
    var cornerRadius: Int

    when (hierarchy) {
        ButtonHierarchy.PRIMARY -> {
            backgroundColor = GreenSelectTeamHeaderButton
            contentColor = Color.White
            borderStroke = null
            cornerRadius = 8
        }

        ButtonHierarchy.SECONDARY -> {
            backgroundColor = Color.Transparent
            // 2px border + GreenSelectTeamHeaderButton text
            contentColor = GreenSelectTeamHeaderButton
            // A disabled secondary button loses its outline. Its background then comes from the
            // disabled GraySilver color given to Button, not from Transparent.
            borderStroke = if (enabled) {
                BorderStroke(2.dp, GreenSelectTeamHeaderButton)
            } else {
                null
            }
            cornerRadius = 8
        }

        ButtonHierarchy.GHOST -> {
            backgroundColor = Color.Transparent
            contentColor = GreenSelectTeamHeaderButton
            borderStroke = null
            // Zero radius gives square corners. With a transparent background and no border, the
            // enabled ghost button shows only its label.
            cornerRadius = 0
        }

        ButtonHierarchy.FLOATING -> {
            backgroundColor = GreenSelectTeamHeaderButton
            contentColor = Color.White
            borderStroke = null
            cornerRadius = 24
        }
    }

    // Sizes are plain numbers here and become dp or sp only where Button and Text use them. For
    // example, MEDIUM gives a 48dp tall button with 24dp side padding and 16sp text.
    val fontSize: Int
    val fontWeight: FontWeight
    val letterSpacing: Double
    val lineHeight: Int
    val height: Int
    val horizontalPadding: Int
    when (scale) {
        ButtonScale.SMALL_1X -> {
            fontSize = 14
            fontWeight = FontWeight.SemiBold
            letterSpacing = -0.5
            lineHeight = 16
            height = 32
            horizontalPadding = 16
        }
        ButtonScale.SMALL -> {
            fontSize = 14
            fontWeight = FontWeight.SemiBold
            letterSpacing = -0.5
            lineHeight = 16
            height = 40
            horizontalPadding = 20
        }
        ButtonScale.MEDIUM -> {
            fontSize = 16
            fontWeight = FontWeight.SemiBold
            letterSpacing = -0.5
            lineHeight = 24
            height = 48
            horizontalPadding = 24
        }
        ButtonScale.LARGE -> {
            height = 64
            fontSize = 20
            fontWeight = FontWeight.Bold
            letterSpacing = -0.5
            lineHeight = 24
            horizontalPadding = 40
        }
        ButtonScale.FLUID -> {
            // Only this branch touches cornerRadius, which is why that variable is a var. It has
            // to run after the hierarchy when, so FLUID with FLOATING ends at 0dp instead of 24dp.
            height = 68
            fontSize = 24
            fontWeight = FontWeight.Bold
            letterSpacing = -0.5
            lineHeight = 28
            horizontalPadding = 40
            // FLUID não tem cantos arredondados, qualquer que seja a hierarquia
            cornerRadius = 0
        }
    }

    // FLUID usa fillMaxWidth para preencher a tela; outras escalas deixam width natural
    var sizedModifier = modifier.height(height.dp)
    if (scale == ButtonScale.FLUID) {
        sizedModifier = sizedModifier.fillMaxWidth()
    }

    // Elevation is zero in every state, so all styles render with no shadow. When enabled is
    // false, the disabled colors replace the hierarchy colors for every style. Vertical padding is
    // zero, so the label's vertical room comes only from the fixed height.
    Button(
        onClick = onClick,
        modifier = sizedModifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(cornerRadius.dp),
        border = borderStroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = GraySilver,
            disabledContentColor = SemanticTextDisabled
        ),
        contentPadding = PaddingValues(horizontal = horizontalPadding.dp, vertical = 0.dp)
    ) {
        // A letterSpacing of -0.5 becomes -0.5.sp, which tightens every scale by the same amount.
        // Line height varies by scale, for example 28sp for FLUID's 24sp text.
        Text(
            text = label,
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            fontFamily = GlobotipoFamily,
            letterSpacing = letterSpacing.sp,
            lineHeight = lineHeight.sp
        )
    }
}
