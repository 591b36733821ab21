package com.selvoro.hometeams.presentation

import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.survey.SurveyManager
import com.selvoro.hometeams.data.model.EditorialFeed
import com.selvoro.hometeams.domain.entity.Post
import com.selvoro.hometeams.domain.usecase.GetEditorialFeedUseCase
import com.selvoro.hometeams.domain.usecase.GetTeamInfoPillsFeedUseCase
import com.selvoro.hometeams.utils.normalizeGeUrlPattern
import com.selvoro.hometeams.utils.feedUrlComparison
import com.selvoro.hometeams.utils.toAdPost
import com.selvoro.hometeams.utils.toPillInfo
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selvoro.hometeams.data.model.FeedItem
import com.selvoro.hometeams.utils.toMulticontent
import com.selvoro.hometeams.utils.toMulticontentPost
import com.selvoro.hometeams.utils.toPostTR
import com.selvoro.hometeams.utils.toVideo

/**
 * ViewModel para o Editorial HomeFeed.
 *
 * @param getEditorialFeed              Use-case responsável por obter o feed de conteúdo editorial.
 * @param getTeamInfoPillsFeedUseCase   Use-case responsável por obter o feed de pílulas (informações do time).
 */
class EditorialHomeFeedViewModel(
    private val getEditorialFeed: GetEditorialFeedUseCase,
    private val getTeamInfoPillsFeedUseCase: GetTeamInfoPillsFeedUseCase,
    private val personalizationRepository: PersonalizationRepository,
    private val homeTeamsExperiment: GeHomeTeamsExperiment,
    private val surveyManager: SurveyManager,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel() {

    private val _showSurveyButton = MutableLiveData<Boolean>()
    val showSurveyButton: LiveData<Boolean>
        get() = _showSurveyButton

    /**
     * Contador incrementado ao fim de cada [loadInitialData], usado para sinalizar um refresh forçado.
     */
    private val _hardRefreshTick = MutableStateFlow(0)
    val hardRefreshTick: StateFlow<Int> = _hardRefreshTick

    private val _state = MutableStateFlow<FeedState>(FeedState.Idle)
    val state: StateFlow<FeedState> = _state

    /**
     * Estado da view das pílulas de informação dos times.
     */
    private val _pillsState = MutableStateFlow<PillsInfoState>(PillsInfoState.Idle)
    val pillsState: StateFlow<PillsInfoState> = _pillsState

    /**
     * Stream de posts derivado de [state]:
     * vazio enquanto carrega/erro, lista de [Post] em caso de sucesso.
     */
    val data: StateFlow<List<Post>> = state
        .map { if (it is FeedState.Success) it.posts else emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Timestamp ([SystemClock.elapsedRealtime]) da última verificação do feed.
     *
     * Usado para decidir se um resume deve disparar um refresh do feed.
     */
    private val _lastVerificationElapsed = MutableStateFlow(SystemClock.elapsedRealtime())
    /**
     * This starts at construction time, so a resume within 300_000 ms (5 minutes) of creation does
     * not trigger a reload.
     */
    val lastVerificationElapsed: StateFlow<Long> = _lastVerificationElapsed.asStateFlow()

    /**
     * Indica se o player está ativo. Atualizado via [setPlayerActive].
     * Quando `true`, [shouldReloadOnResume] retorna `false`.
     */
    private val _playerIsActive = MutableStateFlow(false)
    val playerIsActive: StateFlow<Boolean> = _playerIsActive.asStateFlow()

    var listEntities: List<Entity> = listOf()

    private fun isItHeartTeam(id: Int?): Boolean {
        val userEntities = personalizationRepository.getUserEntities()
        // The heart team is the first non-null entity flagged isFavorite; its id is converted with
        // toInt before being compared.
        return id == userEntities.filterNotNull().firstOrNull { it.isFavorite }?.id?.toInt()
    }

    /**
     * Combina uma página já carregada com a nova página recebida:
     * preserva o cursor/totalCount mais recentes vindos da rede, mas concatena
     * o histórico de itens e ads.
     */
    private fun mergeEditorialFeed(oldFeed: EditorialFeed, newFeed: EditorialFeed): EditorialFeed =
        oldFeed.copy(
            items = oldFeed.items + newFeed.items,
            adType = oldFeed.adType + newFeed.adType,
            pageInfo = newFeed.pageInfo, // cursor mais novo — base do próximo loadMore
            totalCount = newFeed.totalCount
        )

    /**
     * Carrega as notícias e, em paralelo, as pílulas do time (ou os times a partir da URL
     * do feed quando o id é 0). Ao concluir, incrementa [hardRefreshTick] e registra a verificação.
     */
    @RequiresApi(26)
    fun loadInitialData(feedUrl: String, teamId: Int?) = viewModelScope.launch {
        coroutineScope {
            launch { loadInitialNews(feedUrl).join() }

            when {
                // id 0: o time é resolvido a partir da URL do feed
                teamId != null && teamId == 0 -> launch { loadTeamsFromSource(feedUrl).join() }
                else -> launch { loadInitialPills(teamId).join() }
            }
        }
        // The tick and the verification time are updated only after the coroutineScope block
        // returns.
        _hardRefreshTick.update { it + 1 }
        markVerificationNow()
    }

    /**
     * Inicializa o ViewModel carregando a primeira página de notícias.
     *
     * @param url  URL base da API sem os parâmetros de paginação.
     * @param pageSize Quantidade de itens por página. O padrão é 10.
     */
    fun loadInitialNews(url: String, pageSize: Int = 10) = viewModelScope.launch {
        val urlTrated = url.normalizeGeUrlPattern()
        // A URL that is blank after normalization fails before any request is made.
        if (urlTrated.isBlank()) {
            _state.update { FeedState.Failure(IllegalArgumentException("URL vazia")) }
            return@launch
        }

        runCatching { getEditorialFeed(url, pageSize, null) }.onSuccess { feed ->
            when {
                feed == null -> _state.update {
                    FeedState.Failure(
                        NullPointerException("Resposta nula"),
                    )
                }

                // No items means Empty even when the response carries ads.
                feed.items.isEmpty() -> _state.update { FeedState.Empty }
                else -> {
                    // Null ad entries are dropped, and ad posts go after the item posts.
                    val posts = feed.toPosts() + feed.adType.mapNotNull { it?.toAdPost() }

                    _state.update { FeedState.Success(feed, posts) }
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            _state.update { FeedState.Failure(error) }
        }

        runCatching { getEditorialFeed(urlTrated, pageSize, null) }.onSuccess { feed ->
            when {
                feed == null -> _state.update {
                    FeedState.Failure(
                        NullPointerException("Resposta nula"),
                    )
                }

                feed.items.isEmpty() -> _state.update { FeedState.Empty }
                else -> {
                    val posts = feed.toPosts() + feed.adType.mapNotNull { it?.toAdPost() }

                    _state.update { FeedState.Success(feed, posts) }
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            _state.update { FeedState.Failure(error) }
        }
    }

    /**
     * Inicializa o ViewModel carregando a primeira página de pílulas.
     *
     * Esta função dispara a chamada ao [getTeamInfoPillsFeedUseCase] e atualiza
     * o [_pillsState] com o resultado da operação (sucesso ou falha).
     *
     * @param id ID do time selecionado pelo usuário.
     */
    @RequiresApi(26)
    fun loadInitialPills(id: Int?) = viewModelScope.launch {
        if (id == null) {
            _pillsState.update { PillsInfoState.Failure(IllegalArgumentException("ID nulo")) }
            return@launch
        }

        // A successful but null result is reported as Failure, never as Empty.
        getTeamInfoPillsFeedUseCase(id = id).fold(
            onSuccess = { result ->
                result?.let { info ->
                    val teamInfoPill = info.teamInfo?.copy(
                        isHeartTeam = isItHeartTeam(id)
                    )

                    _pillsState.update {
                        PillsInfoState.Success(
                            info.toPillInfo(
                                teamInfo = teamInfoPill
                            )
                        )
                    }
                } ?: _pillsState.update {
                    PillsInfoState.Failure(
                        NullPointerException("Resposta nula")
                    )
                }
            },
            onFailure = { error ->
                if (error is CancellationException) throw error

                _pillsState.update { PillsInfoState.Failure(error) }
            }
        )
    }

    /**
     * Carrega a próxima página de notícias **preservando** as já carregadas.
     *
     * Se a API retornar uma página vazia, grava o novo cursor no estado sem
     * alterar a lista de posts — o próximo loadMore partirá do novo cursor e
     * tentará a página seguinte.
     *
     * @param url   URL base da API.
     * @param pageSize Quantidade de itens por página.
     */
    fun loadMoreNews(url: String, pageSize: Int = 10) = viewModelScope.launch {
        // Paging only extends a loaded Success state; while Idle, Empty or Failure the call does
        // nothing, so a first page must land before loadMore has any effect.
        val current = _state.value as? FeedState.Success ?: return@launch
        if (!current.feed.pageInfo.hasNextPage) return@launch

        runCatching {
            getEditorialFeed(url, pageSize, current.feed.pageInfo.endCursor)
        }.onSuccess { nextFeed ->
            when {
                // A null page replaces the whole state with Failure, so the posts already shown
                // are dropped from state and data.
                nextFeed == null -> _state.update { FeedState.Failure(NullPointerException("Resposta nula")) }

                // An empty page keeps the items and posts as they are but appends its ads and
                // advances the cursor, so the next call asks for the following page instead of
                // repeating this one.
                nextFeed.items.isEmpty() -> {
                    val cursorUpdated = current.feed.copy(
                        adType = current.feed.adType + nextFeed.adType,
                        pageInfo = nextFeed.pageInfo,
                        totalCount = nextFeed.totalCount
                    )
                    _state.update { FeedState.Success(cursorUpdated, current.posts) }
                }

                else -> {
                    // Posts are rebuilt from the whole merged feed, so every ad post comes after
                    // every item post. For example, 1 ad per page over two pages gives the item
                    // posts followed by 2 ad posts.
                    val merged = mergeEditorialFeed(current.feed, nextFeed)
                    val posts =
                        merged.toPosts() + merged.adType.mapNotNull { it?.toAdPost() }

                    _state.update { FeedState.Success(merged, posts) }
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            _state.update { FeedState.Failure(error) }
        }
    }

    @RequiresApi(26)
    fun loadTeamsFromSource(feedUrl: String) = viewModelScope.launch {
        val feedUrlCompare = feedUrl.feedUrlComparison()

        getTeamInfoPillsFeedUseCase.getTeamInfoFromSource().onSuccess { entity ->
            val contextOf = entity
            // A failed fetch is only logged and keeps whatever listEntities held from an earlier
            // call.
            listEntities = contextOf
        }.onFailure { error ->
            Logger.e(error)
        }

        if (listEntities.isEmpty()) {
            _pillsState.update { PillsInfoState.Empty }
            return@launch
        }

        // Both sides go through feedUrlComparison, and a null feedUrl is compared as an empty
        // string. The first match wins; with no match the pills state is left unchanged.
        listEntities.firstOrNull() { it.feedUrl.orEmpty().feedUrlComparison() == feedUrlCompare }
            ?.let { loadInitialPills(it.id.toInt()).join() }
    }

    fun onStartHomeFeed() {
    }

    /** Registra que a checagem ocorreu agora. */
    fun markVerificationNow() {
        _lastVerificationElapsed.value = SystemClock.elapsedRealtime()
    }

    /**
     * `true` quando um resume deve disparar um refresh:
     * a janela de 5 minutos já expirou E o player não está ativo.
     */
    fun shouldReloadOnResume(): Boolean =
        SystemClock.elapsedRealtime() - _lastVerificationElapsed.value >= 300_000L &&
                !_playerIsActive.value

    /**
     * Registra se o player está ativo; enquanto ativo, [shouldReloadOnResume] retorna `false`.
     */
    fun setPlayerActive(active: Boolean) {
        // While this is true, shouldReloadOnResume returns false however old the last verification
        // is.
        _playerIsActive.value = active
    }

    fun conversionHomeTeamsAbExperimentNewHome() {
        val alternativa = homeTeamsExperiment.getActualAlternative()
        // Only the "home-time-concept" alternative records a conversion; other alternatives record
        // nothing.
        if (alternativa == "home-time-concept") {
            homeTeamsExperiment.conversion(alternativa)
        }
    }

    fun impressionHomeTeamsAbExperimentNewHome() {
        val alternativa = homeTeamsExperiment.getActualAlternative()
        // Same gate as the conversion: other alternatives record no impression.
        if (alternativa == "home-time-concept") {
            homeTeamsExperiment.impression(alternativa)
        }
    }

    fun onSurveyButtonClick() {
        viewModelScope.launch {
            surveyManager.displaySurvey()
        }
        // The button is hidden right away rather than after the survey is shown, because
        // displaySurvey runs in its own coroutine.
        this._showSurveyButton.postValue(false)
    }

    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun setupSurvey(teamId: String) {
        // For a teamId of "262", the screen name is "home-team-B-262".
        val screenName= "home-team-B-$teamId"
        viewModelScope.launch {
            // Awaiting right away makes this sequential: hasEligibleSurvey is checked only after
            // onHomeTeamsCreate has finished.
            val job = async {
                surveyManager.onHomeTeamsCreate(screenName)
            }
            job.await()
            if (surveyManager.hasEligibleSurvey()) {
                _showSurveyButton.postValue(true)
                surveyManager.registerEvaluateButtonView("home-time")
            }
        }
    }
}

private const val AGGREGATED_POST_ENABLER = true
private const val TIME_TO_UPDATE_ON_RESUME = 5 * 60_000L // 5 minutos

/**
 * Capacity is sized before filling: each News counts itself plus its aggregated posts, every other
 * item one. Two News with 3 and 0 aggregated posts plus a Video give 6.
 */
fun EditorialFeed.toPosts(): List<Post> = buildList(
    items.sumOf { if (it is FeedItem.News) 1 + it.aggregatedPostMCS.size else 1 }
) {
    items.forEach {
        when (it) {
            is FeedItem.News -> {
                add(it.toMulticontent())
                // When this is false, aggregated posts are dropped and the list stays below the
                // reserved capacity.
                if (AGGREGATED_POST_ENABLER) {
                    it.aggregatedPostMCS.mapTo(this) { mcs -> mcs.toMulticontentPost() }
                }
            }
            is FeedItem.Video -> add(it.toVideo())
            is FeedItem.SportEvent -> add(it.toPostTR())
            is FeedItem.Live -> add(it.toMulticontent())
        }
    }
}
