/*
 * Draws an 80 dp rounded square tile for one Entity, with a badge image above the entity's name,
 * plus three previews of its default, selected and disabled states. The composable first picks the
 * badge URL and an optional image tint. It then sets border, background, placeholder tint, text
 * colour and font weight from the state flags, and disabled takes priority over selected. These
 * values feed a Box modifier chain holding a Column with RemoteImage and Text. The dark flag swaps
 * most light colours for values from the Dark palette.
 */
package com.selvoro.personalization.ui.grid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.Gray20
import com.selvoro.core.compose.ui.theme.Green10
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.GlobotipoCondensedFamily
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType

/**
 * Top-level sample entity shared by the three previews below.
 */
val entity = Entity(
    id = "1",
    type = EntityType.SPORT,
    name = "Atletismo",
    imageResId = R.drawable.ic_sports_athletics
)

/**
 * backgroundColor is the resting background, and in dark mode it is also the colour of the
 * zero-width border. When disabled is true, selected has no visible effect.
 */
@Composable
fun ZenviRaItem(
    entity: Entity,
    selected: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit = {},
    dark: Boolean = false,
    backgroundColor: Color = Color.White
) {
    // Remembered so the same source survives recomposition. It is passed with indication = null,
    // so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Picks badgeSvg if it is non-empty, else badgePng, else "". For example, badgeSvg = "" and
    // badgePng = "x.png" gives "x.png". The trailing ?: "" makes the result a non-null String.
    val badge = (
        if (!entity.badgeSvg.isNullOrEmpty()) {
            entity.badgeSvg
        } else if (!entity.badgePng.isNullOrEmpty()) {
            entity.badgePng
        } else {
            ""
        }
    ) ?: ""

    // Sport badges are tinted in dark mode
    val tint = if (dark && !badge.isBlank() && badge.contains("sports", ignoreCase = true)) {
        // This tint goes only to RemoteImage's colorFilter. A sports badge in light mode, or any
        // badge without "sports" in its URL, gets null and keeps its own colours.
        ColorFilter.tint(Dark.surfaceThemeStrongest)
    } else {
        null
    }

    // These values are declared without initial values, so Kotlin requires every when branch to
    // assign all five. Adding a new state means setting each one in that branch.
    val itemBorderStroke: BorderStroke
    val itemBackgroundColor: Color
    val badgeColor: ColorFilter?
    val textColor: Color
    val fontWeight: FontWeight
    // Order matters: a disabled item that is also selected takes the disabled branch. The disabled
    // and default branches differ only in background: Gray20 or
    // Dark.surfaceContrastOnNeutralWeaker, versus the caller's backgroundColor.
    when {
        disabled -> {
            itemBorderStroke = BorderStroke(0.dp, if (dark) backgroundColor else Color.White)
            itemBackgroundColor = if (dark) Dark.surfaceContrastOnNeutralWeaker else Gray20
            badgeColor = ColorFilter.tint(if (dark) Dark.surfaceThemeStrongest else Gray60)
            textColor = if (dark) Dark.contentOnNeutralStrong else Gray100
            fontWeight = FontWeight.Normal
        }
        selected -> {
            // Only the selected state draws a 1 dp coloured border and uses SemiBold text.
            itemBorderStroke = BorderStroke(1.dp, if (dark) Dark.surfaceThemeStrongest else Green100)
            itemBackgroundColor = if (dark) Dark.contentThemeWeakest else Green10
            badgeColor = ColorFilter.tint(if (dark) Dark.surfaceThemeStrongest else Green120)
            textColor = if (dark) Dark.contentOnNeutralStrong else Green120
            fontWeight = FontWeight.SemiBold
        }
        else -> {
            itemBorderStroke = BorderStroke(0.dp, if (dark) backgroundColor else Color.White)
            itemBackgroundColor = backgroundColor
            badgeColor = ColorFilter.tint(if (dark) Dark.surfaceThemeStrongest else Gray60)
            textColor = if (dark) Dark.contentOnNeutralStrong else Gray100
            fontWeight = FontWeight.Normal
        }
    }

    // enabled = !disabled makes disabled tiles ignore taps. Clip, border and background all use
    // the same 8 dp corner radius, so the fill and outline share one rounded outline.
    Box(
        modifier = Modifier
            .size(size = 80.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !disabled,
                onClick = { onClick() },
            )
            .clip(shape = RoundedCornerShape(8.dp))
            .border(
                border = itemBorderStroke,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = itemBackgroundColor
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical budget: 8 + 40 + 4 + 8 = 60 dp of fixed space, which leaves 20 dp in the 80
            // dp tile for the 20 sp text line at font scale 1. Larger font scales leave less room
            // than the line needs.
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.Center
            ) {
                // Hidden from accessibility and given no description, so screen readers get only
                // the name Text. Both the placeholder and error images use ic_shield, with
                // badgeColor passed as placeholderColorFilter.
                RemoteImage(
                    modifier = Modifier
                        .size(30.dp)
                        .semantics { invisibleToUser() },
                    url = badge,
                    contentDescription = null,
                    placeholderResId = R.drawable.ic_shield,
                    errorResId = R.drawable.ic_shield,
                    colorFilter = tint,
                    placeholderColorFilter = badgeColor,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // With one line and an ellipsis, long names are cut to the 72 dp left after 4 dp
            // padding on each side.
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = entity.name,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                fontFamily = GlobotipoCondensedFamily,
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun EntityItemPreview() {
    // Default state: not selected, not disabled, light colours.
    ZenviRaItem(
        entity = entity
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun EntityItemSelectedPreview() {
    // Selected state in light colours.
    ZenviRaItem(
        entity = entity,
        selected = true
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun EntityItemPreSelectedPreview() {
    // Passes disabled = true, so this preview shows the disabled state.
    ZenviRaItem(
        entity = entity,
        disabled = true
    )
}
