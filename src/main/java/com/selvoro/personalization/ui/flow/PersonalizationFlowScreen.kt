/*
 * Runs a multi-step personalization onboarding in Compose. The user picks a heart team, secondary
 * teams, championships and sports, and every pick goes into one local list that the carousel at
 * the top also shows. The step comes from the flow view model's LiveData. Back and next buttons
 * call prevStep or nextStep on that view model with the enabled steps and the current list, and
 * the screen then draws the matching selection grid. A removal records the entity's old index so a
 * snackbar can undo it through onUndoRemoveAction. On the last step an unlogged user first sees a
 * login incentive sheet, and refusing it opens a dimmed confirmation tooltip; the close icon opens
 * an exit sheet instead, and most buttons and dialogs also send a tracking call.
 */
package com.selvoro.personalization.ui.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.compose.ui.components.GeSnackBar
import com.selvoro.compose.ui.components.carousel.CarouselType
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.components.carousel.GeCarousel
import com.selvoro.core.compose.ui.components.modal.GeModalBottomSheet
import com.selvoro.core.compose.ui.components.modal.GeOnboardingModalLogin
import com.selvoro.core.compose.ui.components.tooltip.GeOnboardingLoginTooltip
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.R as CoreR
import com.selvoro.personalization.R
import com.selvoro.personalization.domain.EntityRemovedData
import com.selvoro.personalization.domain.Step
import com.selvoro.personalization.ui.championship.ChampionshipSelection
import com.selvoro.personalization.ui.championship.ChampionshipSelectionViewModel
import com.selvoro.personalization.ui.flow.components.ProgressIndicator
import com.selvoro.personalization.ui.grid.SportSelection
import com.selvoro.personalization.ui.grid.SportSelectionViewModel
import com.selvoro.personalization.ui.grid.TeamSelection
import com.selvoro.personalization.ui.grid.TeamSelectionViewModel

/**
 * The opt-in is needed because rememberModalBottomSheetState and ModalBottomSheetValue come from
 * the experimental Material (not Material3) API used for both bottom sheets below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress(
    "LongMethod",
    "LongParameterList",
)
/**
 * The four view models are injected rather than created here. enabledSteps sets both the order
 * passed to nextStep and prevStep and the progress bar math, so it should hold the current step.
 * entityList only seeds the local selection on first composition. isLoginStep only picks the
 * starting step before the LiveData emits. isScreenNotLogged skips the login incentive on the last
 * step.
 */
fun PersonalizationFlowScreen(
    personalizationFlowViewModel: PersonalizationFlowViewModel,
    teamSelectionViewModel: TeamSelectionViewModel,
    championshipSelectionViewModel: ChampionshipSelectionViewModel,
    sportSelectionViewModel: SportSelectionViewModel,
    enabledSteps: List<Step>,
    entityList: List<Entity> = emptyList(),
    isLoginStep: Boolean = false,
    isScreenNotLogged: Boolean = false,
    isDarkTheme: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The Android context is needed for GloboIdManager lookups and for onRefuseButtonClick on the
    // tooltip's continue path.
    val context = LocalContext.current
    // A single background colour is reused for the screen, the snackbars, the grids, the tooltip
    // and both sheets, so all of them switch together with isDarkTheme.
    val bgColor = if (isDarkTheme) Dark.surfaceNeutralLighter else Color.White

    // This is a plain local, not remembered state, so it is read again from GloboIdManager on
    // every recomposition and falls back to an empty string when there is no user. The login
    // effect also overwrites it just before calling nextStep.
    var globoId = GloboIdManager.getGloboIdUser(context)?.globoID.orEmpty()
    // The list is remembered without a key, so only the first entityList argument seeds it and
    // later arguments do not replace it. Every edit below assigns a new list instead of mutating
    // this one, which is what triggers recomposition.
    var currentEntityList by remember { mutableStateOf(entityList) }

    // Fluxo
    val currentStep by
        personalizationFlowViewModel.currentStepLV.observeAsState(
            if (isLoginStep) Step.SECONDARY_TEAM_SELECTION else Step.HEART_TEAM_SELECTION
        )

    // The initial value is whatever isUserLogged returns at first composition. After that the
    // value follows onLoginCompleteLV, and each change restarts the LaunchedEffect keyed on it.
    val onLoginComplete by
        personalizationFlowViewModel.onLoginCompleteLV.observeAsState(
            GloboIdManager.isUserLogged(context)
        )

    // Controle do modal de saída
    var canDisplayExitModal by remember { mutableStateOf(false) }

    // Controle do modal de incentivo ao login
    var canDisplayModalLoginIncentive by remember { mutableStateOf(false) }

    // Holds how many steps the user has finished. The next buttons set it to the current index
    // plus one, and the no-team shortcut sets it to 2. It is copied into the view model just
    // before each trackOnboardingCompletedClick call, so that tracking sees the latest count.
    var currentStepsCompleted by remember { mutableStateOf(0) }

    // Controle do Tooltip de saída e Fundo escurecido
    var canDisplayExitTooltip by remember { mutableStateOf(false) }

    // Tracking
    LaunchedEffect(key1 = currentStep) {
        // The effect is keyed on currentStep, so it fires once on first composition and again on
        // each step change, never on plain recompositions. The when covers all four Step values,
        // so each visible step sends exactly one screen-view event.
        when (currentStep) {
            Step.HEART_TEAM_SELECTION -> {
                personalizationFlowViewModel.trackHeartTeamSelectionScreenView()
            }
            Step.SECONDARY_TEAM_SELECTION -> {
                personalizationFlowViewModel.trackSecondaryTeamSelectionScreenView()
            }
            Step.CHAMPIONSHIP_SELECTION -> {
                personalizationFlowViewModel.trackChampionshipSelectionScreenView()
            }
            Step.SPORT_SELECTION -> {
                personalizationFlowViewModel.trackSportSelectionScreenView()
            }
        }
    }

    // This effect also runs on first composition. A user already logged in starts with
    // onLoginComplete true, but completion is tracked and nextStep called only once the LiveData
    // reports a login. Each later change also closes the login incentive modal.
    LaunchedEffect(key1 = onLoginComplete) {
        // Any change to the login flag closes the incentive sheet, whether the login succeeded or
        // not.
        canDisplayModalLoginIncentive = false
        // Refreshed here because a login that just finished may now return a user, and nextStep
        // below should receive that id instead of the stale one.
        globoId = GloboIdManager.getGloboIdUser(context)?.globoID.orEmpty()
        // The LiveData value is read directly and compared with true, so a null value (nothing
        // posted yet) counts as not logged in.
        if (personalizationFlowViewModel.onLoginCompleteLV.value == true) {
            personalizationFlowViewModel.trackGoToMyGeButtonClick(currentEntityList)
            personalizationFlowViewModel.trackOnboardingCompletedClick()
            // Passing isUserLogged lets the view model treat this advance as a logged-in
            // completion. It is the same nextStep call the last step's button makes, now repeated
            // after login.
            personalizationFlowViewModel.nextStep(
                enabledSteps = enabledSteps,
                currentStep = currentStep,
                selectedEntities = currentEntityList,
                globoId = globoId,
                isUserLogged = onLoginComplete
            )
        }
    }

    // Undo Data Class
    var dataClass by remember { mutableStateOf<EntityRemovedData?>(null) }

    // Controle do Snackbar
    var canShowSnackbar by remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }
    // derivedStateOf reads canDisplayExitTooltip, so the value updates when the tooltip opens or
    // closes. At 0.4 the content behind the black overlay is dimmed further, and at 1 it is fully
    // opaque.
    val alphaBackground by remember { derivedStateOf { if (canDisplayExitTooltip) 0.4f else 1f } }

    // The Box stacks its children, so the tooltip overlay added after the Row is drawn on top of
    // the whole flow content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The alpha is applied here so the toolbar, progress bar, carousel, grids and buttons all
        // fade together while the tooltip is shown.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alphaBackground)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //ToolBar
                Spacer(modifier = Modifier.height(16.dp))
                // The toolbar row is a fixed 24 dp high. SpaceBetween pushes the step title to the
                // start and the close icon to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Maps each step to its short toolbar title. Adding a Step value would require
                    // a branch here and in each other when on currentStep.
                    val currentStepTitle = when (currentStep) {
                        Step.HEART_TEAM_SELECTION -> R.string.onboardind_steps_title_heart_team_selection
                        Step.SECONDARY_TEAM_SELECTION -> R.string.onboardind_steps_title_secondary_team_selection
                        Step.CHAMPIONSHIP_SELECTION -> R.string.onboardind_steps_title_championship_selection
                        Step.SPORT_SELECTION -> R.string.onboardind_steps_title_sport_selection
                    }
                    Text(
                        text = stringResource(id = currentStepTitle),
                        color = if (isDarkTheme) Dark.surfaceThemeStrongest else Green120,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 20.sp
                    )
                    // The close icon is clipped to a circle of the same 24 dp size, so the ripple
                    // stays round.
                    Image(
                        painter = painterResource(id = CoreR.drawable.ic_close_onboarding),
                        contentDescription = "Fechar tela de onboarding",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .clickable {
                                // Only opens the exit sheet. Whether the flow ends is decided by
                                // the sheet's buttons.
                                canDisplayExitModal = true
                                personalizationFlowViewModel.trackExitOnboardingButtonClick(currentStep)
                            },
                        colorFilter = ColorFilter.tint(if (isDarkTheme) Dark.surfaceThemeStrongest else Green100)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Gives -1 when currentStep is not in enabledSteps, which yields a progress of 0.
                val currentStepIndex = enabledSteps.indexOf(currentStep)
                // Integer division comes first. With 4 steps and the third step (index 2) the
                // result is 25 * 3 = 75, or 0.75. With 3 steps the last step gives 33 * 3 = 99, or
                // 0.99, not 1.
                val progressPercentage = (100 / enabledSteps.size) * (currentStepIndex + 1)

                // Progress Indicator
                ProgressIndicator(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    progress = progressPercentage.toFloat() / 100,
                    highlighted = isDarkTheme
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The inner column holds the step description, the carousel, the step grid and the
                // shared buttons for steps 3 and 4.
                Column {
                    // Title
                    val currentStepDescriptionTitle = when (currentStep) {
                        Step.HEART_TEAM_SELECTION -> R.string.onboardind_steps_title_heart_team_selection_description
                        Step.SECONDARY_TEAM_SELECTION -> R.string.onboardind_steps_title_secondary_team_selection_description
                        Step.CHAMPIONSHIP_SELECTION -> R.string.onboardind_steps_title_championship_selection_description
                        Step.SPORT_SELECTION -> R.string.onboardind_steps_title_sport_selection_description
                    }

                    // This is the larger description heading. It uses a second string set keyed by
                    // the same step.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(
                            id = currentStepDescriptionTitle
                        ),
                        color = if (isDarkTheme) Dark.surfaceThemeStrongest else Green120,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 28.sp
                    )

                    // The carousel below shows currentEntityList. Tapping an item removes it,
                    // whatever step is showing.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Carousel
                    GeCarousel(
                        entityList = currentEntityList,
                        type = CarouselType.CIRCLE,
                        onItemClick = { item ->
                            val indexEntityRemoved = currentEntityList.indexOf(item)
                            val newList = currentEntityList.toMutableList().apply {
                                // Only the first equal element is removed. The index is taken from
                                // the list before removal, so the snackbar's undo can put the item
                                // back at its old position. Example: removing B from [A, B, C]
                                // stores index 1 and leaves [A, C].
                                this.remove(item)
                            }
                            canShowSnackbar = true
                            dataClass = EntityRemovedData(indexEntityRemoved, item)
                            currentEntityList = newList
                        }
                    )

                    // Only one selection grid is composed at a time. Steps 1 and 2 carry their own
                    // buttons inside TeamSelection, while steps 3 and 4 use the shared buttons
                    // further down.
                    when (currentStep) {

                        // Step 1
                        Step.HEART_TEAM_SELECTION -> {
                            // In step 1, "no team" clears the list, jumps straight to
                            // CHAMPIONSHIP_SELECTION through setStep (skipping step 2 and
                            // nextStep), and sets the completed count to 2. "Next" stays disabled
                            // until some entity has isFavorite set.
                            Box {
                                // The grid sees only the favourite entities, so it highlights at
                                // most the single heart team even when the list holds other picks.
                                TeamSelection(
                                    viewModel = teamSelectionViewModel,
                                    selectedEntities = currentEntityList.toMutableList().apply {
                                        // This filters a copy, not the state list. Example: [A
                                        // favourite, B, C] is passed as [A].
                                        this.removeAll { it.isFavorite.not() }
                                    },
                                    contentEnd = {
                                        Buttons(
                                            primaryText = stringResource(id = R.string.botton_button_dont_have_team),
                                            secondaryText = stringResource(id = R.string.botton_button_next_step),
                                            onPrimaryClick = {
                                                canShowSnackbar = false
                                                currentEntityList = emptyList()
                                                personalizationFlowViewModel.setStep(Step.CHAMPIONSHIP_SELECTION)
                                                currentStepsCompleted = 2
                                                personalizationFlowViewModel.trackNoTeamButtonClick()
                                            },
                                            onSecondaryClick = {
                                                personalizationFlowViewModel.nextStep(
                                                    enabledSteps = enabledSteps,
                                                    currentStep = currentStep,
                                                    selectedEntities = currentEntityList,
                                                    globoId = globoId
                                                )
                                                personalizationFlowViewModel.trackNextButtonClick(
                                                    currentStep,
                                                    currentEntityList
                                                )
                                                currentStepsCompleted = enabledSteps.indexOf(currentStep) + 1
                                            },
                                            isActivatedButton2 = currentEntityList.any { it.isFavorite },
                                            modifier = Modifier.padding(horizontal = 8.dp),
                                            isDarkTheme = isDarkTheme
                                        )
                                    },
                                    contentStart = {
                                        Column(modifier = Modifier.fillMaxSize()) {
                                            // The weighted spacer takes all free height, which
                                            // pushes the snackbar to the bottom of the content
                                            // area.
                                            Spacer(modifier = Modifier.weight(1f))
                                            // Both the flag and the stored removal data must be
                                            // present. dataClass keeps the last removal after the
                                            // snackbar hides, so only the flag controls
                                            // visibility.
                                            if (canShowSnackbar) {
                                                // Undo reinserts the stored entity at its stored
                                                // index in the list as it is at tap time. Dismissing
                                                // only hides the snackbar.
                                                dataClass?.let { removedData ->
                                                    GeSnackBar(
                                                        snackbarHostState = snackbarHostState,
                                                        snackMessage = "<b>${removedData.entity.name}</b> removido de suas preferências",
                                                        actionBtnTitle = "Desfazer",
                                                        onActionClick = {
                                                            canShowSnackbar = false
                                                            currentEntityList = onUndoRemoveAction(
                                                                entities = currentEntityList,
                                                                indexEntityRemoved = removedData.index,
                                                                entity = removedData.entity
                                                            )
                                                        },
                                                        onDismissedAction = {
                                                            canShowSnackbar = false
                                                        },
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(bottom = 144.dp),
                                                        isDark = isDarkTheme,
                                                        containerColor = bgColor
                                                    )
                                                }
                                            }
                                        }
                                    },
                                    onItemClick = { entity ->
                                        val selectedEntity = currentEntityList.find {
                                            // The type check keeps a championship or sport with
                                            // the same id from being treated as the tapped team.
                                            it.id == entity.id && it.type == EntityType.TEAM
                                        }
                                        if (selectedEntity != null) {
                                            // A tap on a team that is already picked removes it. A
                                            // tap on an unpicked team makes it the new heart team.
                                            val newList = currentEntityList.toMutableList()
                                            newList.remove(selectedEntity)
                                            // currentEntityList still contains the entity here,
                                            // because only the copy was edited, so the index is
                                            // its real position before removal.
                                            val indexEntityRemoved = currentEntityList.indexOf(selectedEntity)
                                            // This overwrites any earlier removal, so undo only
                                            // ever restores the most recent one.
                                            dataClass = EntityRemovedData(indexEntityRemoved, selectedEntity)
                                            canShowSnackbar = true
                                            currentEntityList = newList
                                        } else {
                                            // Adding a team hides the snackbar, so the undo offer
                                            // for an older removal disappears.
                                            canShowSnackbar = false
                                            val newList = currentEntityList.toMutableList()
                                            // Só pode haver um time do coração
                                            newList.removeAll { it.isFavorite }
                                            // The new team is marked favourite. Together with the
                                            // removeAll above, this keeps at most one favourite
                                            // team: picking a second team replaces the first.
                                            newList.add(
                                                Entity(
                                                    id = entity.id,
                                                    type = EntityType.TEAM,
                                                    name = entity.name,
                                                    nickName = entity.nickName,
                                                    badgeSvg = entity.badgeSvg,
                                                    feedUrl = entity.feedUrl,
                                                    slug = entity.slug,
                                                    isFavorite = true,
                                                    colors = entity.colors,
                                                    editorialColors = entity.editorialColors,
                                                    badgePng = entity.badgePng
                                                )
                                            )
                                            // Assigning the new list recomposes the carousel, the
                                            // grid and the enabled state of "Next".
                                            currentEntityList = newList
                                        }
                                    },
                                    isDark = isDarkTheme,
                                    backgroundColor = bgColor
                                )
                            }
                        }
                        // Step 2
                        Step.SECONDARY_TEAM_SELECTION -> {
                            // Step 2 passes the full selection and the heart team's id, so the
                            // grid can tell the heart team apart from secondary picks.
                            TeamSelection(
                                viewModel = teamSelectionViewModel,
                                selectedEntities = currentEntityList,
                                contentEnd = {
                                    Buttons(
                                        primaryText = stringResource(id = R.string.botton_button_back_step),
                                        secondaryText = stringResource(id = R.string.botton_button_next_step),
                                        onPrimaryClick = {
                                            personalizationFlowViewModel.prevStep(
                                                enabledSteps = enabledSteps,
                                                currentStep = currentStep,
                                            )
                                            personalizationFlowViewModel.trackBackButtonClick(currentStep)
                                        },
                                        onSecondaryClick = {
                                            personalizationFlowViewModel.nextStep(
                                                enabledSteps = enabledSteps,
                                                currentStep = currentStep,
                                                selectedEntities = currentEntityList,
                                                globoId = globoId
                                            )
                                            personalizationFlowViewModel.trackNextButtonClick(
                                                currentStep,
                                                currentEntityList
                                            )
                                            currentStepsCompleted = enabledSteps.indexOf(currentStep) + 1
                                        },
                                        modifier = Modifier.padding(horizontal = 8.dp),
                                        isDarkTheme = isDarkTheme
                                    )
                                },
                                contentStart = {
                                    Column(modifier = Modifier.fillMaxSize()) {
                                        Spacer(modifier = Modifier.weight(1f))
                                        if (canShowSnackbar) {
                                            dataClass?.let { removedData ->
                                                GeSnackBar(
                                                    snackbarHostState = snackbarHostState,
                                                    snackMessage = "<b>${removedData.entity.name}</b> removido de suas preferências",
                                                    actionBtnTitle = "Desfazer",
                                                    onActionClick = {
                                                        canShowSnackbar = false
                                                        currentEntityList = onUndoRemoveAction(
                                                            entities = currentEntityList,
                                                            indexEntityRemoved = removedData.index,
                                                            entity = removedData.entity
                                                        )
                                                    },
                                                    onDismissedAction = {
                                                        canShowSnackbar = false
                                                    },
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(bottom = 144.dp),
                                                    isDark = isDarkTheme,
                                                    containerColor = bgColor
                                                )
                                            }
                                        }
                                    }
                                },
                                heartTeamId = currentEntityList.find { it.isFavorite }?.id,
                                onItemClick = { entity ->
                                    val selectedEntity = currentEntityList.find {
                                        // Same match as step 1: the same id and the TEAM type.
                                        it.id == entity.id && it.type == EntityType.TEAM
                                    }
                                    if (selectedEntity != null) {
                                        // Removing here can also drop the heart team, since the
                                        // match does not check isFavorite.
                                        val newList = currentEntityList.toMutableList()
                                        newList.remove(selectedEntity)
                                        val indexEntityRemoved = currentEntityList.indexOf(selectedEntity)
                                        dataClass = EntityRemovedData(indexEntityRemoved, selectedEntity)
                                        canShowSnackbar = true
                                        currentEntityList = newList
                                    } else {
                                        // Adding hides any undo snackbar that is still showing.
                                        canShowSnackbar = false
                                        val newList = currentEntityList.toMutableList()
                                        // Unlike step 1, isFavorite and colors are not set, so
                                        // those fields take the Entity defaults and the added team
                                        // stays secondary.
                                        newList.add(
                                            Entity(
                                                id = entity.id,
                                                type = EntityType.TEAM,
                                                name = entity.name,
                                                nickName = entity.nickName,
                                                badgeSvg = entity.badgeSvg,
                                                feedUrl = entity.feedUrl,
                                                slug = entity.slug,
                                                editorialColors = entity.editorialColors,
                                                badgePng = entity.badgePng
                                            )
                                        )
                                        // Publishing the new list updates the carousel and the
                                        // grid's selected state.
                                        currentEntityList = newList
                                    }
                                },
                                isDark = isDarkTheme,
                                backgroundColor = bgColor
                            )
                        }
                        // Step 3
                        Step.CHAMPIONSHIP_SELECTION -> {
                            // Step 3 takes twice the weight, so the grid fills the height left
                            // above the shared buttons.
                            ChampionshipSelection(
                                viewModel = championshipSelectionViewModel,
                                selectedEntities = currentEntityList,
                                modifier = Modifier.weight(2f),
                                eventualContent = {
                                    Column(modifier = Modifier.fillMaxSize()) {
                                        Spacer(modifier = Modifier.weight(1f))
                                        if (canShowSnackbar) {
                                            // This snackbar has no bottom padding, unlike the team
                                            // steps, because the shared buttons sit outside this
                                            // content.
                                            dataClass?.let { removedData ->
                                                GeSnackBar(
                                                    snackbarHostState = snackbarHostState,
                                                    snackMessage = "<b>${removedData.entity.name}</b> removido de suas preferências",
                                                    actionBtnTitle = "Desfazer",
                                                    onActionClick = {
                                                        canShowSnackbar = false
                                                        currentEntityList = onUndoRemoveAction(
                                                            entities = currentEntityList,
                                                            indexEntityRemoved = removedData.index,
                                                            entity = removedData.entity
                                                        )
                                                    },
                                                    onDismissedAction = {
                                                        canShowSnackbar = false
                                                    },
                                                    modifier = Modifier.fillMaxWidth(),
                                                    isDark = isDarkTheme,
                                                    containerColor = bgColor
                                                )
                                            }
                                        }
                                    }
                                },
                                onChampionshipClick = { championship ->
                                    val selectedEntity = currentEntityList.find {
                                        // The championship id is compared in its string form,
                                        // which is the form stored in Entity.id when it is added
                                        // below.
                                        it.id == championship.id.toString() && it.type == EntityType.CHAMPIONSHIP
                                    }
                                    if (selectedEntity != null) {
                                        val newList = currentEntityList.toMutableList()
                                        newList.remove(selectedEntity)
                                        // The index comes from the unmodified state list, so undo
                                        // restores the same position.
                                        val indexEntityRemoved = currentEntityList.indexOf(selectedEntity)
                                        dataClass = EntityRemovedData(indexEntityRemoved, selectedEntity)
                                        canShowSnackbar = true
                                        currentEntityList = newList
                                    } else {
                                        canShowSnackbar = false
                                        val newList = currentEntityList.toMutableList()
                                        // Only id, type, name, url, slug and badge are copied, and
                                        // any other Entity field keeps its default.
                                        newList.add(
                                            Entity(
                                                id = championship.id.toString(),
                                                type = EntityType.CHAMPIONSHIP,
                                                name = championship.championshipName,
                                                feedUrl = championship.url,
                                                slug = championship.slug,
                                                badgePng = championship.logoSvg ?: championship.logoUrl
                                            )
                                        )
                                        currentEntityList = newList
                                    }
                                },
                                isDarkMode = isDarkTheme,
                                backgroundColor = bgColor
                            )
                        }
                        // Step 4
                        Step.SPORT_SELECTION -> {
                            // Step 4 gets the same weighted layout as step 3 and uses the shared
                            // back and next buttons below.
                            SportSelection(
                                viewModel = sportSelectionViewModel,
                                selectedEntities = currentEntityList,
                                modifier = Modifier.weight(2f),
                                content = {
                                    Column(modifier = Modifier.fillMaxSize()) {
                                        Spacer(modifier = Modifier.weight(1f))
                                        if (canShowSnackbar) {
                                            dataClass?.let { removedData ->
                                                GeSnackBar(
                                                    snackbarHostState = snackbarHostState,
                                                    snackMessage = "<b>${removedData.entity.name}</b> removido de suas preferências",
                                                    actionBtnTitle = "Desfazer",
                                                    onActionClick = {
                                                        canShowSnackbar = false
                                                        currentEntityList = onUndoRemoveAction(
                                                            entities = currentEntityList,
                                                            indexEntityRemoved = removedData.index,
                                                            entity = removedData.entity
                                                        )
                                                    },
                                                    onDismissedAction = {
                                                        canShowSnackbar = false
                                                    },
                                                    modifier = Modifier.fillMaxWidth(),
                                                    isDark = isDarkTheme,
                                                    containerColor = bgColor
                                                )
                                            }
                                        }
                                    }
                                },
                                onEntityClick = { sport ->
                                    val selectedEntity = currentEntityList.find {
                                        // Sports match on the id as given plus the SPORT type,
                                        // without conversion.
                                        it.id == sport.id && it.type == EntityType.SPORT
                                    }
                                    if (selectedEntity != null) {
                                        val newList = currentEntityList.toMutableList()
                                        newList.remove(selectedEntity)
                                        // The position is read before the list is replaced, for
                                        // use by undo.
                                        val indexEntityRemoved = currentEntityList.indexOf(selectedEntity)
                                        dataClass = EntityRemovedData(indexEntityRemoved, selectedEntity)
                                        canShowSnackbar = true
                                        currentEntityList = newList
                                    } else {
                                        canShowSnackbar = false
                                        val newList = currentEntityList.toMutableList()
                                        // The sport is stored with its own badge fields and no
                                        // favourite flag.
                                        newList.add(
                                            Entity(
                                                id = sport.id,
                                                type = EntityType.SPORT,
                                                name = sport.name,
                                                nickName = sport.nickName,
                                                badgeSvg = sport.badgeSvg,
                                                feedUrl = sport.feedUrl,
                                                slug = sport.slug,
                                                badgePng = sport.badgePng
                                            )
                                        )
                                        currentEntityList = newList
                                    }
                                },
                                highlighted = isDarkTheme,
                                tint = bgColor
                            )
                        }
                    }

                    // Fixed gap between the step grid and the shared buttons.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Buttons
                    if (currentStep == Step.CHAMPIONSHIP_SELECTION || currentStep == Step.SPORT_SELECTION) {
                        // The shared buttons only appear on steps 3 and 4. On the sport step the
                        // "next" label changes to the final go-to label.
                        val buttonTextNext = if (currentStep == Step.SPORT_SELECTION) {
                            R.string.botton_button_go_to_my_ge
                        } else {
                            R.string.botton_button_next_step
                        }
                        // Back calls prevStep with the step order. Next always calls nextStep
                        // first and records the completed count, then branches on the step.
                        Buttons(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            primaryText = stringResource(id = R.string.botton_button_back_step),
                            secondaryText = stringResource(id = buttonTextNext),
                            isDarkTheme = isDarkTheme,
                            onPrimaryClick = {
                                personalizationFlowViewModel.prevStep(
                                    enabledSteps = enabledSteps,
                                    currentStep = currentStep,
                                )
                                personalizationFlowViewModel.trackBackButtonClick(currentStep)
                            },
                            onSecondaryClick = {
                                personalizationFlowViewModel.nextStep(
                                    enabledSteps = enabledSteps,
                                    currentStep = currentStep,
                                    selectedEntities = currentEntityList,
                                    globoId = globoId,
                                    isUserLogged = onLoginComplete
                                )
                                currentStepsCompleted = enabledSteps.indexOf(currentStep) + 1
                                if (currentStep == Step.SPORT_SELECTION) {
                                    // On the last step, when the screen is not in not-logged mode
                                    // and no user is logged in, the incentive sheet opens and
                                    // completion tracking waits. Otherwise completion is tracked
                                    // right away. nextStep has already run in both cases.
                                    if (!isScreenNotLogged && !GloboIdManager.isUserLogged(context)) {
                                        canDisplayModalLoginIncentive = true
                                    } else {
                                        // The count is copied before trackOnboardingCompletedClick
                                        // so that tracking reads the updated value.
                                        personalizationFlowViewModel.currentStepsCompleted = currentStepsCompleted
                                        personalizationFlowViewModel.trackGoToMyGeButtonClick(currentEntityList)
                                        personalizationFlowViewModel.trackOnboardingCompletedClick()
                                    }
                                } else {
                                    // Steps before the last report a plain next-button click with
                                    // the current step and selection.
                                    personalizationFlowViewModel.trackNextButtonClick(currentStep, currentEntityList)
                                }
                            }
                        )
                    }

                    // Bottom gap below the buttons.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }

        // The tooltip is opened only by refusing the login incentive sheet.
        if (canDisplayExitTooltip) {
            // This is called during composition, not in an effect, so it runs on every
            // recomposition while the tooltip is visible.
            personalizationFlowViewModel.confirmationTooltipViewTracking()
            // The full-screen black overlay at 0.6 alpha, over the content already dimmed to 0.4,
            // focuses attention on the tooltip.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(horizontal = 8.dp)
                    // Bloqueia cliques no conteúdo por trás do tooltip
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {},
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tooltip view
                GeOnboardingLoginTooltip(
                    onClickLogin = {
                        canDisplayExitTooltip = false
                        personalizationFlowViewModel.onLoginButtonClick()
                        personalizationFlowViewModel.confirmationTooltipClickLoginAndSavePreferencesTracking()
                    },
                    onDismiss = {
                        canDisplayExitTooltip = false
                        currentEntityList = currentEntityList.toMutableList().apply {
                            // Continuing without login keeps only the heart team. Example: [A
                            // favourite, B, C] becomes [A]. The state write is visible at once, so
                            // the calls below get the trimmed list.
                            this.removeAll { it.isFavorite.not() }
                        }
                        personalizationFlowViewModel.currentStepsCompleted = currentStepsCompleted
                        personalizationFlowViewModel.trackOnboardingCompletedClick()
                        personalizationFlowViewModel.onRefuseButtonClick(currentEntityList, context)
                        personalizationFlowViewModel.trackGoToMyGeButtonClick(currentEntityList)
                        personalizationFlowViewModel.confirmationTooltipClickContinueWithoutSaveTracking()
                    },
                    onClickCloseTooltip = {
                        canDisplayExitTooltip = false
                        personalizationFlowViewModel.confirmationTooltipClickClose()
                    },
                    isDark = isDarkTheme,
                    backgroundColor = bgColor
                )
            }
        }
    }

    // Because confirmValueChange always returns false, gestures and outside taps cannot hide the
    // exit sheet. It only closes when canDisplayExitModal turns false.
    val exitModalState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { false },
        skipHalfExpanded = false
    )
    // Any change is allowed here. A move to Hidden also clears the flag and tracks an outside tap,
    // so a swipe or tap outside closes the sheet for good.
    val loginIncentiveModalState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { modalState ->
            if (modalState == ModalBottomSheetValue.Hidden) {
                // Clearing the flag removes the sheet from composition, so it does not reappear
                // expanded.
                canDisplayModalLoginIncentive = false
                // This tracking runs only for the Hidden transition, not for expand changes.
                personalizationFlowViewModel.loginIncentiveModalClickOutsideTrackingOnboarding()
            }
            true
        },
        skipHalfExpanded = true
    )

    // Modal de saída do onboarding
    if (canDisplayExitModal) {
        // "Continue" only closes the sheet. "Later" records the completed count and then ends the
        // flow through finishOnboarding, without saving the current selection here.
        GeModalBottomSheet(
            modifier = modifier,
            title = stringResource(id = R.string.onboardind_ge_modal_bottom_sheet_title),
            description = stringResource(id = R.string.onboardind_ge_modal_bottom_sheet_description),
            primaryButtonText = stringResource(id = R.string.onboardind_ge_modal_bottom_primary_button_text),
            secondaryButtonText = stringResource(id = R.string.onboardind_ge_modal_bottom_secondary_button_text),
            onPrimaryClick = {
                canDisplayExitModal = false
                personalizationFlowViewModel.trackContinuePersonalizationButtonClick(currentStep)
            },
            onSecondaryClick = {
                personalizationFlowViewModel.currentStepsCompleted = currentStepsCompleted
                personalizationFlowViewModel.trackOnboardingCompletedClick()
                personalizationFlowViewModel.finishOnboarding()
                personalizationFlowViewModel.trackPersonalizeLaterButtonClick(currentStep)
            },
            onOutsideTracking = {

            },
            modalSheetState = exitModalState,
            isDarkMode = isDarkTheme,
            backgroundColor = bgColor
        )
    }

    // The sheet starts Expanded each time it enters composition, because its state is remembered
    // at this scope.
    if (canDisplayModalLoginIncentive) {
        // Like the tooltip tracking, this runs on every recomposition while the sheet is shown.
        personalizationFlowViewModel.loginIncentiveModalView()
        // Login starts the view model's login and leaves the sheet open. The onLoginComplete
        // effect then closes it and advances the flow. Refusing swaps the sheet for the
        // confirmation tooltip.
        GeOnboardingModalLogin(
            onLoginClick = {
                personalizationFlowViewModel.onLoginButtonClick()
                personalizationFlowViewModel.loginIncentiveModalBClickLoginAndSavePreferencesTracking()
            },
            onRefuseClick = {
                canDisplayModalLoginIncentive = false
                canDisplayExitTooltip = true
                personalizationFlowViewModel.loginIncentiveModalBClickContinueWithoutAccountTracking()
            },
            onOutsideTracking = {

            },
            modalSheetState = loginIncentiveModalState,
            modifier = modifier.navigationBarsPadding(),
            isDarkMode = isDarkTheme,
            backgroundColor = bgColor
        )
    }
}

/**
 * Row of two equal-width buttons: a secondary-style button on the left and a primary-style one on
 * the right. Only the right button can be disabled, through isActivatedButton2. The row also adds
 * navigation bar padding so the buttons clear the system bar.
 */
@Composable
fun Buttons(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    isActivatedButton2: Boolean = true,
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = false
) {
    // The caller's modifier comes first, so callers can add horizontal padding before the row
    // fills the width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button gets weight 1, so both share the width equally minus the 8 dp gap.
        GeButton(
            label = primaryText,
            onClick = onPrimaryClick,
            modifier = Modifier.weight(1f),
            hierarchy = ButtonHierarchy.SECONDARY,
            scale = ButtonScale.MEDIUM,
            dark = isDarkTheme
        )
        // enabled follows isActivatedButton2, which defaults to true. Only step 1 passes a
        // condition, that a favourite exists.
        GeButton(
            label = secondaryText,
            onClick = onSecondaryClick,
            modifier = Modifier.weight(1f),
            enabled = isActivatedButton2,
            hierarchy = ButtonHierarchy.PRIMARY,
            scale = ButtonScale.MEDIUM,
            dark = isDarkTheme
        )
    }
}

/**
 * Returns a new list with the entity put back at its recorded position, leaving the input
 * unchanged. Example: entities [A, C], index 1 and entity B give [A, B, C].
 */
private fun onUndoRemoveAction(
    entities: List<Entity>,
    indexEntityRemoved: Int,
    entity: Entity
): List<Entity> {
    val newList = entities.toMutableList()
    // add(index, element) shifts later items right and requires 0 <= index <= size. An index past
    // the current size throws IndexOutOfBoundsException, and an index equal to the size appends.
    newList.add(indexEntityRemoved, entity)
    return newList
}
