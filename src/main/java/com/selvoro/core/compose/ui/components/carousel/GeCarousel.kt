/*
 * Draws a horizontally scrolling row of entity chips in one of three shapes. The row can end with
 * an add or edit button, and it is wrapped in a rich tooltip. GeCarousel owns the tooltip state
 * and the LazyRow. It builds every entity slot through CarouselItem and picks CarouselAddButton or
 * CarouselEditButton for the trailing slot. The circle, rectangle and square items share one badge
 * rule: SVG URL first, then PNG, else an empty string. They pass that URL through
 * sportsColorFilterOrNull. Theme colors come from Dark or Light tokens, chosen by a boolean each
 * composable receives. The sample entities at the bottom feed the previews.
 */
package com.selvoro.core.compose.ui.components.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.compose.ui.components.carousel.CarouselType
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.components.tooltip.GeRichTooltip
import com.selvoro.core.compose.ui.components.tooltip.GeRichTooltipConfig
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoCondensedFamily
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray20
import com.selvoro.core.compose.ui.theme.Gray70
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.Colors
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.utils.toDarkPastel
import kotlinx.coroutines.delay

/**
 * Dashed rounded square with an add icon; tapping anywhere on it calls onEditItemsClick.
 * GeCarousel shows it only for a list holding exactly one entity that is a favorite.
 */
@Composable
fun CarouselAddButton(
    carouselType: CarouselType,
    onEditItemsClick: () -> Unit,
    isDarkModeEnabled: Boolean
) {
    // Every CarouselType maps to 40dp, so the type does not change the size today. The when is
    // exhaustive, so a new CarouselType value will not compile here until it gets a branch.
    val size = when (carouselType) {
        CarouselType.CIRCLE, CarouselType.SQUARE -> 40.dp
        CarouselType.RECTANGLE -> 40.dp
    }
    // Order matters: clip comes before background and clickable, so both the fill and the touch
    // ripple follow the 8dp corners instead of the square bounds.
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = if (isDarkModeEnabled) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
            )
            .clickable {
                onEditItemsClick()
            },
        contentAlignment = Alignment.Center
    ) {

        // The dash intervals of 10f on and 10f off are in pixels, not dp, so the dash length
        // varies with screen density. The stroke is centred on the box edge, so half of its 2dp
        // width falls outside and is cut by the outer clip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Dashed rounded outline around the button
                    drawRoundRect(
                        color = Gray70,
                        style = Stroke(width = 2.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)),
                        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx())
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // The icon is tinted with the content token that pairs with the surface token behind
            // it, in both modes.
            Image(
                painter = painterResource(id = com.selvoro.core.R.drawable.ic_add_circle_24),
                contentDescription = "Botão de adicionar preferências",
                colorFilter = ColorFilter.tint(
                    color = if (isDarkModeEnabled) Dark.contentOnNeutralMedium else Light.contentOnNeutralMedium
                ),
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }
}

@Preview
@Composable
private fun CarouselAddButtonPreview() {
    CarouselAddButton(
        carouselType = CarouselType.CIRCLE,
        isDarkModeEnabled = true,
        onEditItemsClick = { })
}

/**
 * Circular badge chip. The circle itself has no click handler; the only interaction is the
 * optional remove control.
 */
@Composable
fun CarouselCircleItem(
    entity: Entity,
    onRemoveEntityClick: ((Entity) -> Unit)? = null,
    isDarkModeEnabled: Boolean = false
) {
    // The outer box is exactly the circle's size and aligns BottomEnd. The 16dp remove icon
    // therefore overlaps the circle's lower-right corner instead of enlarging the chip.
    Box(
        modifier = Modifier
            .size(40.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    color = if (isDarkModeEnabled) Color.Black else Gray20
                ),
            contentAlignment = Alignment.Center
        ) {

            // isNullOrEmpty treats "" like null. For example, badgeSvg = "" with a PNG present
            // selects the PNG. With both missing, the shield drawable serves as placeholder and
            // error resource.
            val entityImageUrl = when {
                !entity.badgeSvg.isNullOrEmpty() -> entity.badgeSvg!!
                !entity.badgePng.isNullOrEmpty() -> entity.badgePng!!
                else -> ""
            }

            // Returns null unless dark mode is on and the URL starts with "sports". A null filter
            // leaves the badge colors as loaded.
            val colorFilter = sportsColorFilterOrNull(
                remoteImageUrl = entityImageUrl,
                isDarkModeEnabled = isDarkModeEnabled
            )
            RemoteImage(
                url = entityImageUrl,
                contentDescription = "Imagem da entidade",
                placeholderRes = com.selvoro.core.R.drawable.ic_shield,
                errorRes = com.selvoro.core.R.drawable.ic_shield,
                colorFilter = colorFilter,
                modifier = Modifier.size(24.dp)
            )
        }
        // The remove control is emitted only when a callback is passed; the two previews below
        // cover both cases.
        if (onRemoveEntityClick != null) {
            // Dark mode swaps to a separate drawable instead of tinting the light one.
            val image = if (isDarkModeEnabled) com.selvoro.core.R.drawable.ic_remove_red_color_dark else com.selvoro.core.R.drawable.ic_remove_red
            // clip comes before clickable, so the touch ripple stays inside the 16dp circle. The
            // callback receives the same entity this chip renders.
            Image(
                painter = painterResource(id = image),
                contentDescription = "Remover entidade",
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .clickable {
                        onRemoveEntityClick(entity)
                    }
            )
        }
    }
}

@Preview
@Composable
private fun CarouselCircleItemPreview() {
    CarouselCircleItem(entity = entity, isDarkModeEnabled = false, onRemoveEntityClick = null)
}

@Preview
@Composable
private fun CarouselCircleItemPreviewRemove() {
    CarouselCircleItem(entity = entity, isDarkModeEnabled = false, onRemoveEntityClick = { })
}

/**
 * No onEditItemsClick is passed here, so the trailing slot stays empty.
 */
@Preview
@Composable
private fun CarouselCirclePreview() {
    GeCarousel(
        type = CarouselType.CIRCLE,
        entityList = entityList,
        onItemVisible = { }
    )
}

/**
 * Circular edit button that calls onEditItemsClick. GeCarousel shows it for every list except one
 * made of a single favorite, and also for an empty list.
 */
@Composable
fun CarouselEditButton(
    onEditItemsClick: () -> Unit,
    isDarkModeEnabled: Boolean
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                color = if (isDarkModeEnabled) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
            )
            .clickable {
                onEditItemsClick()
            },
        contentAlignment = Alignment.BottomEnd
    ) {

        // The inner box repeats the outer size, clip and background. It exists to centre the icon,
        // because the outer box aligns its content BottomEnd.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    color = if (isDarkModeEnabled) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = com.selvoro.core.R.drawable.ic_edit_24),
                contentDescription = "Botão de editar entidades",
                colorFilter = ColorFilter.tint(
                    color = if (isDarkModeEnabled) Dark.contentOnNeutralMedium else Light.contentOnNeutralMedium
                ),
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }
}

@Preview
@Composable
private fun CarouselSquareEditButtonPreview() {
    CarouselEditButton(
        onEditItemsClick = { },
        isDarkModeEnabled = true
    )
}

/**
 * Chip 40dp high whose width follows its content: badge, optional favorite marker, then a one-line
 * label. The whole chip is clickable even when onClick is null; in that case a tap shows a ripple
 * and does nothing.
 */
@Composable
fun CarouselRectangleItem(
    entity: Entity,
    onClick: ((Entity) -> Unit)? = null,
    isDarkModeEnabled: Boolean = false
) {
    // The border is drawn with the same 8dp shape as the clip. Dark mode uses the strong border
    // token; light mode uses the weak one.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isDarkModeEnabled) Dark.borderOnNeutralStrong else Light.borderOnNeutralWeak,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = if (isDarkModeEnabled) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
            )
            .clickable { onClick?.invoke(entity) },
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside a Row this spacer has zero width, so it adds no horizontal gap. The space
            // before the label comes from the label's 4dp horizontal padding.
            Spacer(modifier = Modifier.height(4.dp))

            // Stacks the badge and the favorite marker in one 24dp box. The marker aligns
            // BottomEnd, so it overlaps the badge's corner.
            Box(
                modifier = Modifier
                    .size(24.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val entityImageUrl = when {
                        !entity.badgeSvg.isNullOrEmpty() -> entity.badgeSvg!!
                        !entity.badgePng.isNullOrEmpty() -> entity.badgePng!!
                        else -> ""
                    }
                    val colorFilter = sportsColorFilterOrNull(
                        remoteImageUrl = entityImageUrl,
                        isDarkModeEnabled = isDarkModeEnabled
                    )

                    RemoteImage(
                        url = entityImageUrl,
                        contentDescription = "Imagem da entidade",
                        placeholderRes = com.selvoro.core.R.drawable.ic_shield,
                        errorRes = com.selvoro.core.R.drawable.ic_shield,
                        modifier = Modifier.size(24.dp),
                        colorFilter = colorFilter
                    )
                }
                // Favorite marker color: the entity's primary color if it parses and is dark
                // enough (luminance below 0.75), else the editorial primary, else
                // Color.Unspecified. For example, #FFFFFF has luminance 1.0 and falls through to
                // the editorial color, while #A80000 is about 0.08 and is kept.
                if (entity.isFavorite) {
                    val primaryColor = entity.colors?.primary?.toColor()
                    val editorialColor = entity.editorialColors?.primary?.toColor()
                    val favoriteColor =
                        if (primaryColor != null && primaryColor.luminance() < 0.75f) {
                            primaryColor
                        } else if (editorialColor != null) {
                            editorialColor
                        } else {
                            Color.Unspecified
                        }
                    // Dark mode passes the chosen color through toDarkPastel. The offset shifts
                    // the 9dp marker by fractions of a dp from the corner.
                    FavoriteIcon(
                        color = if (isDarkModeEnabled) favoriteColor.toDarkPastel() else favoriteColor,
                        modifier = Modifier
                            .size(9.dp)
                            .offset(x = (-0.1).dp, y = (-0.2).dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // The Elvis operator applies only inside the favorite branch. Favorites show nickName
            // when it is non-null, else name; non-favorites always show name.
            val text = if (entity.isFavorite) entity.nickName ?: entity.name else entity.name

            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = if (isDarkModeEnabled) Dark.contentOnNeutralStronger else Light.contentOnNeutralStrong,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                fontFamily = GlobotipoFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Preview
@Composable
private fun CarouselRectangleItemPreview() {
    CarouselRectangleItem(
        entity = entity,
        isDarkModeEnabled = false
    )
}

@Preview
@Composable
private fun CarouselRectangleItemFavoritePreview() {
    CarouselRectangleItem(
        entity = favoriteEntity,
        isDarkModeEnabled = true,
    )
}

@Preview
@Composable
private fun CarouselRectanglePreview() {
    GeCarousel(
        type = CarouselType.RECTANGLE,
        entityList = entityList,
        onItemClick = { },
        onEditItemsClick = { }
    )
}

/**
 * Fixed 88dp-wide tile with the badge above the name. isSelected switches the border, background,
 * text color and weight. Unlike the other items, isDarkModeEnabled has no default here.
 */
@Composable
fun CarouselSquareItem(
    entity: Entity,
    onClick: ((Entity) -> Unit)? = null,
    isDarkModeEnabled: Boolean
) {

    val backgroundColor = if (isDarkModeEnabled) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
    val border = if (isDarkModeEnabled) Dark.borderOnNeutralStrong else Light.borderOnNeutralWeak

    // A selected tile passes 0.dp, which equals Dp.Hairline. Compose's border draws Hairline as a
    // one-pixel line, so selection gives a thin Green100 outline instead of the 1dp theme border.
    Box(
        modifier = Modifier
            .width(88.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = if (entity.isSelected) 0.dp else 1.dp,
                color = if (entity.isSelected) {
                    Green100
                } else {
                    border
                },
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = if (entity.isSelected) {
                    // Unlike the favorite path, this uses android.graphics.Color.parseColor. It
                    // accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
                    // anything else. A null primary falls back to Green100.
                    entity.colors?.primary?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: Green100
                } else {
                    // Unselected tiles use the theme surface token, the same one as the rectangle
                    // chip.
                    backgroundColor
                }
            )
            .clickable { onClick?.invoke(entity) },
        contentAlignment = Alignment.Center
    ) {

        // With wrapContentHeight, the 4dp spacers at top and bottom act as the tile's vertical
        // padding. In a Column they add height, unlike the Row above.
        Column(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .size(24.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val entityImageUrl = when {
                        !entity.badgeSvg.isNullOrEmpty() -> entity.badgeSvg!!
                        !entity.badgePng.isNullOrEmpty() -> entity.badgePng!!
                        else -> ""
                    }
                    val colorFilter = sportsColorFilterOrNull(
                        remoteImageUrl = entityImageUrl,
                        isDarkModeEnabled = isDarkModeEnabled
                    )

                    RemoteImage(
                        url = entityImageUrl,
                        contentDescription = "Imagem da entidade",
                        placeholderRes = com.selvoro.core.R.drawable.ic_shield,
                        errorRes = com.selvoro.core.R.drawable.ic_shield,
                        modifier = Modifier.size(24.dp),
                        colorFilter = colorFilter
                    )
                }
                if (entity.isFavorite) {
                    val primaryColor = entity.colors?.primary?.toColor()
                    val editorialColor = entity.editorialColors?.primary?.toColor()
                    val favoriteColor =
                        if (primaryColor != null && primaryColor.luminance() < 0.75f) {
                            primaryColor
                        } else if (editorialColor != null) {
                            editorialColor
                        } else {
                            Color.Unspecified
                        }
                    FavoriteIcon(
                        color = if (isDarkModeEnabled) favoriteColor.toDarkPastel() else favoriteColor,
                        modifier = Modifier
                            .size(9.dp)
                            .offset(x = (-0.1).dp, y = (-0.2).dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Shows name only; the nickName substitution used by the rectangle chip does not apply
            // to tiles.
            Text(
                text = entity.name,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = when {
                    // Selected text is white and bold in both modes, because the background is
                    // then the entity's primary color or Green100.
                    entity.isSelected -> White
                    // Both non-selected colors are the same content tokens the rectangle chip
                    // uses, so the two shapes match in each mode.
                    isDarkModeEnabled -> Dark.contentOnNeutralStronger
                    else -> Light.contentOnNeutralStrong
                },
                fontWeight = if (entity.isSelected) FontWeight.Bold else FontWeight.Normal,
                fontSize = 14.sp,
                fontFamily = GlobotipoCondensedFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Preview
@Composable
private fun CarouselSquareItemPreview() {
    CarouselSquareItem(
        entity = entity,
        isDarkModeEnabled = true
    )
}

@Preview
@Composable
private fun CarouselSquareItemSelectedPreview() {
    CarouselSquareItem(
        entity = selectedEntity,
        isDarkModeEnabled = false
    )
}

@Preview
@Composable
private fun CarouselSquareItemFavoritePreview() {
    CarouselSquareItem(
        entity = favoriteEntity,
        isDarkModeEnabled = false
    )
}

@Preview
@Composable
private fun CarouselSquarePreview() {
    GeCarousel(
        type = CarouselType.SQUARE,
        entityList = entityList,
        onItemClick = { }
    )
}

/**
 * Wraps the entity row in GeRichTooltip, with the LazyRow as its anchor. Caller-driven
 * config.showTooltip opens and closes the tooltip. areSectionsOpaqueEnabled picks the backgrounds
 * and is also the dark-mode flag handed to every item and button. isFlushActivated only chooses
 * between two Dark background tokens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeCarousel(
    entityList: List<Entity>,
    modifier: Modifier = Modifier,
    type: CarouselType = CarouselType.CIRCLE,
    onItemClick: ((Entity) -> Unit)? = null,
    onItemVisible: ((Entity) -> Unit)? = null,
    onEditItemsClick: (() -> Unit)? = null,
    config: GeRichTooltipConfig = GeRichTooltipConfig(),
    areSectionsOpaqueEnabled: Boolean = false,
    isFlushActivated: Boolean = false
) {
    // A persistent material3 tooltip state does not dismiss itself on a timer. It stays open until
    // dismiss is called, here from the effect below, or until user interaction dismisses it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val isDarkModeEnabled = isFlushActivated
    // Both options are Dark tokens. This color is used only when areSectionsOpaqueEnabled is true;
    // otherwise the wrapper is White and the row uses Light.backgroundSecondary.
    val backgroundColor = if (isDarkModeEnabled) Dark.surfaceNeutralLighter else Dark.backgroundSecondary

    // Keyed on the flag's value, so each change cancels the running coroutine and starts a new
    // one. Turning the flag true and then false within 300ms cancels the pending show and
    // dismisses instead.
    LaunchedEffect(config.showTooltip.value) {
        if (config.showTooltip.value) {
            // delay is a suspension point, so a cancelled effect never reaches show.
            delay(300)
            tooltipState.show()
        } else tooltipState.dismiss()
    }

    // The wrapper fills the width. The LazyRow inside takes the caller's modifier and a fixed 64dp
    // height.
    GeRichTooltip(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (areSectionsOpaqueEnabled) backgroundColor else White),
        tooltipState = tooltipState,
        config = config,
        persistent = areSectionsOpaqueEnabled,
        anchor = {
            LazyRow(
                modifier = modifier
                    .height(64.dp)
                    .background(
                        if (areSectionsOpaqueEnabled) backgroundColor else Light.backgroundSecondary
                    ),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are keyed by index. Any state remembered inside an item follows its
                // position, not the entity, when entityList is reordered.
                items(entityList.size) { index ->
                    val entity = entityList[index]
                    // Each entity gets both callbacks; the opaque flag doubles as its dark-mode
                    // flag.
                    CarouselItem(
                        carouselType = type,
                        entity = entity,
                        onItemClick = onItemClick,
                        onItemVisible = onItemVisible,
                        isDarkModeEnabled = areSectionsOpaqueEnabled
                    )
                }
                // This trailing item is always added, even with a null onEditItemsClick. In that
                // case it emits nothing, but spacedBy still places a 12dp gap before it.
                item {
                    // Examples: [favorite] gives the add button; [favorite, other] gives edit;
                    // [one non-favorite] gives edit; an empty list gives edit.
                    if (onEditItemsClick != null) {
                        // A single favorite entity offers adding more instead of editing
                        if (entityList.size == 1 && entityList.any { it.isFavorite }) {
                            CarouselAddButton(
                                carouselType = type,
                                onEditItemsClick = onEditItemsClick,
                                isDarkModeEnabled = areSectionsOpaqueEnabled
                            )
                        } else {
                            CarouselEditButton(onEditItemsClick, areSectionsOpaqueEnabled)
                        }
                    }
                }
            }
        }
    )
}

private fun sportsColorFilterOrNull(
    remoteImageUrl: String,
    isDarkModeEnabled: Boolean
): ColorFilter? {
    return if (remoteImageUrl.isNotBlank() && remoteImageUrl.startsWith(prefix = "sports", ignoreCase = true) && isDarkModeEnabled) {
        ColorFilter.tint(Dark.surfaceThemeStrongest)
    } else null
}

/**
 * Top-level public sample values, visible to the whole package and used by the previews.
 * selectedEntity and most list entries are copies of this one with a few fields changed.
 */
val entity = Entity(
    "1",
    EntityType.SPORT,
    "Atletismo",
    null,
    com.selvoro.core.R.drawable.ic_team_placeholder_green
)
val selectedEntity = entity.copy(isSelected = true)
/**
 * Favorite sample with an SVG badge and colors, so it exercises the favorite marker and its color
 * rule.
 */
val favoriteEntity = Entity(
    id = "0",
    name = "Flamengo",
    type = EntityType.TEAM,
    badgeSvg = "https://cdn.example/media/organizations/team-badge.svg",
    isFavorite = true,
    colors = Colors(
        "#a80000",
        "#ffffff",
        "#000000"
    )
)
/**
 * The favorite comes first and there are five entries, so a preview with onEditItemsClick shows
 * the edit button, not the add button.
 */
val entityList = listOf(
    favoriteEntity,
    entity.copy(id = "1", name = "Botafogo", type = EntityType.TEAM),
    entity.copy(id = "2", name = "São Paulo", type = EntityType.TEAM),
    entity.copy(id = "3", name = "Atletismo"),
    entity.copy(id = "4", name = "Hipismo")
)
