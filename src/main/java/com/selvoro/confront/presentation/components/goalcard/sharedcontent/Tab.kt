/*
 * Draws a two-option pill switch for choosing whether a shared goal card includes the scoreboard.
 * A green indicator box sits behind a bordered row of two clickable labels, and the selected tab
 * drives both the indicator's animated horizontal offset and the animated label colours. The
 * selection is held in local state. A tap first updates that state and then reports the new value
 * through onTabSelected. The preview renders the switch with its default arguments.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.core.compose.ui.theme.OpenSansFamily

@Composable
fun SharingTabs(
    modifier: Modifier = Modifier,
    onTabSelected: (SharingTab) -> Unit = {},
) {
    // Starts on WITH_SCOREBOARD and survives recomposition only while this composable stays in
    // composition; callers cannot set it and only hear about changes from the click handlers.
    var selectedTab by remember { mutableStateOf(SharingTab.WITH_SCOREBOARD) }
    // Indicator x position: at 4dp its 134dp width spans 4..138dp, and at 162dp it spans
    // 162..296dp, leaving a 4dp margin inside the 300dp row on either side.
    val tabOffset by animateDpAsState(targetValue = if (selectedTab == SharingTab.WITH_SCOREBOARD) 4.dp else 162.dp)
    // The two label colours mirror each other, so the label over the green indicator turns white
    // while the other turns green.
    val colorWith = animateColorAsState(
        targetValue = if (selectedTab == SharingTab.WITH_SCOREBOARD) Color.White else Color(0xFF06AA48)
    )
    val colorWithout = animateColorAsState(
        targetValue = if (selectedTab == SharingTab.WITH_SCOREBOARD) Color(0xFF06AA48) else Color.White
    )

    // Children are stacked in order, so the indicator drawn first lies behind the row of labels.
    Box(
        modifier = modifier
    ) {
        // At 40dp tall with a 4dp vertical offset, it centres in the 48dp row with 4dp above and
        // below.
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(134.dp)
                .absoluteOffset(tabOffset, 4.dp)
                .background(Color(0xFF06AA48), shape = RoundedCornerShape(30.dp))
        )

        Row(
            modifier = Modifier
                .width(300.dp)
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFFCCCCCC),
                    shape = RoundedCornerShape(30.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly

        ) {
            Text(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // No ripple is shown because indication is null; tapping the already selected
                    // tab still calls onTabSelected again with the same value.
                    selectedTab = SharingTab.WITH_SCOREBOARD
                    onTabSelected.invoke(selectedTab)
                },
                text = stringResource(id = R.string.goal_card_share_with_scoreboard),
                color = colorWith.value,
                textAlign = TextAlign.Center,
                fontFamily = OpenSansFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
            )

            Spacer(Modifier.width(24.dp))

            Text(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    selectedTab = SharingTab.WITHOUT_SCOREBOARD
                    onTabSelected.invoke(selectedTab)
                },
                text = stringResource(id = R.string.goal_card_share_no_scoreboard),
                color = colorWithout.value,
                textAlign = TextAlign.Center,
                fontFamily = OpenSansFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )
        }
    }
}

@Preview
@Composable
fun SharingTabsPreview() {
    SharingTabs()
}
