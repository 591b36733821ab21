/*
 * Builds the Compose preference screen where a user reviews followed teams, championships and
 * sports, removes them with an undo snackbar, and opens pickers to add new ones. PreferenceScreen
 * keeps a committed list (entitiesList) and a working copy (teamsState). The UI state chooses the
 * main list or one of three pickers, and every picker edits the working copy directly. Pressing
 * Add in a picker stores the grouped working copy as the committed list, reports it through
 * onClickFinishAddEntity and sets the changed flag, which reveals the bottom button that sends the
 * working copy to onClickSavePreferences. Top-level sample state feeds the two previews.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.compose.ui.components.GeSnackBar
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.personalization.domain.EntityRemovedData
import com.selvoro.personalization.ui.championship.ChampionshipSelection
import com.selvoro.personalization.ui.championship.ChampionshipSelectionViewModel
import com.selvoro.personalization.ui.flow.Buttons
import com.selvoro.personalization.ui.grid.SportSelection
import com.selvoro.personalization.ui.grid.SportSelectionViewModel
import com.selvoro.personalization.ui.grid.TeamSelection
import com.selvoro.personalization.ui.grid.TeamSelectionViewModel

/**
 * Sample data for the previews: two entities of each EntityType, all with the same placeholder
 * image. It is a top-level MutableState handed to PreferenceScreenModal as its list state, so a
 * remove or undo in a preview writes back into this value.
 */
val entities = mutableStateOf<List<Entity>>(
    listOf(
        Entity(
            id = "6",
            type = EntityType.TEAM,
            name = "F. Americano",
            imageResId = R.drawable.ic_team_placeholder_green
        ),
        Entity(
            id = "7",
            type = EntityType.TEAM,
            name = "Ginástica",
            imageResId = R.drawable.ic_team_placeholder_green
        ),
        Entity(
            id = "8",
            type = EntityType.CHAMPIONSHIP,
            name = "Handebol",
            imageResId = R.drawable.ic_team_placeholder_green
        ),
        Entity(
            id = "9",
            type = EntityType.CHAMPIONSHIP,
            name = "Lutas",
            imageResId = R.drawable.ic_team_placeholder_green
        ),
        Entity(
            id = "10",
            type = EntityType.SPORT,
            name = "Motor",
            imageResId = R.drawable.ic_team_placeholder_green
        ),
        Entity(
            id = "11",
            type = EntityType.SPORT,
            name = "Natação",
            imageResId = R.drawable.ic_team_placeholder_green
        )
    )
)

/**
 * Change flag for the previews. It starts false, so the bottom button stays hidden until a removal
 * in the preview sets it to true.
 */
val hasChangedListPreferences = mutableStateOf(false)

@Composable
fun PreferenceScreen(
    modifier: Modifier = Modifier,
    preferenceUiState: State<PreferenceUiState>,
    preferenceViewModel: PreferenceViewModel,
    teamSelectionViewModel: TeamSelectionViewModel,
    championshipSelectionViewModel: ChampionshipSelectionViewModel,
    sportSelectionViewModel: SportSelectionViewModel,
    initialEntitiesList: List<Entity>,
    onClickScreenBack: () -> Unit,
    onClickAddPreference: () -> Unit,
    onClickExitEntityEdition: (shouldShowEntityListPreference: Boolean) -> Unit,
    onClickFinishAddEntity: (entitiesList: List<Entity>) -> Unit,
    onClickSavePreferences: (entitiesList: List<Entity>) -> Unit,
    onEditEmptyStateClick: () -> Unit,
    isDarkMode: Boolean = false,
    onRemoveClick: (Entity) -> Unit,
) {

    // Committed list. remember ignores later values of initialEntitiesList, so this is seeded
    // once. After that it changes only through a picker's Add or through the view model fallback
    // below.
    var entitiesList by remember { mutableStateOf(initialEntitiesList) }

    // Working copy that the main list and all three pickers mutate. Its value at click time is
    // what the save callback receives.
    val teamsState = remember { mutableStateOf(initialEntitiesList) }
    // Set by a picker's Add and by a main-list removal. No shown code sets it back to false, so
    // the bottom button stays visible from then on while this composable lives.
    val hasChanged = remember { mutableStateOf(false) }

    // Reruns whenever the view model's initial list value changes, but copies it only while
    // entitiesList is empty. A list that already has items, from the argument or an earlier Add,
    // is never overwritten. A null value becomes an empty list, so the next change gets another
    // chance.
    LaunchedEffect(preferenceViewModel.initialEntityList.value) {
        if (entitiesList.isEmpty()) {
            entitiesList = preferenceViewModel.initialEntityList.value ?: emptyList()
        }
    }

    // Exactly one of the four branches is composed. Switching branches disposes the state the left
    // branch remembered, such as the modal's pending undo.
    when (preferenceUiState.value) {
        is PreferenceUiState.PreferenceScreen -> {
            // Reloads the working copy from the committed entitiesList when this branch is entered
            // or that list changes, so other recompositions keep removals made on this screen.
            remember(entitiesList) { teamsState.value = entitiesList }
            // onClickAddPreference is wired to the header click, while the save callback is bound
            // to the bottom button. That callback reads teamsState when clicked, so it sends the
            // list with any removals made on this screen.
            SetupMainPreferenceScreen(
                modifier,
                teamsState,
                onClickScreenBack,
                onClickAddPreference,
                { onClickSavePreferences(teamsState.value) },
                hasChanged,
                onEmptyStateClick = onEditEmptyStateClick,
                isDarkMode = isDarkMode,
                onRemoveClick = { onRemoveClick.invoke(it) },
            )
        }
        is PreferenceUiState.Teams -> {
            // The title and back action depend on isEditingFavorite: Back passes false while
            // editing the favorite and true otherwise. Add passes the working copy through
            // Entity.groupEntities, stores the result as the committed list, hands that same list
            // to onClickFinishAddEntity and sets hasChanged. Back does none of this, so picks made
            // before Back are lost once the main branch reloads the working copy from the
            // unchanged entitiesList.
            EditionScreen(
                modifier = modifier,
                title = if ((preferenceUiState.value as PreferenceUiState.Teams).isEditingFavorite) {
                    "Diz aí: qual o seu time do coração?"
                } else {
                    "Diz aí: quais times você deseja acompanhar?"
                },
                onBackClick = {
                    onClickExitEntityEdition(
                        !(preferenceUiState.value as PreferenceUiState.Teams).isEditingFavorite
                    )
                },
                onAddClick = {
                    entitiesList = Entity.groupEntities(teamsState.value)
                    onClickFinishAddEntity.invoke(entitiesList)
                    hasChanged.value = true
                },
                isDarkMode = isDarkMode,
            ) {
                // The ColumnScope weight(1f) makes the picker take the height between the titles
                // and the Back/Add buttons of EditionScreen.
                SetupTeams(
                    model = teamSelectionViewModel,
                    state = teamsState,
                    isEditingFavorite = (preferenceUiState.value as PreferenceUiState.Teams).isEditingFavorite,
                    modifier = Modifier.weight(1f),
                    isDarkMode = isDarkMode,
                )
            }
        }
        is PreferenceUiState.Championships -> {
            // Starts the championship picker from the working copy, so previously chosen
            // entities appear selected and removals made on the main screen are kept.
            EditionScreen(
                modifier,
                "Diz aí: quais campeonatos você deseja acompanhar?",
                onBackClick = {
                    onClickExitEntityEdition.invoke(true)
                },
                onAddClick = {
                    entitiesList = Entity.groupEntities(teamsState.value)
                    onClickFinishAddEntity.invoke(entitiesList)
                    hasChanged.value = true
                },
                isDarkMode = isDarkMode,
            ) {
                // Same layout as the team picker. Championship picks go into the shared working
                // copy next to the teams and sports already in it.
                SetupChampionships(
                    model = championshipSelectionViewModel,
                    state = teamsState,
                    modifier = Modifier.weight(1f),
                    isDarkMode = isDarkMode
                )
            }
        }
        is PreferenceUiState.Sports -> {
            // Same as the championship branch: the sport picker opens on the working copy.
            EditionScreen(
                modifier,
                "Diz aí: quais esportes você deseja acompanhar?",
                onBackClick = {
                    onClickExitEntityEdition.invoke(true)
                },
                onAddClick = {
                    entitiesList = Entity.groupEntities(teamsState.value)
                    onClickFinishAddEntity.invoke(entitiesList)
                    hasChanged.value = true
                },
                isDarkMode = isDarkMode,
            ) {
                // Sport picks are added to, and removed from, the same working copy as the other
                // types.
                SetupSports(
                    model = sportSelectionViewModel,
                    state = teamsState,
                    modifier = Modifier.weight(1f),
                    isDarkMode = isDarkMode,
                )
            }
        }
    }
}

/**
 * Plain forwarder to PreferenceScreenModal. Every argument is passed in the same order, and
 * onRemoveClick is wrapped in a lambda that only delegates.
 */
@Composable
private fun SetupMainPreferenceScreen(
    modifier: Modifier = Modifier,
    state: MutableState<List<Entity>>,
    onBack: () -> Unit,
    onHeaderClick: () -> Unit,
    onAddPreference: () -> Unit,
    hasChanged: MutableState<Boolean>,
    onEmptyStateClick: () -> Unit,
    isDarkMode: Boolean = false,
    onRemoveClick: (Entity) -> Unit,
) {
    PreferenceScreenModal(
        modifier,
        state,
        onBack,
        onHeaderClick,
        onAddPreference,
        hasChanged,
        onEmptyStateClick,
        isDarkMode = isDarkMode,
        onRemoveClick = { onRemoveClick.invoke(it) },
    )
}

/**
 * Light-mode preview driven by the shared sample state and change flag.
 */
@Composable
@Preview
fun PreferenceScreenModalPreview() {
    // All callbacks are empty, so only removal, undo and the appearance of the button can be tried
    // here.
    PreferenceScreenModal(
        state = entities,
        onBack = {},
        onHeaderClick = {},
        onAddPreference = {},
        hasChanged = hasChangedListPreferences,
        onEmptyStateClick = {},
        onRemoveClick = {}
    )
}

/**
 * Dark-mode preview using the same shared sample state as the light one.
 */
@Composable
@Preview
fun PreferenceScreenModalDarkModePreview() {
    PreferenceScreenModal(
        state = entities,
        onBack = {},
        onHeaderClick = {},
        onAddPreference = {},
        hasChanged = hasChangedListPreferences,
        onEmptyStateClick = {},
        isDarkMode = true,
        onRemoveClick = {}
    )
}

/**
 * Main list screen. It shows a header, an optional empty-state row, one row per entity in the
 * given state, and a news card. Removing a row edits the state in place, raises the shared change
 * flag, and keeps the removed item for a one-step undo through a snackbar. The bottom button
 * appears once the flag is set.
 */
@Composable
private fun PreferenceScreenModal(
    modifier: Modifier = Modifier,
    state: MutableState<List<Entity>>,
    onBack: () -> Unit,
    onHeaderClick: () -> Unit,
    onAddPreference: () -> Unit,
    hasChanged: MutableState<Boolean>,
    onEmptyStateClick: () -> Unit,
    isDarkMode: Boolean = false,
    onRemoveClick: (Entity) -> Unit,
) {
    // Holds only the latest removal with its original position. A second removal before undo
    // replaces it, so only that one can be restored.
    var removedEntity by remember { mutableStateOf<EntityRemovedData?>(null) }
    // True from a removal until undo, dismissal or a press of the bottom button.
    var showSnackBarUndoRemove by remember { mutableStateOf(false) }

    // Host state passed to GeSnackBar below.
    val snackBarHostState = SnackbarHostState()

    // Fills the height on a black or White background. Children stack from the top: header,
    // weighted list area, then the optional snackbar and the optional button.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(
                color = if (isDarkMode) Color.Black
                else White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceHeader(onBack, onHeaderClick, isDarkMode)

        // weight(1f) gives the list area all the height the header, snackbar and button leave
        // over, which keeps those last two at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f, fill = false) lets the list be only as tall as its content but never
            // taller than the space left. Beyond that height it scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                contentPadding = PaddingValues(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // This first item is always present, even when it draws nothing.
                item {
                    // Empty state is shown while no favorite entity is selected
                    if (state.value.firstOrNull { it.isFavorite } == null) {
                        // The empty-state row reuses onEmptyStateClick, the same callback as each
                        // row's edit action.
                        PreferenceItemEmptyState(isDarkMode) { onEmptyStateClick() }
                    }
                }
                // Items have no key, so rows are identified by position. The removal index is
                // taken with indexOf before the list changes, because it would be -1 afterwards.
                // Example: in [A, B, C], removing B stores index 1 and leaves [A, C]; undo inserts
                // B at 1, giving [A, B, C] again.
                items(state.value) { entity ->
                    PreferenceItem(
                        entity = entity,
                        isDarkMode = isDarkMode,
                        onEditClick = { onEmptyStateClick() },
                        onRemoveClick = {
                            removedEntity = EntityRemovedData(
                                index = state.value.indexOf(entity),
                                entity = entity
                            )
                            state.value = state.value.toMutableList().apply { remove(entity) }
                            hasChanged.value = true
                            showSnackBarUndoRemove = true
                            onRemoveClick(entity)
                        }
                    )
                }
                // Trailing item: an 8.dp gap, then the news card after the last entity.
                item {
                    Spacer(modifier = Modifier.size(8.dp))
                    NewsComponent(
                        R.drawable.image_news_personalization,
                        "Notícias",
                        "Fique por dentro de tudo o que importa do esporte com as notificações do GE",
                        isDarkMode
                    )
                }
            }
        }

        // The snackbar only appears after a row removal, because that handler sets removedEntity
        // before it sets this flag.
        if (showSnackBarUndoRemove) {
            Column(modifier = Modifier.padding(bottom = 20.dp)) {
                // The !! on removedEntity holds because the flag is only raised right after
                // removedEntity is set. Undo restores only the local list: hasChanged stays true
                // and no callback reports the undo to whoever received onRemoveClick. The saved
                // index must be at most the list size, or MutableList.add throws
                // IndexOutOfBoundsException.
                GeSnackBar(
                    snackBarHostState,
                    "<b>${removedEntity?.entity?.name}</b> removido de suas preferências",
                    "Desfazer",
                    onActionClick = {
                        state.value =
                            onUndoRemoveAction(
                                entities = state.value.toMutableList(),
                                indexEntityRemoved = removedEntity!!.index,
                                entity = removedEntity!!.entity
                            )
                        showSnackBarUndoRemove = false
                    },
                    onDismissedAction = { showSnackBarUndoRemove = false },
                    isDark = isDarkMode,
                    containerColor = if (isDarkMode) Dark.surfaceNeutralLighter
                    else White
                )
            }
        }

        // The button appears only after a change. It also hides the snackbar, so an undo cannot
        // follow the press.
        if (hasChanged.value) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The label reads "Adicionar preferência", but the action is onAddPreference,
                // which PreferenceScreen binds to the save callback.
                Button(
                    onClick = {
                        onAddPreference()
                        showSnackBarUndoRemove = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    interactionSource = remember { MutableInteractionSource() },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Green120),
                ) {
                    Text(
                        text = "Adicionar preferência",
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
        }
    }
}

/**
 * Returns a new list with entity inserted at indexEntityRemoved and later items shifted right. The
 * input is copied first, so it is not modified. Valid indexes run from 0 to size; an index equal
 * to size appends, e.g. index 2 in [A, C] gives [A, C, B].
 */
private fun onUndoRemoveAction(
    entities: List<Entity>,
    indexEntityRemoved: Int,
    entity: Entity
): List<Entity> =
    entities.toMutableList().apply {
        add(
            indexEntityRemoved,
            entity
        )
    }

/**
 * Shared frame for the three pickers: a fixed "Adicionar preferência" label, the given title, the
 * picker content, and a Back/Add button pair. In dark mode it uses Dark.surfaceNeutralLighter, not
 * the black of the main screen.
 */
@Composable
private fun EditionScreen(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    isDarkMode: Boolean = false,
    content: @Composable ColumnScope.(Modifier) -> Unit,
) {
    Column(
        modifier = modifier.background(
            color = if (isDarkMode) Dark.surfaceNeutralLighter
            else White
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Adicionar preferência",
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            color = if (isDarkMode) Dark.surfaceThemeStrongest
            else Green120,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            lineHeight = 20.sp
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = if (isDarkMode) Dark.surfaceThemeStrongest else Green120,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 28.sp
        )

        // The content runs with this Column as its receiver, so it can apply its own ColumnScope
        // weight. The modifier argument carries weight(2f).
        content(Modifier.weight(2f))

        // The primary "Voltar" button triggers onBackClick and the secondary "Adicionar" button
        // triggers onAddClick.
        Buttons(
            primaryText = "Voltar",
            secondaryText = "Adicionar",
            onPrimaryClick = { onBackClick() },
            onSecondaryClick = { onAddClick() },
            modifier = Modifier.padding(horizontal = 8.dp),
            isDarkTheme = isDarkMode
        )
    }
}

//region Setup Sports

@Composable
private fun SetupSports(
    model: SportSelectionViewModel,
    state: MutableState<List<Entity>>,
    modifier: Modifier,
    isDarkMode: Boolean = false,
) {
    var removedEntity by remember { mutableStateOf<EntityRemovedData?>(null) }
    var showSnackBarUndoRemove by remember { mutableStateOf(false) }
    var isSnackBarVisible by remember { mutableStateOf(false) }
    val snackBarHostState = SnackbarHostState()

    Column(modifier = modifier) {
        // The picker receives the whole working list, all entity types included, as
        // selectedEntities. The content slot holds a full-size column whose spacer pushes the
        // optional snackbar to its bottom.
        SportSelection(
            model,
            selectedEntities = state.value,
            modifier = Modifier.weight(2f),
            content = {
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(modifier = Modifier.weight(1f))

                    if (showSnackBarUndoRemove) {
                        // A snackbar is drawn only when a removal is recorded. Its undo reinserts
                        // the entity at the saved index through onUndoRemoveAction.
                        removedEntity?.let { data ->
                            isSnackBarVisible = true

                            GeSnackBar(
                                snackBarHostState,
                                "<b>${data.entity.name}</b> removido de suas preferências",
                                "Desfazer",
                                onActionClick = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                    state.value =
                                        onUndoRemoveAction(
                                            entities = state.value,
                                            indexEntityRemoved = data.index,
                                            entity = data.entity
                                        )
                                },
                                onDismissedAction = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            },
            onEntityClick = { item ->
                val selectedEntity = state.value.firstOrNull {
                    // A tap toggles a sport. The match needs the same id and type SPORT, so a team
                    // or championship with the same id string is not touched. Example: in
                    // [Entity("10", SPORT)], tapping item "10" removes it, and tapping it again
                    // appends it at the end.
                    it.id == item.id && it.type == EntityType.SPORT
                }

                if (selectedEntity != null) {
                    val entityList = state.value.toMutableList()
                    entityList.remove(selectedEntity)

                    // A new list is assigned rather than the old one changed in place.
                    // MutableState only notices a new value, so the list and the picker recompose.
                    state.value = entityList
                } else {
                    val entities = state.value.toMutableList()
                    // The new entity copies only the item fields listed here and is appended, so
                    // the working list keeps the order in which picks were made.
                    entities.add(
                        Entity(
                            id = item.id,
                            type = EntityType.SPORT,
                            name = item.name,
                            nickName = item.nickName,
                            badgeSvg = item.badgeSvg,
                            feedUrl = item.feedUrl,
                            slug = item.slug,
                            badgePng = item.badgePng,
                        )
                    )

                    state.value = entities
                }
            },
            highlighted = isDarkMode,
            tint = if (isDarkMode) Dark.surfaceNeutralLighter
            else White,
        )
    }
}

//endregion

//region Setup Championships

@Composable
private fun SetupChampionships(
    model: ChampionshipSelectionViewModel,
    state: MutableState<List<Entity>>,
    modifier: Modifier,
    isDarkMode: Boolean = false,
) {
    var removedEntity by remember { mutableStateOf<EntityRemovedData?>(null) }
    var showSnackBarUndoRemove by remember { mutableStateOf(false) }
    var isSnackBarVisible by remember { mutableStateOf(false) }
    val snackBarHostState = SnackbarHostState()

    Column(modifier = modifier) {
        // The picker is given the working list for its selection marks. eventualContent holds the
        // bottom-aligned snackbar column, as in the sport picker.
        ChampionshipSelection(
            viewModel = model,
            selectedEntities = state.value,
            modifier = modifier,
            eventualContent = {
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(modifier = Modifier.weight(1f))

                    if (showSnackBarUndoRemove) {
                        removedEntity?.let { data ->
                            isSnackBarVisible = true

                            GeSnackBar(
                                snackBarHostState,
                                "<b>${data.entity.name}</b> removido de suas preferências",
                                "Desfazer",
                                onActionClick = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                    state.value =
                                        onUndoRemoveAction(
                                            entities = state.value,
                                            indexEntityRemoved = data.index,
                                            entity = data.entity
                                        )
                                },
                                onDismissedAction = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            },
            onChampionshipClick = { item ->
                val selectedEntity = state.value.firstOrNull {
                    // item.id is turned into a String because Entity ids are strings. Combined
                    // with the CHAMPIONSHIP type check, this toggles only championships.
                    it.id == item.id.toString() && it.type == EntityType.CHAMPIONSHIP
                }

                if (selectedEntity != null) {
                    val entityList = state.value.toMutableList()
                    entityList.remove(selectedEntity)

                    state.value = entityList
                } else {
                    val entities = state.value.toMutableList()
                    // badgePng takes logoSvg when it is non-null and falls back to logoUrl
                    // otherwise.
                    entities.add(
                        Entity(
                            id = item.id.toString(),
                            type = EntityType.CHAMPIONSHIP,
                            name = item.championshipName,
                            feedUrl = item.url,
                            slug = item.slug,
                            badgePng = item.logoSvg ?: item.logoUrl,
                        )
                    )

                    // As with sports, a fresh list is assigned so that observers of the working
                    // copy recompose.
                    state.value = entities
                }
            },
            isDarkMode = isDarkMode,
            backgroundColor = if (isDarkMode) Dark.surfaceNeutralLighter
            else White,
        )
    }
}

//endregion

//region Setup Teams
@Composable
private fun SetupTeams(
    model: TeamSelectionViewModel,
    state: MutableState<List<Entity>>,
    isEditingFavorite: Boolean = false,
    modifier: Modifier,
    isDarkMode: Boolean = false,
) {
    var removedEntity by remember { mutableStateOf<EntityRemovedData?>(null) }
    var showSnackBarUndoRemove by remember { mutableStateOf(false) }
    var isSnackBarVisible by remember { mutableStateOf(false) }
    val snackBarHostState = SnackbarHostState()

    Column(modifier = modifier) {
        // Team picker over the working list. In favorite mode it is shown a filtered copy and no
        // heart id. Otherwise it is shown the full list plus the id of the favorite team.
        TeamSelection(
            viewModel = model,
            selectedEntities = if (isEditingFavorite) {
                // The filtering runs on a copy, so non-favorite teams stay in the working list
                // while the favorite is edited.
                state.value.toMutableList().apply {
                    removeAll { !it.isFavorite }
                }
            } else state.value,
            contentEnd = {
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(modifier = Modifier.weight(1f))

                    if (showSnackBarUndoRemove) {
                        removedEntity?.let { data ->
                            isSnackBarVisible = true

                            GeSnackBar(
                                snackBarHostState,
                                "<b>${data.entity.name}</b> removido de suas preferências",
                                "Desfazer",
                                onActionClick = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                    state.value =
                                        onUndoRemoveAction(
                                            entities = state.value,
                                            indexEntityRemoved = data.index,
                                            entity = data.entity
                                        )
                                },
                                onDismissedAction = {
                                    showSnackBarUndoRemove = false
                                    isSnackBarVisible = false
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 144.dp)
                            )
                        }
                    }
                }
            },
            heartTeamId = if (!isEditingFavorite) {
                // Outside favorite mode this is the id of the first favorite entity, or null when
                // there is none.
                state.value.firstOrNull { it.isFavorite }?.id
            } else null,
            onItemClick = {
                val selectedEntity = state.value.firstOrNull { entity ->
                    entity.id == it.id && entity.type == EntityType.TEAM &&
                        (!isEditingFavorite || entity.isFavorite)
                }

                if (selectedEntity != null) {
                    // Outside favorite mode this matches any team with the id. In favorite mode it
                    // matches only the current favorite, so tapping it toggles it off.
                    val entityList = state.value.toMutableList()
                    // Outside favorite mode, tapping the favorite team also removes it, since only
                    // id and type are checked. This leaves no favorite, so the main list shows its
                    // empty-state row again.
                    entityList.remove(selectedEntity)

                    state.value = entityList
                } else {
                    // Reached only when no matching team is selected, so outside favorite mode no
                    // team with this id is in the list yet.
                    val entities = state.value.toMutableList()

                    // Only one favorite team is kept
                    if (isEditingFavorite) {
                        // Example: with [T1 favorite, T2] in favorite mode, tapping T2 finds no
                        // match because T2 is not a favorite. This call then drops T1 and T2, and
                        // T2 is re-added as favorite, giving [T2 favorite]. The former favorite is
                        // not kept as a followed team.
                        entities.removeAll { entity ->
                            entity.isFavorite ||
                                (entity.id == it.id && entity.type == EntityType.TEAM)
                        }
                    }

                    // isFavorite follows the mode, so picks made outside favorite mode are
                    // appended as ordinary followed teams.
                    entities.add(
                        Entity(
                            id = it.id,
                            type = EntityType.TEAM,
                            name = it.name,
                            nickName = it.nickName,
                            badgeSvg = it.badgeSvg,
                            feedUrl = it.feedUrl,
                            slug = it.slug,
                            isFavorite = isEditingFavorite,
                            colors = it.colors,
                            editorialColors = it.editorialColors,
                            badgePng = it.badgePng,
                        )
                    )

                    // A new list is assigned, which lets the selection marks, heartTeamId and the
                    // main list's empty-state check see the change.
                    state.value = entities
                }
            },
            isDark = isDarkMode,
            backgroundColor = if (isDarkMode) Dark.surfaceNeutralLighter
            else White,
        )
    }
}

//endregion
