/*
 * Draws one tab of a bottom navigation bar as a clickable surface 64dp tall, and picks its layout
 * from the NavItem subtype. A Default item takes its label, and an optional icon, from its
 * destination's resources. A HeartTeam item shows a shield image loaded from a URL under a fixed
 * label. Both branches use one color derived from selected and isDark. Each stacks an 8dp gap, a
 * 24dp graphic, a 4dp gap and a one-line label in a column at least 72dp wide, and overlays
 * NewBadge at the top end when isNew is set. The private functions below are previews that call it
 * with fixed items and states.
 */
package com.selvoro.core.compose.ui.components.navigationbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.White

/**
 * The caller's modifier goes only on the outer Surface, so any size or padding passed in wraps the
 * whole tab, while the inner Column and the badge build fresh modifiers. With the defaults, the
 * tab renders unselected on a light surface.
 */
@Composable
fun GeNavigationBarItem(
    navItem: NavItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    isDark: Boolean = false,
) {
    // Four cases: selected on dark is White, selected on light is Green120, unselected on dark is
    // contentOnNeutralWeak, and unselected on light is Gray60. The icon or shield tint and the
    // label share this color.
    val color = when {
        selected && isDark -> White
        selected && !isDark -> Green120
        !selected && isDark -> Dark.contentOnNeutralWeak
        else -> Gray60
    }

    // Only Default and HeartTeam draw anything; any other NavItem reaches the empty else branch,
    // emits no layout and so takes no space in the bar.
    when (navItem) {
        is NavItem.Default -> {
            // Declared without a value and assigned exactly once by the if below, which Kotlin
            // accepts for a val because both branches assign it.
            val contentDescription: String
            // The label resource id from the destination is resolved here, so the text shown and
            // the text announced both follow the current resources.
            val itemLabel = stringResource(navItem.destination.label)
            // For a label X, a selected tab is described as "X selecionado" and an unselected one
            // as plain X, so accessibility services also hear the selection state.
            contentDescription = if (selected) {
                "$itemLabel selecionado"
            } else {
                itemLabel
            }
            // Because onClick is passed to Surface, the whole 64dp area is the touch target. The
            // fixed height is chained after the caller's modifier.
            Surface(
                onClick = onClick,
                modifier = modifier
                    .height(height = 64.dp)
                    .semantics {
                        // The this. qualifier is required: the local val has the same name as the
                        // semantics property, and an unqualified assignment would target the
                        // read-only local instead of the receiver.
                        this.contentDescription = contentDescription
                    },
                color = if (isDark) Dark.surfaceNeutralLighter else Color.White,
            ) {
                // The Box lets the badge overlap the column rather than take its own space; the
                // column stays at TopStart and the badge aligns itself to TopEnd.
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The column is at least 72dp wide and grows with a wider label. Vertically it
                    // holds 8 + 24 + 4 + 16dp of label line height, which is 52dp of the 64dp,
                    // leaving about 12dp below the text.
                    Column(
                        modifier = Modifier
                            .widthIn(min = 72.dp)
                            .fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // When the destination has no icon, the else branch reserves the same
                        // 24dp, so the label sits at the same height as on tabs that have an icon.
                        if (navItem.destination.icon != null) {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                imageVector = ImageVector.vectorResource(id = navItem.destination.icon),
                                contentDescription = "ícone $itemLabel",
                                tint = color
                            )
                        } else {
                            Spacer(modifier = Modifier.height(height = 24.dp))
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // Only one line is allowed and no overflow is given, so the default
                        // clipping cuts off a label wider than the column can grow.
                        Text(
                            text = itemLabel,
                            color = color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = GlobotipoFamily,
                            letterSpacing = (-0.07).sp,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                    }

                    // The badge colors come from theme tokens chosen only by isDark, not by
                    // selected, so the badge looks the same whether or not its tab is active.
                    if (navItem.isNew) {
                        val textColor = if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest
                        val bgColor = if (isDark) Dark.surfaceThemeWeaker else Light.surfaceThemeWeaker
                        NewBadge(
                            modifier = Modifier.align(Alignment.TopEnd),
                            textColor = textColor,
                            bgColor = bgColor
                        )
                    }
                }
            }
        }
        is NavItem.HeartTeam -> {
            // The label and the announced text are this fixed string, the same for every team, and
            // follow the same "selecionado" rule as the Default branch.
            val heartTeamName = "meu time"
            val contentDescription = if (selected) "$heartTeamName selecionado" else heartTeamName
            // An unselected shield is drawn at half opacity on top of its tint. On a light surface
            // it is Gray60 at 50%; when selected it is Green120 at full opacity.
            val alpha = if (selected) 1f else 0.5f
            Surface(
                onClick = onClick,
                modifier = modifier
                    .height(64.dp)
                    .semantics {
                        this.contentDescription = contentDescription
                    },
                color = if (isDark) Dark.surfaceNeutralLighter else Color.White,
            ) {
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .widthIn(min = 72.dp)
                            .fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))

                        // The shield shares the 24dp slot size used by the Default icon, so both
                        // item kinds line up in a row. ColorFilter.tint uses the SrcIn blend by
                        // default, which keeps the image's alpha and replaces its colors with
                        // color.
                        Shield(
                            shieldUrl = navItem.badgeUrl,
                            modifier = Modifier
                                .size(24.dp)
                                .alpha(alpha),
                            placeholderShieldSize = ShieldSize.SIZE_24,
                            colorFilter = ColorFilter.tint(color = color),
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Text(
                            text = heartTeamName,
                            color = color,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = GlobotipoFamily,
                            letterSpacing = (-0.07).sp,
                            lineHeight = 16.sp,
                            maxLines = 1,
                        )
                    }
                    // The badge is placed exactly as in the Default branch, so new-item markers
                    // line up across both kinds of tab.
                    if (navItem.isNew) {
                        val textColor = if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest
                        val bgColor = if (isDark) Dark.surfaceThemeWeaker else Light.surfaceThemeWeaker
                        NewBadge(
                            modifier = Modifier.align(Alignment.TopEnd),
                            textColor = textColor,
                            bgColor = bgColor
                        )
                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * The two team previews differ only in selected, which shows the dimmed versus full-opacity
 * shield. Neither sets isDark, so both render on the light surface.
 */
@Preview
@Composable
private fun GeNavigationBarItemHeartTeamPreview() {
    val heartTeamIcon = "https://cdn.example/media/organizations/team_badge.svg"
    GeNavigationBarItem(
        navItem = NavItem.HeartTeam(name = "Corinthians", badgeUrl = heartTeamIcon),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemHeartTeamSelectedPreview() {
    val heartTeamIcon = "https://cdn.example/media/organizations/team_badge.svg"
    GeNavigationBarItem(
        navItem = NavItem.HeartTeam(name = "Corinthians", badgeUrl = heartTeamIcon),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

/**
 * Each Default destination gets an unselected and a selected preview, all on the light surface,
 * which covers the Gray60 and Green120 colors but not the dark ones.
 */
@Preview
@Composable
private fun GeNavigationBarItemHomePreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.HOME, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemHomeSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.HOME, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

@Preview
@Composable
private fun GeNavigationBarItemMenuPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.MENU, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemMenuSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.MENU, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

@Preview
@Composable
private fun GeNavigationBarItemMyTeamPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.MY_TEAM, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemMyTeamSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.MY_TEAM, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

@Preview
@Composable
private fun GeNavigationBarItemSchedulePreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.SCHEDULE, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemScheduleSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.SCHEDULE, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

@Preview
@Composable
private fun GeNavigationBarItemTablesPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.TABLES, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

@Preview
@Composable
private fun GeNavigationBarItemTablesSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.TABLES, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}

/**
 * This is the only preview with isNew set to true, so it is the one that shows NewBadge, in its
 * light colors over an unselected tab.
 */
@Preview
@Composable
private fun GeNavigationBarItemVideosPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.VIDEOS, isNew = true),
        onClick = {},
        modifier = Modifier,
        selected = false
    )
}

/**
 * Unlike the unselected Videos preview, this one sets isNew to false, so it shows the selected
 * colors without the badge.
 */
@Preview
@Composable
private fun GeNavigationBarItemVideosSelectedPreview() {
    GeNavigationBarItem(
        navItem = NavItem.Default(destination = Destination.VIDEOS, isNew = false),
        onClick = {},
        modifier = Modifier,
        selected = true
    )
}
