/*
 * Renders a full-width white sign-in banner. On the left is a gray prompt and on the right a
 * semibold green action label, both at 14sp in the theme font family. No click handler is attached
 * in this code.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.Green
import com.selvoro.compose.ui.theme.White

@Composable
fun UnloggedComponent() {
    // The row has 16dp of horizontal padding but no vertical padding, so its height follows the
    // taller of the two texts. The 8dp spacing separates prompt and label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(White)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f measures the prompt after the unweighted label and gives it the remaining
        // width. A long prompt therefore wraps instead of pushing the label off screen.
        Text(
            text = "Entre com sua Conta Globo e salve suas preferências!",
            modifier = Modifier.weight(1f),
            color = Gray,
            fontSize = 14.sp,
            fontFamily = GlobotipoFamily,
        )
        // Being unweighted, the label keeps its natural width at the row's end.
        Text(
            text = "Entrar",
            color = Green,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
        )
    }
}

@Preview
@Composable
fun UnloggedComponentPreview() {
    UnloggedComponent()
}
