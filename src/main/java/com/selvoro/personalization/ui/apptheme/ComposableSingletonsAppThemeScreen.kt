/*
 * Holds one shared composable that draws a 13 dp check mark for a theme option, picking the
 * selected or unselected image and a matching accessibility label from its Boolean argument.
 */
package com.selvoro.personalization.ui.apptheme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selvoro.personalization.R

/**
 * The lambda is built once when the object is first used, so every caller reuses the same
 * instance.
 */
internal object ComposableSingletonsAppThemeScreen {
  // Check mark showing whether an option is selected
  val checkIcon: @Composable (Boolean) -> Unit = {
    Image(
        modifier = Modifier.size(13.dp),
        painter = painterResource(if (it) R.drawable.ic_check_selected else R.drawable.ic_check_unselected),
        contentDescription = if (it) "Selecionado" else "Não selecionado"
    )
  }
}
