/*
 * Hosts the preference-editing screen: it resolves the current user id, has PreferenceViewModel
 * load the starting entity list, and only then builds the Compose UI with PreferenceScreen plus
 * three modals for adding a preference, inviting login and confirming exit. Moves between the main
 * list and the team, championship and sport pickers follow PreferenceViewModel's uiState, which
 * both the Compose callbacks and the back-press handler change through setPreferenceScreen,
 * setTeams, setChampionships and setSports. Whether the add-preference modal is open lives in the
 * ViewModel's showAddPreferenceModal and is mirrored into local Compose state. Saving goes remote
 * when a user id exists and local otherwise, then opens the home screen with a refresh flag.
 */
package com.selvoro.personalization.ui.preference

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.selvoro.core.compose.ui.components.modal.GeModalBottomSheet
import com.selvoro.core.compose.ui.components.modal.GeOnboardingModalLogin
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.utils.SetNavigationBarColor
import com.selvoro.core.utils.getDarkValue
import com.selvoro.core.utils.setStatusBarColorPreAndroid15
import com.selvoro.personalization.ui.championship.ChampionshipSelectionViewModel
import com.selvoro.personalization.ui.grid.SportSelectionViewModel
import com.selvoro.personalization.ui.grid.TeamSelectionViewModel
import com.selvoro.personalization.utils.PreferencesTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Resolves its ViewModels and helpers through Koin, so all of them must be registered in the Koin
 * graph before this activity starts.
 */
class PreferenceActivity : ComponentActivity(), KoinComponent {

    /**
     * The lazy delegates use LazyThreadSafetyMode.NONE, which is only sound while every access
     * happens on the main thread, as in the lifecycle methods, the lifecycleScope coroutines and
     * the Compose callbacks below.
     */
    private val preferenceViewModel: PreferenceViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PreferenceViewModel>() }
    private val teamSelectionViewModel: TeamSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<TeamSelectionViewModel>() }
    private val championshipSelectionViewModel: ChampionshipSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ChampionshipSelectionViewModel>() }
    private val sportSelectionViewModel: SportSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SportSelectionViewModel>() }
    private val preferencesTracking: PreferencesTracking by lazy(LazyThreadSafetyMode.NONE) { get<PreferencesTracking>() }
    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) { get<Navigator>() }

    /**
     * Read once from the launching intent; a missing extra or missing extras bundle gives an empty
     * string, which matches no branch of the section switch in onCreate, so the screen opens on
     * its default state.
     */
    private val section: String by lazy {
        intent.extras?.getString("EXTRA_SECTION").orEmpty()
    }

    /**
     * Starts empty and is filled by the onCreate coroutine; onResume compares against it to detect
     * a change of user.
     */
    private var globoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine suspends for the user lookup and the entity load before calling
        // setContent, so the UI appears only after both finish and PreferenceScreen receives the
        // loaded list as its starting data.
        lifecycleScope.launch {
            globoId = GloboIdManager.getGloboIdUser(this@PreferenceActivity)?.globoID.orEmpty()
            preferencesTracking.preferencesScreenViewTracking(ScreenNameTag.Preferences())
            val entitiesList = preferenceViewModel.getEntitiesList(globoId)

            setContent {
                // The theme flow starts as "system" until its first emission, and getDarkValue
                // turns the stored value into the dark/light flag used for every color choice
                // below.
                val appTheme by preferenceViewModel.appTheme.collectAsState("system")
                val isDarkTheme = getDarkValue(appTheme)
                // The State object itself is passed on, not its value, so the callbacks read the
                // uiState that is current when they fire; before LiveData emits, the main
                // preference screen is assumed.
                val uiState = preferenceViewModel.uiState.observeAsState(PreferenceUiState.PreferenceScreen)
                val showLoginModal = remember { mutableStateOf(false) }
                var showAddPreferenceModal = remember { mutableStateOf(false) }
                val exitModal = remember { mutableStateOf(false) }
                // The add modal opens fully expanded, and its state only confirms changes to
                // HalfExpanded, which skipHalfExpanded rules out, so user gestures cannot hide it
                // and it closes through its callbacks clearing the flags.
                val addModalState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Expanded,
                    confirmValueChange = { it == ModalBottomSheetValue.HalfExpanded },
                    skipHalfExpanded = true
                )
                // Accepts every change; when the login sheet is dismissed to Hidden, the local
                // flag is cleared and the outside-click event is tracked, which is how a tap
                // outside or swipe down is recorded.
                val loginModalState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Expanded,
                    confirmValueChange = {
                        if (it == ModalBottomSheetValue.Hidden) {
                            showLoginModal.value = false
                            preferencesTracking.loginIncentiveModalClickOutsideTracking()
                        }
                        true
                    },
                    skipHalfExpanded = true
                )
                // Each time this composable runs, the ViewModel's value overwrites the local flag,
                // which is why the modal handlers also write _showAddPreferenceModal directly
                // rather than relying on the local flag alone.
                showAddPreferenceModal.value = preferenceViewModel.showAddPreferenceModal.observeAsState(false).value
                // Assumes the composition is hosted by an Activity; the cast would throw in any
                // other context.
                val activity = LocalContext.current as Activity

                // SideEffect reapplies the status bar color after every successful recomposition,
                // so a theme change repaints it: black in dark mode, white otherwise, with dark
                // icons in both.
                SideEffect {
                    activity.setStatusBarColorPreAndroid15(
                        color = if (isDarkTheme) android.graphics.Color.BLACK else android.graphics.Color.WHITE,
                        lightIcons = false
                    )
                }

                // The dark surface color is passed along with the flag; how the flag selects
                // between it and a light color is decided inside SetNavigationBarColor.
                SetNavigationBarColor(isDarkTheme, Dark.surfaceNeutralLighter)

                // The scaffold consumes system bar insets, and the resulting padding is applied to
                // the main screen and to each modal so none of them draws under the bars.
                Scaffold(
                    contentWindowInsets = WindowInsets.systemBars,
                    backgroundColor = if (isDarkTheme) Dark.surfaceNeutralLighter else Light.surfaceNeutralLighter
                ) { paddingValues ->
                    val modifier = Modifier.padding(paddingValues)

                    // Back on the screen only raises the exit confirmation; leaving or finishing
                    // an entity picker closes the add modal, tracks the button for the current
                    // uiState and returns to the main list; adding a preference shows the login
                    // modal when no user is logged in, otherwise opens the add modal.
                    PreferenceScreen(
                        modifier = modifier,
                        preferenceUiState = uiState,
                        preferenceViewModel = preferenceViewModel,
                        teamSelectionViewModel = teamSelectionViewModel,
                        championshipSelectionViewModel = championshipSelectionViewModel,
                        sportSelectionViewModel = sportSelectionViewModel,
                        initialEntitiesList = entitiesList,
                        onClickScreenBack = {
                            exitModal.value = true
                            preferencesTracking.bottomBackClickTracking()
                            preferencesTracking.confirmationExitModalView()
                        },
                        onClickAddPreference = {
                            preferencesTracking.addPreferenceClickTracking()
                            if (!GloboIdManager.isUserLogged(this@PreferenceActivity)) {
                                preferencesTracking.loginIncentiveModalView()
                                showLoginModal.value = true
                            } else {
                                showAddPreferenceModal.value = true
                            }
                        },
                        onClickExitEntityEdition = { showModal ->
                            showAddPreferenceModal.value = showModal
                            when (uiState.value) {
                                is PreferenceUiState.Teams -> preferencesTracking.buttonGetOutTeamsClickTracking()
                                is PreferenceUiState.Championships -> preferencesTracking.buttonGetOutChampionshipsClickTracking()
                                is PreferenceUiState.Sports -> preferencesTracking.buttonGetOutSportsClickTracking()
                                else -> {}
                            }
                            preferenceViewModel.setPreferenceScreen()
                        },
                        onClickFinishAddEntity = { entities ->
                            showAddPreferenceModal.value = false
                            when (uiState.value) {
                                is PreferenceUiState.Teams -> preferencesTracking.buttonAddTeamsClickTracking(
                                    entities
                                        .filter { entity -> entity.type == EntityType.TEAM }
                                        .map { entity -> entity.id })

                                is PreferenceUiState.Championships -> preferencesTracking.buttonAddChampionshipsClickTracking(
                                    entities
                                        .filter { entity -> entity.type == EntityType.CHAMPIONSHIP }
                                        .mapNotNull { entity -> entity.id })

                                is PreferenceUiState.Sports -> preferencesTracking.buttonAddSportsClickTracking(
                                    entities
                                        .filter { entity -> entity.type == EntityType.SPORT }
                                        .map { entity -> entity.name })

                                else -> {}
                            }
                            preferenceViewModel.setPreferenceScreen()
                        },
                        onClickSavePreferences = { entitiesList -> savePreferences(entitiesList = entitiesList) },
                        onEditEmptyStateClick = {
                            preferencesTracking.editHeartTeamClickTracking()
                            preferenceViewModel.setTeams(isEditingFavorite = true)
                        },
                        isDarkMode = isDarkTheme,
                        onRemoveClick = {
                            preferencesTracking.deletePreferenceClickTracking(it)
                        }
                    )

                    // The view-tracking call sits in composition, so it runs each time this block
                    // recomposes while the flag is true.
                    if (showAddPreferenceModal.value) {
                        preferencesTracking.addPreferenceModalView()
                        // Each entity choice closes the modal through both the local flag and the
                        // ViewModel flag before switching uiState to that picker; championships
                        // and sports start with an empty preselection, while the exit button hides
                        // the sheet state and clears both flags without changing uiState.
                        AddPreferenceModal(modifier = Modifier.padding(paddingValues), onTeamClick = {
                            preferencesTracking.addPreferenceModalTracking(EntityType.TEAM)
                            showAddPreferenceModal.value = false
                            preferenceViewModel._showAddPreferenceModal.value = false
                            preferenceViewModel.setTeams()
                            preferencesTracking.teamSelectionPreferenceScreenViewTracking()
                        }, onChampionshipClick = {
                            preferencesTracking.addPreferenceModalTracking(EntityType.CHAMPIONSHIP)
                            showAddPreferenceModal.value = false
                            preferenceViewModel._showAddPreferenceModal.value = false
                            preferenceViewModel.setChampionships(emptyList())
                            preferencesTracking.championshipsSelectionPreferenceScreenViewTracking()
                        }, onSportClick = {
                            preferencesTracking.addPreferenceModalTracking(EntityType.SPORT)
                            showAddPreferenceModal.value = false
                            preferenceViewModel._showAddPreferenceModal.value = false
                            preferenceViewModel.setSports(emptyList())
                            preferencesTracking.sportSelectionPreferenceScreenViewTracking()
                        }, onExitClick = {
                            CoroutineScope(coroutineContext).launch { addModalState.hide() }
                            showAddPreferenceModal.value = false
                            preferenceViewModel._showAddPreferenceModal.value = false
                        }, sheetState = addModalState, isDark = isDarkTheme
                        )
                    }

                    // Shown only after an add attempt without a logged-in user; dismissal by
                    // gesture is handled by loginModalState above.
                    if (showLoginModal.value) {
                        GeOnboardingModalLogin(
                            onLoginClick = {
                                preferencesTracking.loginIncentiveModalClickCreateAccountTracking()
                                goToLogin {
                                    // Runs on login success or error, closing the login modal and
                                    // opening the add modal so the user continues where they left
                                    // off; a cancelled login leaves the login modal as it is.
                                    showLoginModal.value = false
                                    showAddPreferenceModal.value = true
                                }
                            },
                            onRefuseClick = {
                                preferencesTracking.loginIncentiveModalClickPersonalizeLaterTracking()
                                showLoginModal.value = false
                            },
                            onOutsideTracking = {

                            },
                            modalSheetState = loginModalState,
                            modifier = Modifier.padding(paddingValues),
                            isDarkMode = isDarkTheme,
                            backgroundColor = if (isDarkTheme) Dark.surfaceNeutralLighter else Color.White
                        )
                    }

                    // Refusing, the secondary button, finishes the activity without saving; the
                    // primary button only closes the modal and keeps the user editing.
                    if (exitModal.value) {
                        // Shares addModalState with the add-preference modal, so both sheets use
                        // the same expanded state and the same rule refusing gestures that would
                        // hide it.
                        GeModalBottomSheet(
                            title = "Tem certeza que deseja sair da personalização?",
                            description = "Suas preferências ainda não estão salvas.",
                            primaryButtonText = "Continuar personalizando",
                            secondaryButtonText = "Fazer isso depois",
                            onPrimaryClick = {
                                preferencesTracking.buttonContinuePersonalizingModalTracking()
                                exitModal.value = false
                            },
                            onSecondaryClick = {
                                preferencesTracking.buttonDoItLaterModalTracking()
                                exitModal.value = false
                                finish()
                            },
                            onOutsideTracking = { },
                            modalSheetState = addModalState,
                            isDarkMode = isDarkTheme,
                            backgroundColor = if (isDarkTheme) Dark.surfaceNeutralLighter else Color.White
                        )
                    }

                }
            }
        }

        // Registered in onCreate itself rather than inside the coroutine, so back handling is
        // active before the content finishes loading.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // uiState is LiveData and may still be null; that case falls to the else branch
                // and finishes the activity.
                val currentUiState = preferenceViewModel.uiState.value
                when (currentUiState) {
                    is PreferenceUiState.PreferenceScreen -> {
                        finish()
                    }

                    is PreferenceUiState.Teams -> {
                        preferenceViewModel.setPreferenceScreen()
                        // Backing out of the team picker reopens the add modal only when adding
                        // teams; when editing the favorite team it returns straight to the main
                        // list.
                        if (!currentUiState.isEditingFavorite) preferenceViewModel._showAddPreferenceModal.value =
                            true
                    }

                    is PreferenceUiState.Championships -> {
                        // Championship and sport pickers always return to the main list with the
                        // add modal reopened, so back steps one level up rather than closing the
                        // screen.
                        preferenceViewModel.setPreferenceScreen()
                        preferenceViewModel._showAddPreferenceModal.value = true
                    }

                    is PreferenceUiState.Sports -> {
                        preferenceViewModel.setPreferenceScreen()
                        preferenceViewModel._showAddPreferenceModal.value = true
                    }

                    else -> finish()
                }
            }
        })

        // Opens directly on a picker when the launcher asks for a section: "secondary-team" and
        // "heart-team" both open the team picker, the latter in favorite-editing mode, while
        // "sports" and "championships" open their pickers with nothing preselected.
        when (section) {
            "secondary-team" -> preferenceViewModel.setTeams()
            "sports" -> preferenceViewModel.setSports(emptyList())
            "championships" -> preferenceViewModel.setChampionships(emptyList())
            "heart-team" -> preferenceViewModel.setTeams(isEditingFavorite = true)
        }
    }

    /**
     * Runs on every resume, including the first, when globoId may still be empty because the
     * onCreate coroutine has not stored it yet.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Reload the entities when the logged-in user changed since the last load
            val currentUserInfo = GloboIdManager.getGloboIdUser(this@PreferenceActivity)
            val newGloboId = currentUserInfo?.globoID.orEmpty()
            // Reloads only when a user had been stored and the id differs: stored "a" and now "b"
            // reloads for "b"; stored "a" and now logged out reloads with an empty id; stored
            // empty and now "b" does nothing here, as the login flow fetches for that case.
            if (globoId.isNotEmpty() && newGloboId != globoId) {
                globoId = newGloboId
                preferenceViewModel.retrieveEntitiesList(globoId)
            }
        }
    }

    /**
     * Suspends until the ViewModel has fetched the user's remote entities.
     */
    private suspend fun getRemoteEntities(globoId: String) {
        preferenceViewModel.getRemoteUserEntities(globoId = globoId)
    }

    private fun goToLogin(onFinishLogin: () -> Unit) {
        // This scope runs on Dispatchers.Default and is not bound to the activity lifecycle, so
        // the remote fetch it starts is not cancelled when the activity is destroyed.
        val scope = CoroutineScope(Dispatchers.Default)
        GloboIdManager.login(this@PreferenceActivity, object : GloboIdUserCallback {
            // onFinishLogin and onLogin run even when the user is null. The remote fetch uses
            // globoID, and onLogin does not wait for it.
            override fun onSuccess(authenticatedUser: GloboIdUser?) {
                // Called before the entity fetch starts, so the add modal opens without waiting
                // for the user's remote entities.
                onFinishLogin()
                authenticatedUser?.let {
                    scope.launch {
                        // The fetch runs only when both the user and its globoID are non-null;
                        // otherwise only onFinishLogin and onLogin run.
                        authenticatedUser.globoID?.let { id ->
                            getRemoteEntities(globoId = id)
                        }
                    }
                }
                // Runs right after launching the fetch, without waiting for it to finish.
                preferenceViewModel.onLogin()
            }


            // A cancelled login changes nothing, so the login modal stays open.
            override fun onCancel() {

            }

            // An error still calls onFinishLogin, closing the login modal and opening the add
            // modal although no user has logged in.
            override fun onError(exception: Throwable) {
                onFinishLogin()
            }
        })
    }

    /**
     * The flag does not change the navigation: the home screen is always opened with
     * EXTRA_REFRESH_HOME set to true.
     */
    private fun onSavePreferences(isHeartTeamUpdated: Boolean) {
        val params = bundleOf("EXTRA_REFRESH_HOME" to true)
        navigator.navigateTo(
            "com.selvoro.home.HomeActivity",
            params
        )
    }

    private fun savePreferences(entitiesList: List<Entity>) {
        // Read once before the coroutine starts; this local shadows the field and may differ from
        // it if the user changed without the screen resuming.
        val globoId = GloboIdManager.getGloboIdUser(this@PreferenceActivity)?.globoID
        lifecycleScope.launch {
            // A null or blank id sends the list to local storage; in both branches the callback
            // receives whether the heart team changed and opens the home screen.
            if (!globoId.isNullOrBlank()) {
                preferenceViewModel.saveRemoteUserEntities(
                    globoId = globoId,
                    list = entitiesList,
                    function = { isHeartTeamUpdated ->
                        onSavePreferences(isHeartTeamUpdated)
                    }
                )
            } else {
                preferenceViewModel.saveLocalUserEntities(
                    entityList = entitiesList, finish =
                    { isHeartTeamUpdated ->
                        onSavePreferences(isHeartTeamUpdated)
                    }
                )
            }
        }
        // Runs right after the save coroutine is launched, not after the save completes.
        preferenceViewModel.onPreferenceChange()
    }

}
