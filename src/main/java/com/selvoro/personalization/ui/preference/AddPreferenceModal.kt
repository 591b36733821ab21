/*
 * Shows a Material bottom sheet that asks the user what kind of preference to add: teams, football
 * championships or more sports. AddPreferenceModal wraps ModalBottomSheetLayout, and its sheet
 * content is built by addPreferenceSheetContent, which stacks a header with a close button, a
 * prompt and three cards. Each card forwards its tap to one of the callbacks the caller passes in,
 * and the close button calls onExitClick. The isDark flag is passed down to every function and
 * chooses between Dark theme tokens and fixed light colors. Opening and closing are driven only by
 * the caller's sheetState, which nothing here changes.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * The callbacks are passed straight through, so tapping a card or the close button does not hide
 * the sheet by itself; the caller must do that through sheetState. The trailing content lambda is
 * empty, so this layout draws only the sheet and its scrim, and any screen behind it comes from
 * the caller.
 */
@Suppress("LongParameterList")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddPreferenceModal(
    modifier: Modifier = Modifier,
    onTeamClick: () -> Unit,
    onChampionshipClick: () -> Unit,
    onSportClick: () -> Unit,
    onExitClick: () -> Unit,
    sheetState: ModalBottomSheetState,
    isDark: Boolean = false,
) {
    // The color is computed once and used both as the sheet background and as each card's
    // container color, so the cards match the sheet in both themes.
    val sheetBackgroundColor = if (isDark) Dark.surfaceNeutralLighter else White
    // Only the top corners are rounded, because the sheet rises from the bottom edge of the
    // screen.
    val addPreferenceSheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetContent = {
            addPreferenceSheetContent(
                isDark = isDark,
                backgroundColor = sheetBackgroundColor,
                onTeamClick = onTeamClick,
                onChampionshipClick = onChampionshipClick,
                onSportClick = onSportClick,
                onExitClick = onExitClick
            )
        },
        sheetShape = addPreferenceSheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
    ) { }
}

/**
 * This is an extension on ColumnScope because sheetContent supplies a ColumnScope receiver. The
 * inner Column does the actual layout and adds 20dp of padding on every side.
 */
@Composable
private fun ColumnScope.addPreferenceSheetContent(
    isDark: Boolean,
    backgroundColor: Color,
    onTeamClick: () -> Unit,
    onChampionshipClick: () -> Unit,
    onSportClick: () -> Unit,
    onExitClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header comes first so the close button sits at the top right, above the prompt.
        modalHeader(onExitClick, isDark)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "O que você gostaria de adicionar à sua personalização?",
            color = if (isDark) White else Gray100,
            fontSize = 16.sp,
            fontFamily = GlobotipoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp,
        )
        // The cards appear in a fixed order (teams, championships, sports), with 16dp before the
        // first card and 8dp between cards.
        Spacer(modifier = Modifier.height(16.dp))
        teamsCard(onTeamClick = onTeamClick, isDark, backgroundColor)
        Spacer(modifier = Modifier.height(8.dp))
        championshipCard(onChampionshipClick = onChampionshipClick, isDark, backgroundColor)
        Spacer(modifier = Modifier.height(8.dp))
        sportsCard(onSportClick = onSportClick, isDark, backgroundColor)
    }
}

/**
 * The three card functions differ only in icon, label and callback. Any styling change must be
 * repeated in all three to keep the cards alike.
 */
@Composable
private fun teamsCard(
    onTeamClick: () -> Unit,
    isDark: Boolean,
    backgroundColor: Color
) {
    // In the modifier chain, clip comes before background and clickable, so the Green120 fill and
    // the touch ripple are both cut to the same 8dp rounded corners as the card's own shape.
    OutlinedCard(
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        border = BorderStroke(0.5.dp, if (isDark) Dark.borderOnNeutralWeak else Gray30),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Green120,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onTeamClick() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // In dark mode the icon is tinted with the theme's strongest content color. In light
            // mode the filter is null, so the drawable keeps its own colors.
            Image(
                painter = painterResource(id = R.drawable.ic_team_placeholder_green),
                colorFilter = if (isDark) ColorFilter.tint(Dark.contentThemeStrongest) else null,
                contentDescription = "Times",
            )
            // The label is the same string as the image's contentDescription, so a screen reader
            // may announce "Times" twice.
            Text(
                text = "Times",
                modifier = Modifier.padding(start = 4.dp),
                color = if (isDark) White else Black,
                fontSize = 20.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Uses the same layout as teamsCard with the championship icon and label, and routes taps to
 * onChampionshipClick.
 */
@Composable
private fun championshipCard(
    onChampionshipClick: () -> Unit,
    isDark: Boolean,
    backgroundColor: Color
) {
    OutlinedCard(
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        border = BorderStroke(0.5.dp, if (isDark) Dark.borderOnNeutralWeak else Gray30),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Green120,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onChampionshipClick() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 20.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_championship),
                colorFilter = if (isDark) ColorFilter.tint(Dark.contentThemeStrongest) else null,
                contentDescription = "Campeonatos de Futebol",
            )
            Text(
                text = "Campeonatos de Futebol",
                modifier = Modifier.padding(start = 4.dp),
                color = if (isDark) White else Black,
                fontSize = 20.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Uses the same layout as teamsCard with the sports icon, and routes taps to onSportClick. Here
 * the contentDescription is lowercase while the visible label is title case.
 */
@Composable
private fun sportsCard(
    onSportClick: () -> Unit,
    isDark: Boolean,
    backgroundColor: Color
) {
    OutlinedCard(
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        border = BorderStroke(0.5.dp, if (isDark) Dark.borderOnNeutralWeak else Gray30),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Green120,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onSportClick() }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 20.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_sports),
                colorFilter = if (isDark) ColorFilter.tint(Dark.contentThemeStrongest) else null,
                contentDescription = "mais esportes",
            )
            Text(
                text = "Mais Esportes",
                modifier = Modifier.padding(start = 4.dp),
                color = if (isDark) White else Black,
                fontSize = 20.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The MagicNumber suppression covers the literal sizes in the header, such as the 15dp gap and the
 * 24dp button.
 */
@Suppress("MagicNumber")
@Composable
private fun modalHeader(onExitClick: () -> Unit, isDark: Boolean) {
    Row {
        // weight(1f) lets the title fill the row width left over after the close button and wrap
        // onto more lines instead of pushing the button off screen. The 15dp end padding keeps the
        // text away from the icon.
        Text(
            modifier = Modifier
                .padding(end = 15.dp)
                .weight(1f),
            text = "Adicione sua nova preferência",
            color = if (isDark) Dark.contentThemeStrongest else Green120,
            fontSize = 20.sp,
            fontFamily = GlobotipoFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
        )
        // The button is held to 24dp by 24dp, so its touch area is that box (plus any minimum-size
        // rule IconButton applies) rather than the whole header row.
        IconButton(
            onClick = onExitClick,
            modifier = Modifier
                .padding(1.dp)
                .width(24.dp)
                .height(24.dp),
        ) {
            // ContentScale.None draws the close icon at its intrinsic size, centered and unscaled,
            // so the drawable is not stretched to fill the 24dp box.
            Image(
                painter = painterResource(id = R.drawable.close_modal),
                contentScale = ContentScale.None,
                colorFilter = if (isDark) ColorFilter.tint(Dark.contentThemeStrongest) else null,
                contentDescription = "image description",
            )
        }
    }
}
