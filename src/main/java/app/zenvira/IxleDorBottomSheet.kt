/*
 * Shows a modal bottom sheet that tells the user where a match can be watched. A header holds a
 * bold title and a line with the sport and championship names. Below it come optional rows for up
 * to two teams, then one row for each live source, with dividers between them. A close icon sits
 * in the top-end corner of the sheet. Dismissing the sheet by gesture calls onDismissRequest, and
 * tapping the icon calls onCloseButtonClick; neither path hides `state` here, so the caller must
 * react to both.
 */
package app.zenvira

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.team.model.LiveSourceItem
import app.team.model.TeamInfo2
import resources.ImageResources
import ui.theme.paletteColorFoxtrot
import ui.theme.paletteColorTwentyFive
import ui.theme.paletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily
import ixledor.LiveSourceDivider
import ixledor.LiveSourceRow
import ixledor.TeamRow

/**
 * `state` defaults to a freshly remembered SheetState. To hide the sheet with animation from the
 * close callback, a caller needs to pass in its own state.
 */
@Composable
fun IxleDorBottomSheet(
    state: SheetState = rememberModalBottomSheetState(),
    championshipName: String,
    sportName: String,
    liveWatchSources: List<LiveSourceItem>,
    onDismissRequest: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    team1: TeamInfo2? = null,
    team2: TeamInfo2? = null,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.paletteColorTwentyFour,
    textColor: Color = Color.paletteColorTwentyFive,
    dividerColor: Color = Color.paletteColorFoxtrot,
    closeIconColor: Color = Color.paletteColorFoxtrot,
) {
    // Only the top corners are rounded, matching a sheet anchored at the bottom edge. `dragHandle
    // = null` removes the grab bar, which leaves the icon button as the only visible close
    // control.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state,
        shape = RoundedCornerShape(
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        containerColor = backgroundColor,
        contentColor = backgroundColor,
        dragHandle = null
    ) {
        // A Box lets the IconButton overlap the Column instead of taking its own row. Because the
        // button is declared after the Column, it draws on top of it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
        ) {
            Column {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Onde assistir?",
                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The row height is fixed at 16dp, the same as each Text's 16sp lineHeight, so the
                // single-line texts fit exactly at default font scale.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .height(16.dp)
                ) {
                    Text(
                        text = sportName,
                        color = textColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // A one-character separator goes between sport and championship, with 4dp of
                    // space on each side.
                    Text(
                        text = "\u2022",
                        color = textColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = championshipName,
                        color = textColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = primaryFontFamily,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The 16dp top gap and the team rows appear only when at least one team is given.
                // With both teams null, the 8dp spacer below follows the subtitle row directly.
                if (team1 != null || team2 != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // A null imageUrl is passed to TeamRow as an empty string.
                    team1?.let {
                        TeamRow(
                            name = it.name,
                            imageUrl = it.imageUrl ?: "",
                            color = titleColor,
                            modifier = Modifier.padding(horizontal = 12.dp)
                        )
                    }
                    // The 4dp gap goes only between two team rows. With a single team there is no
                    // trailing gap, so the spacing below is the same either way.
                    if (team1 != null && team2 != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    team2?.let {
                        TeamRow(
                            name = it.name,
                            imageUrl = it.imageUrl ?: "",
                            color = titleColor,
                            modifier = Modifier.padding(horizontal = 12.dp)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // One divider sits above the first source and one follows every source, so n
                // sources give n+1 dividers. For example, 2 sources give 3 dividers. An empty list
                // still draws this single divider under the header.
                LiveSourceDivider(color = dividerColor)
                liveWatchSources.forEach {
                    // Every row receives the sheet's colours, so its background matches the
                    // container and its dividers match the separators drawn here.
                    LiveSourceRow(
                        item = it,
                        backgroundColor = backgroundColor,
                        titleColor = titleColor,
                        dividerColor = dividerColor
                    )
                    LiveSourceDivider(color = dividerColor)
                }
            }
            // The button is aligned to the Box's top-end corner, 6dp from the top with no end
            // inset, so it lines up beside the title row.
            IconButton(
                onClick = onCloseButtonClick,
                modifier = Modifier
                    .padding(top = 6.dp, end = 0.dp)
                    .align(Alignment.TopEnd)
            ) {
                // contentDescription gives accessibility services a label for the icon-only
                // button.
                Icon(
                    painter = painterResource(ImageResources.closeIcon),
                    contentDescription = "Fechar",
                    modifier = Modifier.size(24.dp),
                    tint = closeIconColor
                )
            }
        }
    }
}
