/*
 * Draws a pill-shaped Material3 button with a thumb icon, which is turned upside down for
 * Thumb.DOWN and can be preceded by a percentage value. A size tier read from the current
 * configuration sets the icon size, the fixed button size and the maximum height. The container
 * color comes from the caller when given, and otherwise from the thumb direction. Clicks go
 * straight to onClick.
 */
package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import com.selvoro.globoui.components.utils.TransferMarketSizes

import resources.ImageResources

import ui.theme.paletteColorFifteen
import ui.theme.paletteColorNineteen

@Composable
public fun ThumbButton(
  showValue: Boolean = false,
  bordered: Boolean = false,
  thumb: Thumb,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  iconModifier: Modifier = Modifier,
  contentDescription: String? = null,
  containerColor: Color? = null,
  textColor: Color = Color.White,
  value: String?
) {
  // Holds a TransferMarketSizes tier, not a padding value, and is read again from the
  // configuration on each recomposition.
  val defaultPadding = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)
  // Small and Medium tiers get a 16dp icon, and every other tier gets 20dp.
  val iconSize = when(defaultPadding) {
    TransferMarketSizes.Small, TransferMarketSizes.Medium -> {
      16.dp
    }
    else -> 20.dp
  }
  // An explicit containerColor always wins; with null, UP gives paletteColorFifteen and any other
  // thumb gives paletteColorNineteen.
  val containerColorSelected = when {
    containerColor != null -> containerColor
    thumb == Thumb.UP -> Color.paletteColorFifteen
    else -> Color.paletteColorNineteen
  }
  // With showValue the button wraps its content; otherwise it is a fixed square of buttonSize.
  // Either way its height is capped by maxButtonHeight.
  return Button(
    modifier = modifier
      .then(if (bordered) Modifier.border(3.dp, Color.White, RoundedCornerShape(99.dp)) else Modifier)
      .then(if (showValue) Modifier.wrapContentSize() else Modifier.size(defaultPadding.transferMarketSizeParams.buttonSize().dp))
      .heightIn(max = defaultPadding.transferMarketSizeParams.maxButtonHeight().dp),
    shape = RoundedCornerShape(99.dp),
    colors = ButtonDefaults.buttonColors(
      containerColor = containerColorSelected,
    ),
    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    onClick = onClick::invoke
  ) {
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The text needs both showValue and a value, so showValue with a null value yields a wrapped
      // button with only the icon; a value "42" renders as " 42%".
      if (showValue && value != null) {
        Text(
          text = " $value%",
          color = textColor,
          fontSize = 18.sp
        )
        // The gap appears only when text precedes the icon.
        Spacer(modifier = Modifier.width(5.dp))
      }
      // One drawable serves both directions; size and rotation are appended after the caller's
      // iconModifier, and the tint follows textColor.
      Icon(
        imageVector = ImageVector.vectorResource(ImageResources.thumbIcon),
        modifier = iconModifier
          .size(iconSize)
          .rotate(if (thumb == Thumb.DOWN) 180f else 0f),
        contentDescription = contentDescription,
        tint = textColor
      )
    }

  }
}
