/*
 * Draws the header of a collapsible section. It is a full-width, 48dp-tall row with a bold title,
 * a flexible gap, and an ExpandButton. The component keeps no expansion state of its own. The
 * caller supplies expanded, and both the row tap and the button report the requested new value
 * through onToggle.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import ui.theme.paletteColorSix
import ui.theme.FontFamilies.primaryFontFamily

@Composable
public fun CollapsibleSection(
  title: String,
  modifier: Modifier = Modifier,
  expanded: Boolean = false,
  onToggle: (Boolean) -> Unit = { },
  backgroundColor: Color = Color.Companion.White,
  contentColor: Color = Color.paletteColorSix,
): Unit {
  // The background color covers the whole column. The same color is passed to ExpandButton so the
  // button blends with the header.
  Column(
    modifier = modifier.background(backgroundColor),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().height(48.dp).clickable(onClick = { onToggle(!expanded) }),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Spacer(modifier = Modifier.width(12.dp))

      // The title is limited to one line with an ellipsis, so long titles cannot grow the row past
      // its fixed 48dp height.
      Text(
        text = title,
        color = contentColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFontFamily,
        lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )

      // weight(1f) makes this spacer take the leftover row width, which pushes ExpandButton to the
      // trailing edge.
      Spacer(modifier = Modifier.width(12.dp).weight(1f))

      // The button sends the same inverted value as the row click, so both paths stay in
      // agreement.
      ExpandButton(
        expanded = expanded,
        onClick = { onToggle(!expanded) },
        backgroundColor = backgroundColor,
        contentColor = contentColor
      )
    }
  }
}
