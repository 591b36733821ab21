/*
 * Holds a composable lambda that draws the retry label as centred 12sp normal-weight text in the
 * primary font family.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ui.theme.FontFamilies

public object ComposableSingletonsErrorKt {
  /**
   * Its RowScope receiver lets it fill a Row-scoped content slot.
   */
  internal val `lambda-1361554336`: @Composable (RowScope.() -> Unit) = {
    Text(
      text = "Tentar novamente",
      fontWeight = FontWeight.Normal,
      fontFamily = FontFamilies.primaryFontFamily,
      fontSize = 12.sp,
      textAlign = TextAlign.Center
    )

  }

}
