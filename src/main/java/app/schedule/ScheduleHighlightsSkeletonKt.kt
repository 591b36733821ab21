/*
 * Draws a loading placeholder made of fixed-size rounded blocks, all painted by skeletonBrush
 * between two palette colors. At the top, a row holds two short bars. Below it sit a large block
 * and then a full-width block, separated by spacers. isDark picks which color pair is used, and
 * both values are shared by every block so they shimmer alike. No data is shown; only the sizes in
 * dp shape the layout.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import skeleton.skeletonBrush
import ui.theme.paletteColorSeventeen
import ui.theme.paletteColorSixteen
import ui.theme.paletteColorTwenty
import ui.theme.paletteColorTwentyOne

@Composable
public fun ScheduleHighlightsSkeleton(modifier: Modifier = Modifier, backgroundColor: Color = Color.Companion.White, isDark: Boolean = false): Unit {
  // isDark = true uses paletteColorSeventeen to paletteColorSixteen; otherwise paletteColorTwenty
  // to paletteColorTwentyOne. Both ends depend on the same flag, so a mixed pair never occurs.
  val brushStart: Color = if (isDark) Color.paletteColorSeventeen else Color.paletteColorTwenty
  val brushEnd: Color = if (isDark) Color.paletteColorSixteen else Color.paletteColorTwentyOne
  Column(
    modifier = modifier.background(backgroundColor),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The two padding calls give a 12dp top inset and 12dp on each side. SpaceBetween places the
    // 160dp bar at the start and the 72dp bar at the end.
    Row(
      modifier = Modifier.fillMaxWidth().padding(top = 12.dp).padding(horizontal = 12.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      Box(
        modifier = Modifier.width(160.dp).height(20.dp).clip(RoundedCornerShape(16.dp)).skeletonBrush(brushStart, brushEnd)
      )

      Box(
        modifier = Modifier.width(72.dp).height(20.dp).clip(RoundedCornerShape(16.dp)).skeletonBrush(brushStart, brushEnd)
      )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Padding comes before clip and brush, so the 12dp insets fall inside the 336dp width. The
    // painted area is therefore 336 − 24 = 312dp wide and 192dp tall.
    Box(
      modifier = Modifier.width(336.dp).height(192.dp).padding(horizontal = 12.dp).clip(RoundedCornerShape(16.dp)).skeletonBrush(brushStart, brushEnd)
    )

    Spacer(modifier = Modifier.height(12.dp))

    // The same order applies here: the painted block fills the width minus 24dp, at 132dp tall.
    Box(
      modifier = Modifier.fillMaxWidth().height(132.dp).padding(horizontal =
        12.dp).clip(RoundedCornerShape(16.dp)).skeletonBrush(brushStart, brushEnd)
    )

    // The trailing spacer leaves a 12dp gap below the last block.
    Spacer(modifier = Modifier.height(12.dp))
  }
}
