/*
 * Renders one 56dp rounded preference row for an entity: a 32dp badge slot, the entity name
 * filling the free width, and optional edit and remove icon buttons. PreferenceItem decides which
 * button appears from the entity's type and favorite flag, then hands off to PreferencesItem,
 * which draws the row and routes each click to its callback. The isDark flag switches every
 * background, border, text and icon tint to the dark palette. Two previews render the sample
 * entity below, once in light mode and once in dark mode.
 */
package com.selvoro.personalization.ui.preference

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.components.carousel.FavoriteIcon
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType

/**
 * Dark-mode preview with only the edit button, because removeRes keeps its null default.
 */
@Preview
@Composable
fun PreferencesComponentsDarkModePreview() {
    PreferencesItem(
        entity,
        editRes = R.drawable.ic_edit,
        isDark = true
    )
}

@Preview
@Composable
fun PreferencesComponentsPreview() {
    PreferencesItem(
        entity,
        editRes = R.drawable.ic_edit
    )
}

/**
 * Each icon button is drawn only when its drawable id is non-null, so with both ids left null the
 * row shows just the badge and the name.
 */
@Composable
internal fun PreferencesItem(
    entity: Entity,
    @DrawableRes removeRes: Int? = null,
    @DrawableRes editRes: Int? = null,
    onRemove: (Entity) -> Unit = {},
    onEdit: () -> Unit = {},
    isDark: Boolean = false
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(
            color = if (isDark) Dark.surfaceNeutralLighter else White,
            shape = RoundedCornerShape(8.dp)
        )
        .border(
            BorderStroke(
                width = 1.dp,
                color = if (isDark) Dark.borderOnNeutralWeak else Gray30
            ),
            shape = RoundedCornerShape(8.dp)
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Paired with the trailing spacer so the row has 12dp of padding on both sides.
    Spacer(modifier = Modifier.width(12.dp))
    // BottomEnd alignment places the 12dp favorite marker over the bottom-right corner of the
    // badge.
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        Box(
            modifier = Modifier
                .size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // SVG is preferred over PNG, and an empty string counts as missing, so an empty
            // badgeSvg falls through to badgePng.
            val image = entity.badgeSvg?.ifEmpty { null } ?: entity.badgePng?.ifEmpty { null }
            // Only dark mode tints the badge, and only for image strings that start with "sports"
            // in any case; every other badge keeps its own colors.
            val tintColor = if (isDark && image?.isNotBlank() == true &&
                image.startsWith("sports", ignoreCase = true)
            ) ColorFilter.tint(Dark.contentOnNeutralStrong) else null
            // In light mode the placeholder is drawn untinted.
            val backgroundColor = if (isDark) {
                ColorFilter.tint(Dark.borderOnNeutralWeak)
            } else {
                null
            }
            RemoteImage(
                url = image.orEmpty(),
                contentDescription = "Imagem da entidade",
                modifier = Modifier
                    .size(24.dp),
                placeholderResId = R.drawable.ic_shield,
                errorResId = R.drawable.ic_shield,
                colorFilter = tintColor,
                placeholderColorFilter = backgroundColor
            )
        }
        if (entity.isFavorite) {
            FavoriteIcon(
                modifier = Modifier.size(12.dp),
                // Uses the primary color unless it is too light, then falls back to the editorial color
                color = entity.colors?.primary?.toColor().let { primary ->
                    val primaryColor = entity.editorialColors?.primary?.toColor()
                    // Trace: in dark mode a primary with luminance exactly 0, such as pure black,
                    // becomes white. A primary below 0.75 is used as is. White has luminance 1.0,
                    // so it falls to the editorial primary, or to Unspecified when that is null. A
                    // null primary skips the first two branches.
                    if (isDark && primary?.luminance() == 0.toFloat()) {
                        Color.White
                    } else if (primary != null && primary.luminance() < 0.75f) {
                        primary
                    } else {
                        primaryColor ?: Color.Unspecified
                    }
                },
            )
        }
    }
    // Weight 1f lets the name take the remaining width, which pushes the buttons to the end; the
    // name is limited to one line.
    Text(
        text = entity.name,
        modifier = Modifier.weight(1f),
        color = if (isDark) White else Gray130,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GlobotipoFamily,
        lineHeight = 16.sp,
        maxLines = 1
    )
    // The edit callback takes no argument.
    editRes?.let {
        IconButton(
            onClick = { onEdit() },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        ) {
            Image(
                painter = painterResource(id = editRes),
                contentDescription = "editar time de coração",
                colorFilter = if (isDark) {
                    ColorFilter.tint(Dark.contentOnNeutralWeak)
                } else {
                    ColorFilter.tint(Gray60)
                }
            )
        }
    }

    // Unlike edit, the remove callback gets back the entity of this row.
    removeRes?.let {
        IconButton(
            onClick = { onRemove(entity) },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        ) {
            Image(
                painter = painterResource(id = removeRes),
                contentDescription = "remover time de coração",
                colorFilter = if (isDark) {
                    ColorFilter.tint(Dark.contentOnNeutralWeak)
                } else {
                    ColorFilter.tint(Gray60)
                }
            )
        }
    }
    // Trailing 12dp padding, matching the leading spacer.
    Spacer(modifier = Modifier.width(12.dp))
}

/**
 * Sample entity used only by the two previews in this file.
 */
internal val entity =
    Entity(
        "1",
        EntityType.SPORT,
        "Atletismo",
        null,
        R.drawable.ic_team_placeholder_green,
        null,
        null,
        null,
        false,
        true,
        Colors("#ffffff", "#ffffff", "#000000"),
        null,
        null
    )

/**
 * One row of the preference list: a favorite team can only be edited, any other entity only
 * removed.
 */
@Composable
internal fun PreferenceItem(
    entity: Entity,
    isDarkMode: Boolean,
    onEditClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // Only a favorite team gets the edit button; every other entity, including a favorite that is
    // not a team, gets only the delete button. The wrapper lambda drops the entity, because
    // onRemoveClick takes no argument.
    val isFavoriteTeam = entity.type == EntityType.TEAM && entity.isFavorite
    PreferencesItem(
        entity = entity,
        removeRes = if (isFavoriteTeam) null else R.drawable.ic_delete,
        editRes = if (isFavoriteTeam) R.drawable.ic_edit else null,
        onRemove = { onRemoveClick() },
        onEdit = onEditClick,
        isDark = isDarkMode
    )
}
