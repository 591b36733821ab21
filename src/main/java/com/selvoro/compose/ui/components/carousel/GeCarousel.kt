/*
 * Renders a horizontal, scrollable row of Entity items inside GeTooltip, drawing each one as a
 * circle, square or rectangle according to CarouselType. GeCarousel hands every entity to the
 * matching item composable and then appends one trailing slot, whose content depends on the type
 * and on whether onRemoveEntityClick was supplied. Taps go back to the caller only through the
 * onSelect, onRemoveEntityClick and onEditItemsClick callbacks. No state is held here: selected
 * and favorite styling is read straight from the Entity fields on each composition. The sample
 * entities at the top feed the preview functions at the bottom.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.compose.R
import com.selvoro.compose.ui.components.RemoteImage
import com.selvoro.compose.ui.components.tooltip.GeTooltip
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.Green
import com.selvoro.compose.ui.theme.GlobotipoCondensedFamily
import com.selvoro.compose.ui.theme.SemanticBackgroundSecondary
import com.selvoro.compose.ui.theme.SemanticBorderDefault
import com.selvoro.compose.ui.theme.staticGreen100
import com.selvoro.compose.ui.theme.White
import com.selvoro.domain.entity.Colors
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType

// region Data

val entity =
    Entity(
        id = "1",
        type = EntityType.SPORT,
        name = "Atletismo",
        badgeSvg = null,
        imageResId = R.drawable.ic_team_placeholder_green,
        isSelected = false,
        isFavorite = false,
        colors = null,
        nickName = null,
    )

/**
 * Identical to entity, including id "1", except isSelected is true, so previews can show the
 * selected square styling.
 */
val selectedEntity =
    Entity(
        id = "1",
        type = EntityType.SPORT,
        name = "Atletismo",
        badgeSvg = null,
        imageResId = R.drawable.ic_team_placeholder_green,
        isSelected = true,
        isFavorite = false,
        colors = null,
        nickName = null,
    )

/**
 * Has a remote badge, a primary color and isFavorite set, so previews exercise the RemoteImage
 * path and the tinted favorite icon.
 */
val favoriteEntity =
    Entity(
        id = "0",
        type = EntityType.TEAM,
        name = "Flamengo",
        badgeSvg = "https://cdn.example/media/organizations/team-badge.svg",
        imageResId = null,
        isSelected = false,
        isFavorite = true,
        colors =
            Colors(
                primary = "#a80000",
                secondary = "#ffffff",
                tertiary = "#000000",
            ),
        nickName = null,
    )

/**
 * Mixes TEAM and SPORT entries with distinct ids 0 to 4; only the first has a badge URL and
 * colors, and the rest use the local placeholder drawable.
 */
val entityList =
    listOf(
        Entity(
            id = "0",
            type = EntityType.TEAM,
            name = "Flamengo",
            badgeSvg = "https://cdn.example/media/organizations/team-badge.svg",
            imageResId = null,
            isSelected = false,
            isFavorite = true,
            colors =
                Colors(
                    primary = "#a80000",
                    secondary = "#ffffff",
                    tertiary = "#000000",
                ),
            nickName = null,
        ),
        Entity(
            id = "1",
            type = EntityType.TEAM,
            name = "Botafogo",
            badgeSvg = null,
            imageResId = R.drawable.ic_team_placeholder_green,
            isSelected = false,
            isFavorite = false,
            colors = null,
            nickName = null,
        ),
        Entity(
            id = "2",
            type = EntityType.TEAM,
            name = "São Paulo",
            badgeSvg = null,
            imageResId = R.drawable.ic_team_placeholder_green,
            isSelected = false,
            isFavorite = false,
            colors = null,
            nickName = null,
        ),
        Entity(
            id = "3",
            type = EntityType.SPORT,
            name = "Atletismo",
            badgeSvg = null,
            imageResId = R.drawable.ic_team_placeholder_green,
            isSelected = false,
            isFavorite = false,
            colors = null,
            nickName = null,
        ),
        Entity(
            id = "4",
            type = EntityType.SPORT,
            name = "Hipismo",
            badgeSvg = null,
            imageResId = R.drawable.ic_team_placeholder_green,
            isSelected = false,
            isFavorite = false,
            colors = null,
            nickName = null,
        ),
    )

// endregion

// region Carousel

/**
 * Horizontal carousel of entities.
 * - [type]: the carousel type, check [CarouselType] for details.
 * - [onSelect]: function called when an item is selected.
 * - [onRemoveEntityClick]: function called when the remove button is clicked.
 */
@Composable
fun GeCarousel(
    entityList: List<Entity>,
    modifier: Modifier = Modifier,
    type: CarouselType = CarouselType.CIRCLE,
    onSelect: ((Entity) -> Unit)? = null,
    onRemoveEntityClick: ((Entity) -> Unit)? = null,
    onEditItemsClick: (() -> Unit)? = null,
    config: GeTooltipConfig = GeTooltipConfig(),
) {
    // The whole LazyRow is passed as the tooltip's content, together with the caller's config.
    GeTooltip(
        {
            // The caller's modifier goes to the LazyRow, not to the tooltip. The 16dp horizontal
            // content padding insets the first and last items, and spacedBy puts 8dp between
            // neighbours.
            LazyRow(
                modifier = modifier,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No key is given, so LazyRow identifies items by their position in entityList.
                items(entityList) { entity ->
                    when (type) {
                        // Square and rectangle items receive only onSelect, so onRemoveEntityClick
                        // has no effect on them.
                        CarouselType.SQUARE -> CarouselSquareItem(entity = entity, onSelect = onSelect)
                        CarouselType.RECTANGLE -> CarouselRectangleItem(entity = entity, onSelect = onSelect)
                        // Circle items receive only onRemoveEntityClick, so onSelect is never
                        // called in the CIRCLE layout.
                        CarouselType.CIRCLE -> CarouselCircleItem(entity = entity, onRemoveEntityClick = onRemoveEntityClick)
                    }
                }

                // The trailing button is one extra item added after all entities, so it always
                // sits at the end of the row.
                when (type) {
                    CarouselType.SQUARE,
                    CarouselType.RECTANGLE,
                    -> {
                        // A single item is emitted for both SQUARE and RECTANGLE; only its content
                        // changes.
                        item {
                            // A non-null onRemoveEntityClick works as an edit-mode flag here: it
                            // shows the edit button instead of the add button. Both buttons call
                            // onEditItemsClick.
                            if (onRemoveEntityClick != null) {
                                // When onEditItemsClick is null, an empty lambda is passed, so the
                                // button still shows and reacts to taps but does nothing.
                                CarouselEditButton(onEditItemsClick = onEditItemsClick ?: {})
                            } else {
                                // The add button is told the type because it sizes itself per
                                // type: 64dp for SQUARE and 47dp for RECTANGLE.
                                CarouselAddButton(
                                    carouselType = type,
                                    onEditItemsClick = onEditItemsClick ?: {},
                                )
                            }
                        }
                    }
                    // In the CIRCLE layout the remove badges on each item take the place of an
                    // edit button.
                    CarouselType.CIRCLE -> {
                        item {
                            // When onRemoveEntityClick is set, the item is still emitted but draws
                            // nothing.
                            if (onRemoveEntityClick == null) {
                                CarouselAddButton(
                                    carouselType = type,
                                    onEditItemsClick = onEditItemsClick ?: {},
                                )
                            }
                        }
                    }
                }
            }
        },
        config,
    )
}

/**
 * Carousel item with circular format.
 * - [onRemoveEntityClick]: function called when the remove button is clicked.
 *
 */
@Composable
fun CarouselCircleItem(
    entity: Entity,
    onRemoveEntityClick: ((Entity) -> Unit)? = null,
) {
    // The outer 40dp box aligns its children to BottomEnd, so the remove badge declared last lands
    // on the bottom-right corner, on top of the circle.
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // Clipping comes before the background, so the fill is a 40dp circle.
        Box(
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(SemanticBackgroundSecondary),
            contentAlignment = Alignment.Center,
        ) {
            // badgeSvg and imageResId are checked independently. If both are set, both 24dp images
            // are drawn centered on top of each other; if neither is set, the circle stays empty.
            entity.badgeSvg?.let { imageURL ->
                RemoteImage(
                    url = imageURL,
                    contentDescription = "Imagem da entidade",
                    modifier =
                        Modifier
                            .size(24.dp),
                    errorResId = R.drawable.ic_shield,
                    placeholderResId = R.drawable.ic_shield,
                )
            }
            // The local image has an empty description and is marked invisibleToUser, so only the
            // remote badge is announced by accessibility services.
            entity.imageResId?.let { imageResId ->
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(24.dp)
                            .semantics(mergeDescendants = false) {
                                invisibleToUser()
                            },
                )
            }
        }
        // The remove badge exists only when a callback is supplied, which is how the CIRCLE
        // preview with a lambda differs from the plain one.
        if (onRemoveEntityClick != null) {
            // The badge is clipped to a circle before clickable, so its touch ripple stays round.
            Image(
                painter = painterResource(id = R.drawable.ic_remove_red),
                contentDescription = "Remover entidade",
                modifier =
                    Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .clickable {
                            // The tapped entity itself is passed back, so the caller decides what
                            // removal means.
                            onRemoveEntityClick(entity)
                        },
            )
        }
    }
}

/**
 * Carousel item with square format.
 * - [onSelect]: function called when the item is selected.
 *
 */
@Composable
fun CarouselSquareItem(
    entity: Entity,
    onSelect: ((Entity) -> Unit)? = null,
) {
    // Yields the parsed primary color when the entity is selected and has one, Green when it is
    // selected without a primary color, and White whenever it is unselected. For favoriteEntity
    // with isSelected true, "#a80000" becomes the background. parseColor throws
    // IllegalArgumentException on a string it cannot parse.
    val backgroundColor =
        entity.colors?.primary?.let {
            if (entity.isSelected) {
                Color(android.graphics.Color.parseColor(it))
            } else {
                Color.White
            }
        } ?: kotlin.run {
            if (entity.isSelected) Green else Color.White
        }

    // The icon tint follows selection: White on the colored selected background and Gray on the
    // white one. It is applied to both the remote badge and the local image.
    val colorFilter =
        if (entity.isSelected) {
            ColorFilter.tint(White)
        } else {
            ColorFilter.tint(Gray)
        }

    // The width is fixed at 88dp and the height wraps the column, so long names are cut off by the
    // one-line ellipsis below rather than widening the card.
    Box(
        modifier =
            Modifier
                .width(88.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    border =
                        if (entity.isSelected) {
                            // The selected state uses a Green stroke of 0dp instead of the 1dp
                            // default border.
                            BorderStroke(0.dp, Green)
                        } else {
                            BorderStroke(1.dp, SemanticBorderDefault)
                        },
                    shape = RoundedCornerShape(8.dp),
                ).background(backgroundColor)
                .clickable {
                    // The card stays clickable even when onSelect is null; the tap then does
                    // nothing.
                    onSelect?.invoke(entity)
                },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Spacers of 4dp above, between and below the content give the card its vertical
            // padding.
            Spacer(Modifier.height(4.dp))
            // This 32dp box aligns to BottomEnd so that the 12dp favorite icon declared after the
            // image box overlays its bottom-right corner.
            Box(
                modifier =
                    Modifier
                        .size(32.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Box(
                    modifier =
                        Modifier
                            .size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The same independent badge and local-image checks as the circle item apply
                    // here, but the image is hidden from accessibility and tinted by selection.
                    entity.badgeSvg?.let { imageURL ->
                        RemoteImage(
                            url = imageURL,
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .semantics(mergeDescendants = false) {
                                        invisibleToUser()
                                    },
                            errorResId = R.drawable.ic_shield,
                            placeholderResId = R.drawable.ic_shield,
                            colorFilter = colorFilter,
                        )
                    }
                    entity.imageResId?.let { imageResId ->
                        Image(
                            painter = painterResource(id = imageResId),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .semantics(mergeDescendants = false) {
                                        invisibleToUser()
                                    },
                            colorFilter = colorFilter,
                        )
                    }
                }
                // The favorite icon is drawn only for favorites and is tinted with the entity's
                // primary color. With no primary color the tint is Color.Unspecified, and Icon
                // then applies no tint.
                if (entity.isFavorite) {
                    val iconTint =
                        entity.colors?.primary?.let {
                            // This parse ignores isSelected, unlike the background, so a favorite
                            // shows its primary color on the icon in both states.
                            Color(android.graphics.Color.parseColor(it))
                        } ?: Color.Unspecified
                    Icon(
                        painter = painterResource(id = R.drawable.ic_favorite),
                        contentDescription = "Remover entidade",
                        modifier =
                            Modifier
                                .size(12.dp),
                        tint = iconTint,
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            // The text color and weight flip with selection, matching the icon tint. A single line
            // with an ellipsis keeps the card height stable.
            Text(
                text = entity.name,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = if (entity.isSelected) White else Gray,
                fontSize = 14.sp,
                fontWeight = if (entity.isSelected) FontWeight.Bold else FontWeight.Normal,
                fontFamily = GlobotipoCondensedFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Carousel item with rectangle format.
 * - [onSelect]: function called when the item is selected.
 *
 */
@Composable
fun CarouselRectangleItem(
    entity: Entity,
    onSelect: ((Entity) -> Unit)? = null,
) {
    // Unlike the square item, the width wraps the content, so a longer label gives a wider card.
    // isSelected is never read, so the style is the same in both states.
    Box(
        modifier =
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    border =
                        BorderStroke(1.dp, SemanticBorderDefault),
                    shape = RoundedCornerShape(8.dp),
                ).background(Color.White)
                .clickable {
                    onSelect?.invoke(entity)
                },
        contentAlignment = Alignment.Center,
    ) {
        // Badge and label sit side by side here; the 12dp and 8dp padding replaces the square
        // item's spacer-based vertical spacing.
        Row(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.height(4.dp))
            // As in the square item, BottomEnd places the favorite icon over the corner of the
            // 32dp image box.
            Box(
                modifier =
                    Modifier
                        .size(32.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Box(
                    modifier =
                        Modifier
                            .size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The remote badge is always tinted Gray, while the local image below is drawn
                    // with its own colors.
                    entity.badgeSvg?.let { imageURL ->
                        RemoteImage(
                            url = imageURL,
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .semantics(mergeDescendants = false) {
                                        invisibleToUser()
                                    },
                            errorResId = R.drawable.ic_shield,
                            placeholderResId = R.drawable.ic_shield,
                            colorFilter = ColorFilter.tint(Gray),
                        )
                    }
                    entity.imageResId?.let { imageResId ->
                        Image(
                            painter = painterResource(id = imageResId),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .semantics(mergeDescendants = false) {
                                        invisibleToUser()
                                    },
                        )
                    }
                }
                // The favorite icon logic matches the square item, including the Unspecified
                // fallback when the entity has no primary color.
                if (entity.isFavorite) {
                    val iconTint =
                        entity.colors?.primary?.let {
                            Color(android.graphics.Color.parseColor(it))
                        } ?: Color.Unspecified
                    Icon(
                        painter = painterResource(id = R.drawable.ic_favorite),
                        contentDescription = "Remover entidade",
                        modifier =
                            Modifier
                                .size(12.dp),
                        tint = iconTint,
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            // The nickname is used only for favorites with a non-null nickName; otherwise the name
            // is shown. For favoriteEntity, nickName is null, so "Flamengo" is displayed.
            Text(
                text = (if (entity.isFavorite) entity.nickName else null) ?: entity.name,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = Gray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoCondensedFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Edit button for the carousel.
 * - [onEditItemsClick]: function called when the edit button is clicked.
 */
@Composable
fun CarouselEditButton(onEditItemsClick: () -> Unit) {
    // The whole 48dp circle is the tap target. Clipping comes before clickable, so the ripple
    // stays circular.
    Box(
        modifier =
            Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(SemanticBackgroundSecondary)
                .clickable { onEditItemsClick() },
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The inner box repeats the outer size, clip and background, and centers the pencil icon.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(SemanticBackgroundSecondary),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_edit_24),
                contentDescription = "Botão de editar entidades",
                modifier =
                    Modifier
                        .size(24.dp),
            )
        }
    }
}

/**
 * Add button for all carousel types.
 * - [carouselType]: current carousel type.
 * - [onEditItemsClick]: function called when the add button is clicked.
 */
@Composable
fun CarouselAddButton(
    carouselType: CarouselType,
    onEditItemsClick: () -> Unit,
) {
    // SQUARE and CIRCLE both give 64dp; RECTANGLE gives 47dp, closer to the rectangle cards'
    // height.
    val size =
        when (carouselType) {
            CarouselType.SQUARE -> 64.dp
            CarouselType.RECTANGLE -> 47.dp
            CarouselType.CIRCLE -> 64.dp
        }

    // The button has rounded 8dp corners in every type, including CIRCLE.
    Box(
        modifier =
            Modifier
                .size(size)
                .clip(RoundedCornerShape(8.dp))
                .background(SemanticBackgroundSecondary)
                .clickable { onEditItemsClick() },
        contentAlignment = Alignment.Center,
    ) {
        // fillMaxSize makes the dashed outline cover the whole sized box.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Dashes are 5px on and 10px off with phase 0. The values are pixels of
                        // the draw scope, not dp.
                        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 10f), 0f)

                        // The stroke width of 3f is in pixels, so it gets thinner on denser
                        // screens. The corner radius is converted from 8dp so the outline follows
                        // the clip shape.
                        drawRoundRect(
                            color = staticGreen100,
                            style =
                                Stroke(
                                    width = 3f,
                                    pathEffect = pathEffect,
                                ),
                            cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                        )
                    },
            contentAlignment = Alignment.Center,
        ) {
            // The add icon has a content description, so the button is announced to accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.ic_add_circle_24),
                contentDescription = "Botão de adicionar entidades",
                modifier =
                    Modifier
                        .size(24.dp),
            )
        }
    }
}

// endregion

// region Previews

@Preview
@Composable
private fun CarouselCircleItemPreview() {
    // Without a callback there is no remove badge, just the circle with the placeholder image.
    CarouselCircleItem(entity)
}

@Preview
@Composable
private fun CarouselCircleItemPreviewRemove() {
    // The trailing lambda binds to onRemoveEntityClick, so this preview shows the remove badge.
    CarouselCircleItem(entity) {}
}

@Preview
@Composable
private fun CarouselSquareItemPreview() {
    // This preview shows an unselected square: white background, gray border and a gray-tinted
    // image.
    CarouselSquareItem(entity)
}

@Preview
@Composable
private fun CarouselSquareItemSelectedPreview() {
    // selectedEntity has no colors, so the background falls back to Green with a white icon and
    // bold white text.
    CarouselSquareItem(selectedEntity)
}

@Preview
@Composable
private fun CarouselSquareItemFavoritePreview() {
    // This preview shows a favorite that is not selected: white background, gray-tinted badge and
    // a favorite icon tinted with the primary color.
    CarouselSquareItem(favoriteEntity)
}

@Preview
@Composable
private fun CarouselRectangleItemPreview() {
    // This preview shows a rectangle with a local placeholder image, which keeps its own colors.
    CarouselRectangleItem(entity)
}

@Preview
@Composable
private fun CarouselRectangleItemFavoritePreview() {
    // The favorite has no nickName, so the label falls back to its name.
    CarouselRectangleItem(favoriteEntity)
}

@Preview
@Composable
private fun CarouselSquareEditButtonPreview() {
    // This preview shows the edit button on its own; the trailing lambda is onEditItemsClick.
    CarouselEditButton {}
}

@Preview
@Composable
private fun CarouselAddButtonPreview() {
    // The CIRCLE type gives this add button its 64dp size.
    CarouselAddButton(carouselType = CarouselType.CIRCLE) {}
}

@Preview
@Composable
private fun CarouselCirclePreview() {
    // Because onRemoveEntityClick is set, every circle shows a remove badge and the trailing slot
    // stays empty.
    GeCarousel(
        entityList = entityList,
        type = CarouselType.CIRCLE,
        onRemoveEntityClick = {},
    )
}

@Preview
@Composable
private fun CarouselSquarePreview() {
    // With no onRemoveEntityClick, the square layout ends with the add button; onEditItemsClick is
    // null, so its tap does nothing.
    GeCarousel(entityList, type = CarouselType.SQUARE, onSelect = {})
}

@Preview
@Composable
private fun CarouselRectanglePreview() {
    // This preview ends with the 47dp add button, wired to the given onEditItemsClick lambda.
    GeCarousel(entityList, type = CarouselType.RECTANGLE, onSelect = {}, onEditItemsClick = {})
}

// endregion
