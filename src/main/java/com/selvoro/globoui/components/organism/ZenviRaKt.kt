/*
 * Renders a scrollable four-column grid of team cells framed by caller-supplied header and footer
 * rows, with a private sample list of team entities kept alongside. ZenviRa sets up the grid and
 * delegates the header and entity cells to buildEntityItems, then appends the footer, so the grid
 * always holds header, entities, footer in that order. Each cell's selected and heart flags are
 * computed from the caller's lists at composition time, and clicks are handed back through
 * onItemSelect without any state held here.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.zenvira.ZenviRaItem
import app.team.model.TeamColors
import app.team.model.TeamEntity

/**
 * Sixteen entries that differ only in id, all sharing name, slug and the same white colours; ids
 * run "1" to "13" and the id "13" appears four times.
 */
private val entities = listOf<TeamEntity>(
    TeamEntity(
        id = "1",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "2",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "3",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "4",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "5",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "6",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "7",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "8",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "9",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "10",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "11",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "12",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "13",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "13",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "13",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
    TeamEntity(
        id = "13",
        name = "Paysandu",
        popularName = "Paysandu",
        slug = "paysandu",
        colors = TeamColors(
            primary = "#FFFFFF",
            secondary = "#FFFFFF",
            tertiary = "#FFFFFF"
        )
    ),
)

/**
 * Stateless entry point: selection and the heart team come in as parameters and clicks go out
 * through onItemSelect, so the caller must update selectedEntities or heartTeamId for a cell to
 * change its look. With an empty entities list the grid still shows the header and footer rows.
 */
@Composable
fun ZenviRa(
    modifier: Modifier = Modifier,
    entities: List<TeamEntity>,
    selectedEntities: List<TeamEntity> = emptyList(),
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    heartTeamId: String? = null,
    onItemSelect: (TeamEntity) -> Unit = {}
) {
    // The modifier is applied to the Box, not the grid, so size and padding from the caller bound
    // the grid from outside.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Four fixed columns with 8dp outer padding and 8dp gaps; e.g. ten entities give a header
        // row, rows of 4, 4 and 2 cells, then the footer row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Must run before the footer item below, because lazy grid items are laid out in the
            // order they are declared.
            buildEntityItems(
                entities = entities,
                selectedEntities = selectedEntities,
                heartTeamId = heartTeamId,
                onItemSelect = onItemSelect,
                header = header
            )
            // The footer is the last full-width row of the grid, so it scrolls with the items.
            item(span = { fullRowSpan() }) {
                // With the default empty lambda this row still exists but has no content.
                footer()
            }
        }
    }
}

/**
 * Adds the header row and one cell per entity to the receiving grid scope; it emits items only and
 * composes nothing directly, so it must be called inside a LazyGridScope builder.
 */
private fun LazyGridScope.buildEntityItems(
    entities: List<TeamEntity>,
    selectedEntities: List<TeamEntity>,
    heartTeamId: String?,
    onItemSelect: (TeamEntity) -> Unit,
    header: @Composable () -> Unit
) {

    // This item is emitted before every entity cell, so the header content renders above the
    // entities, on its own full-width row.
    item(span = { fullRowSpan() }) {
        // Spans all four columns via fullRowSpan, so the first entity always starts a new row.
        header()
    }

    // Items are declared by index with no key, so each cell is identified by its position;
    // inserting or removing entities shifts which entity each position shows.
    items(entities.size) { index ->
        val entity = entities[index]
        // Selected when an entry with the same id and name is in selectedEntities
        val isSelected = selectedEntities.any { sel -> sel.id == entity.id && sel.name == entity.name }
        // Exact string match against heartTeamId; when it is null, only an entity whose id is also
        // null could match, so no cell is usually marked.
        val isHeart = entity.id == heartTeamId
        // The click lambda captures this cell's entity, so onItemSelect receives the tapped
        // TeamEntity itself rather than an index.
        ZenviRaItem(entity, isSelected, isHeart) { onItemSelect(entity) }
    }
}

/**
 * The span of 4 matches GridCells.Fixed(4) above; if the column count changes, this must change
 * with it or header and footer stop filling a full row.
 */
private fun LazyGridItemSpanScope.fullRowSpan(): GridItemSpan = GridItemSpan(4)
