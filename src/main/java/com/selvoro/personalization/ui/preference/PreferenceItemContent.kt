/*
 * Draws one row of a lazy preference list and handles its removal through shared Compose state.
 * Each call takes the entity at the given index, picks an edit or delete icon for it, and passes
 * both callbacks to PreferencesItem. Removing an entity writes a new copy of currentEntitiesList
 * and marks the list as changed. It also stores the removed entity with its former position in
 * entityRemoved, sets snackShowing, and finally calls onRemoveClick.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.core.R
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.personalization.domain.EntityRemovedData

internal class PreferenceItemContent(
    private val items: List<Entity>,
    private val currentEntitiesList: MutableState<List<Entity>>,
    private val hasChangedListPreferences: MutableState<Boolean>,
    private val onRemoveClick: (Entity) -> Unit,
    private val onEditEmptyStateClick: () -> Unit,
    private val isDarkMode: Boolean,
    private val entityRemoved: MutableState<EntityRemovedData?>,
    private val snackShowing: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads from items, not from currentEntitiesList, so index must be valid for items or the
        // lookup throws.
        val item = items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A favorite team can only be edited; any other entry can be removed.
            var deleteIcon: Int? = null
            // Exactly one of the two icons ends up set, and the other stays null.
            var editIcon: Int? = null
            when (item.type) {
                EntityType.TEAM -> {
                    if (item.isFavorite) {
                        editIcon = R.drawable.ic_edit
                    } else {
                        deleteIcon = R.drawable.ic_delete
                    }
                }
                else -> {
                    deleteIcon = R.drawable.ic_delete
                }
            }

            // The edit callback ignores the entity and only calls onEditEmptyStateClick.
            PreferencesItem(
                entity = item,
                removeRes = deleteIcon,
                editRes = editIcon,
                onRemove = { removedItem ->
                    val removedIndex = currentEntitiesList.value.indexOf(removedItem)
                    currentEntitiesList.value = currentEntitiesList.value.toMutableList().apply {
                        // Removes only the first equal entry, and the index was taken before the
                        // removal. For example, removing B from [A, B, C] stores index 1 and
                        // leaves [A, C]. An entity that is not in the list gives index -1 and no
                        // change.
                        remove(removedItem)
                    }
                    hasChangedListPreferences.value = true
                    entityRemoved.value = EntityRemovedData(removedIndex, removedItem)
                    snackShowing.value = true
                    onRemoveClick(removedItem)
                },
                onEdit = {
                    onEditEmptyStateClick()
                },
                isDark = isDarkMode,
            )
        }
    }
}
