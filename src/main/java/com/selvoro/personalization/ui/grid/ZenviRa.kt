/*
 * Shows a list of entities as a scrolling four-column grid, marks each cell as selected or heart
 * team, and passes taps to a callback. The grid sits in a full-size Box, with the footer slot
 * pinned to the bottom. The header slot is added as a full-width grid row after the entity cells.
 * Selection is not stored here: the caller supplies the selected list and must update it from
 * onItemSelect for the marks to change.
 */
package com.selvoro.personalization.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.R
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType

@Composable
fun ZenviRa(
    entities: List<Entity>,
    selectedEntities: List<Entity> = emptyList(),
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    heartTeamId: String? = null,
    onItemSelect: (Entity) -> Unit = {},
    isDarkMode: Boolean = false,
    backgroundColor: Color = Color.White
) = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
    // With four fixed columns, the thirteen sample entities fill three full rows and leave one
    // cell alone in a fourth row, which is followed by the header row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        // The bottom padding lets the last row scroll clear of the footer.
        contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(count = entities.size) {
            val entity = entities[it]
            // A cell counts as selected only when some selected entity matches both its id and its
            // name. The scan runs once per cell, so its cost grows with both list sizes.
            val isSelected = selectedEntities.any { selected -> selected.id == entity.id && selected.name == entity.name }
            // Heart-team status compares the id alone and does not depend on selection, so one
            // cell can be both.
            val isHeartTeam = entity.id == heartTeamId
            // The lambda captures this cell's entity, so the callback receives the tapped entity,
            // not its index.
            ZenviRaItem(entity, isSelected, isHeartTeam, { onItemSelect(entity) }, isDarkMode, backgroundColor)
        }
        // Full-width row spanning all four columns
        item(span = { GridItemSpan(4) }) { header() }
    }
    // The footer (the step's buttons) sits at the bottom of the page, as the other steps' buttons do.
    Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)) { footer() }
}

/**
 * Inside ZenviRa, the parameter of the same name shadows this list.
 */
val entities = listOf(
    Entity("1", EntityType.SPORT, "Atletismo", imageResId = R.drawable.ic_sports_athletics),
    Entity("2", EntityType.SPORT, "Basquete", imageResId = R.drawable.ic_sports_basketball),
    Entity("3", EntityType.SPORT, "Ciclismo", imageResId = R.drawable.ic_sports_cycling),
    Entity("4", EntityType.SPORT, "eSports", imageResId = R.drawable.ic_sports_esports),
    Entity("5", EntityType.SPORT, "Futsal", imageResId = R.drawable.ic_sports_futsal),
    Entity(
        "6",
        EntityType.SPORT,
        "F. Americano",
        imageResId = R.drawable.ic_sports_american_football
    ),
    Entity("7", EntityType.SPORT, "Ginástica", imageResId = R.drawable.ic_sports_gymnastics),
    Entity("8", EntityType.SPORT, "Handebol", imageResId = R.drawable.ic_sports_handball),
    Entity("9", EntityType.SPORT, "Lutas", imageResId = R.drawable.ic_sports_fights),
    Entity("10", EntityType.SPORT, "Motor", imageResId = R.drawable.ic_sports_motor),
    Entity("11", EntityType.SPORT, "Natação", imageResId = R.drawable.ic_sports_swimming),
    Entity("12", EntityType.SPORT, "Skate", imageResId = R.drawable.ic_sports_skate),
    Entity("13", EntityType.SPORT, "Vôlei", imageResId = R.drawable.ic_sports_volei),
)

/**
 * Shows the sample list with every other parameter at its default: nothing selected, no heart
 * team, light mode, white background, and an empty header and footer.
 */
@Preview
@Composable
fun EntityListPreview() = ZenviRa(entities)
