package com.selvoro.confront.domain.entity

import android.os.Parcelable

import com.selvoro.confront.model.AdsPacingConfig
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.ApiRawTrTransmissao
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.model.TrScoreboard
import com.selvoro.confront.utils.ConvertApiRawTrResourceToDraftFormatter
import com.selvoro.core.domain.entity.PeriodId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfrontCompiledData(
    private val edgesList: List<TrItem>,
    private val advertisingData: AdvertisingData?,
    private val homeTeamId: Int
) : Parcelable {

    // TR API components
    var transmission: ApiRawTrTransmissao? = null
        private set

    // During: edges fora do período de pós-jogo e ads
    @IgnoredOnParcel
    private val duringEdgesList: ArrayList<EdgeItem> = arrayListOf()

    // Pos-Jogo: edges do período de pós-jogo
    @IgnoredOnParcel
    private val postGameEdgesList: ArrayList<EdgeItem> = arrayListOf()

    @IgnoredOnParcel
    private val athletesScouts: ArrayList<AthletesScouts> = arrayListOf()

    init {
        processInitialData(edgesList)
    }

    private fun processInitialData(
        edgesList: List<TrItem>
    ) {
        // process during data
        duringEdgesList.clear()
        // The initial split is by period. Later updates are routed by play type, so postgame-type
        // edges outside POS_JOGO stay in the during list.
        duringEdgesList.addAll(edgesList.filter { it.period.id != PeriodId.POS_JOGO }) // during edges
        // Ads are inserted before processData, which only considers TrItem entries when computing
        // the scoreboard from this list.
        addDuringInitialAds() // during ads

        // process postGame data
        postGameEdgesList.clear()
        postGameEdgesList.addAll(edgesList.filter { it.period.id == PeriodId.POS_JOGO }) // postgame edges

        // Must run after the during list is filled, because calculateScoreboard reads
        // duringEdgesList rather than this argument.
        processData(edgesList)
        setupGoalAds()
    }

    /**
     * Returns a copy, so callers cannot change the internal ordering.
     */
    fun getDuringEdgesList(): List<EdgeItem> {
        return duringEdgesList.toList()
    }

    fun getPostGameEdgesList(): List<EdgeItem> {
        return postGameEdgesList.toList()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateEdgePlay(edge: TrItem) {
        val currentBatch: ArrayList<EdgeItem> =
            if (edge.playType.id == PlayTypeId.POSTGAME || edge.playType.id == PlayTypeId.POSTGAME_HIGHLIGHT)
                postGameEdgesList
            else
                duringEdgesList

        // Only the null check matters here. Every item with the same id is removed, so duplicates
        // collapse into one re-sorted entry.
        val updatedEdgeIndex = currentBatch.firstOrNull {
            (it as? TrItem)?.id == edge.id
        }?.let {
            currentBatch.indexOf(it)
        }

        if (updatedEdgeIndex != null) {
            currentBatch.removeAll { (it as? TrItem)?.id == edge.id }
        }

        val newPos = when {
            currentBatch.isEmpty() -> 0
            edge.playType.id == PlayTypeId.POSTGAME -> sortPostGameMoves(edge, currentBatch)
            edge.playType.id == PlayTypeId.POSTGAME_HIGHLIGHT -> sortPostGameMoveHighlight(edge, currentBatch)
            else -> sortDuringMoves(edge, currentBatch)
        }

        currentBatch.add(newPos, edge)
        // Runs after postgame updates too, since it only looks at the during list.
        checkIfNewAdIsNeeded()
    }

    fun deleteEdge(edge: TrItem) {
        // POSTGAME is removed from the postgame list. Every other type, including
        // POSTGAME_HIGHLIGHT, is looked up in the during list, and POSTGAME_HIGHLIGHT is also
        // looked up in the postgame list. Ads and scoreboards are not recomputed.
        if (edge.playType.id == PlayTypeId.POSTGAME)
            postGameEdgesList.removeAll { (it as? TrItem)?.id == edge.id }
        else
            duringEdgesList.removeAll { (it as? TrItem)?.id == edge.id }
        if (edge.playType.id == PlayTypeId.POSTGAME_HIGHLIGHT)
            postGameEdgesList.removeAll { (it as? TrItem)?.id == edge.id }
    }

    fun getPenaltyEdges(): List<TrItem> =
        duringEdgesList.filterIsInstance<TrItem>().filter { it.playType.id == PlayTypeId.PENALTY }

    /**
     * During sortPos:
     * 1. Filtrar lista por mesmo período
     * 2. Cálculo de posição:
     *  2.1 Se há listas do mesmo período:
     *      2.1.1 Se edge.momento está vazio -> inserir na posição do primeiro edge do período
     *      2.1.2 Se tem algum edge no mesmo período com momento preenchido -> inserir na posição do primeiro edge
     *              com momento <= edge.momento (senão, na posição do primeiro edge com momento > edge.momento)
     *      2.1.3 Se nenhum edge no mesmo período tem momento preenchido -> inserir depois do último edge
     *              do período que não é ad
     *  2.2 Se lista não tiver items no mesmo período:
     *      2.2.1 Inserir na posição do primeiro edge com período >= edge.período (senão, na posição 0)
     *  3. Se a posição for 1 e o primeiro item da lista principal for do tipo AdvertisingEdgeItem -> Inserir na posição 0.
     */
    private fun sortDuringMoves(edge: TrItem, ogList: ArrayList<EdgeItem>): Int {
        // filtrar por items com mesmo período.
        val filteredList = ogList.filter { it.period.id == edge.period.id }
        val newPos: Int = when {
            filteredList.isNotEmpty() -> {
                when {
                    edge.moment.isNotEmpty() -> {
                        if (filteredList.any { it is TrItem && it.moment.isNotEmpty() }) {
                            // existe items com o momento preenchido
                            val previousEdge = filteredList.firstOrNull {
                                // The first item with a moment <= the edge's moment gives the
                                // slot, so moments are kept descending. With 40, 30, 10 in the
                                // period, a 25 is inserted before 10.
                                it is TrItem && it.momentInMinutes() <= edge.momentInMinutes()
                            } as TrItem?
                            previousEdge?.let { ogList.indexOf(it) } ?: ogList.indexOf(
                                filteredList.filterIsInstance<TrItem>().first {
                                    it.moment.isNotEmpty() && it.momentInMinutes() > edge.momentInMinutes()
                                }
                            )
                        } else {
                            // Trailing ads are skipped so that the edge lands after the last real
                            // item and the ads stay below it.
                            val lastEdge: TrItem? = if (filteredList.last() is AdvertisingEdgeItem)
                                filteredList.dropLastWhile { it is AdvertisingEdgeItem }.lastOrNull() as TrItem?
                            else
                                filteredList.last() as TrItem
                            lastEdge?.let { ogList.indexOf(it).plus(1) } ?: ogList.indexOf(filteredList.first())
                        }
                    }
                    else -> {
                        filteredList.filterIsInstance<TrItem>().firstOrNull()
                            ?.let { ogList.indexOf(it) } ?: 0
                    }
                }
            }
            ogList.isNotEmpty() -> {
                // Inserts at the first TrItem whose period id is >= the edge's, or at 0 when there
                // is none.
                val nextPeriodEdge = ogList.filterIsInstance<TrItem>().firstOrNull { it.period.id >= edge.period.id }
                nextPeriodEdge?.let { ogList.indexOf(it) } ?: 0
            }
            else -> 0
        }

        // Keeps a new edge above a leading ad instead of placing it just under it.
        return if (newPos == 1 && ogList[0] is AdvertisingEdgeItem) {
            0
        } else {
            // indexOf returns -1 for a missing item, which is clamped to 0.
            if (newPos >= 0) newPos else 0
        }
    }

    /**
     * Postgame sortPos:
     * 1. Se edge.momento está preenchido:
     *      1.1 Se nenhum edge tem momento preenchido -> inserir na posição 0
     *      1.2 Senão -> inserir depois do último edge do mesmo playtype com momento <= edge.momento
     *              (ou na posição 0 se não houver)
     * 2. Se edge.momento está vazio -> inserir depois do último edge do mesmo playtype (ou na posição 0 se não houver)
     */
    private fun sortPostGameMoves(edge: TrItem, ogList: ArrayList<EdgeItem>): Int {
        return when {
            edge.moment.isNotEmpty() -> {
                val momentEdges = ogList.filter { (it as? TrItem)?.moment?.isNotEmpty() == true }
                if (momentEdges.isEmpty()) 0 else {
                    // Scans from the end. After previous(), nextIndex() is the index of the item
                    // just returned, so foundIndex + 1 inserts right after it, or at 0 when
                    // nothing matched.
                    val iterator = ogList.listIterator(ogList.size)
                    var foundIndex = -1
                    loop@ while (iterator.hasPrevious()) {
                        val item = iterator.previous()
                        // Compares playType by equality, while the highlight sort compares
                        // playType.id.
                        if (item is TrItem && item.playType == edge.playType && item.moment.isNotEmpty() && (item.momentInMinutes() <= edge.momentInMinutes())) {
                            foundIndex = iterator.nextIndex(); break@loop
                        }
                    }
                    foundIndex + 1
                }
            }
            else -> {
                var foundIndex = -1
                val iterator = ogList.listIterator(ogList.size)
                while (iterator.hasPrevious()) {
                    val item = iterator.previous()
                    if (item is TrItem && item.playType == edge.playType) {
                        foundIndex = iterator.nextIndex(); break
                    }
                }
                foundIndex + 1
            }
        }
    }

    /**
     * Postgame highlight sortPos:
     * 1. Filtrar lista por mesmo playtype
     * 2. Cálculo de posição:
     *  2.1 Se há listas do mesmo playtype:
     *      2.1.1 Se edge.momento está vazio -> inserir depois do último edge do mesmo playtype
     *      2.1.2 Se tem algum edge no mesmo playtype com momento preenchido -> inserir depois do último edge com momento <= edge.momento
     *      2.1.3 Se nenhum edge no mesmo playtype tem momento preenchido -> inserir na posição do primeiro edge do mesmo playtype.
     *  2.2 Se lista não tiver itens no mesmo playtype:
     *      2.2.1 Inserir no final da lista principal
     */
    private fun sortPostGameMoveHighlight(edge: TrItem, ogList: ArrayList<EdgeItem>): Int {
        val listByPlayType = ogList.filter { it is TrItem && it.playType.id == edge.playType.id }

        val sortPos = if (listByPlayType.isEmpty()) {
            ogList.size
        } else {
            when {
                edge.moment.isNotEmpty() -> {
                    val itemsMoments = listByPlayType.filter { it is TrItem && it.moment.isNotEmpty() }

                    when {
                        // None of this type has a moment, so insert before the first item of the
                        // type.
                        itemsMoments.isEmpty() -> ogList.indexOf(listByPlayType.first())
                        else -> {
                            val previousEdge =
                                listByPlayType.lastOrNull { it is TrItem && it.moment.isNotEmpty() && it.momentInMinutes() <= edge.momentInMinutes() } as TrItem?
                            if (previousEdge != null) ogList.indexOf(previousEdge) + 1
                            else
                                listByPlayType.filterIsInstance<TrItem>().first {
                                    it.moment.isNotEmpty() && it.momentInMinutes() > edge.momentInMinutes()
                                }.let { ogList.indexOf(it) }
                        }
                    }
                }
                else -> ogList.indexOf(listByPlayType.last()) + 1
            }
        }

        return if (sortPos < 0) 0 else sortPos
    }

    /**
     * Insere um ad no início da lista during quando o primeiro ad está depois da 5ª posição.
     */
    private fun checkIfNewAdIsNeeded() {
        getAdvertisingData()?.let { adData ->
            val firstAdLoc = duringEdgesList.indexOfFirst { it is AdvertisingEdgeItem }
            // Also false when there is no ad at all (indexOfFirst gives -1), so a new ad is added
            // only when an existing first ad has drifted past index 5.
            if (firstAdLoc > 5) { // ads pacing (1 a cada 5 itens)
                duringEdgesList.add(0, AdvertisingEdgeItem(adData, duringEdgesList[0].period))
            }
            // Runs again so that a goal just added through updateEdgePlay also gets its branded
            // card.
            setupGoalAds()
        }
    }

    /**
     * Define um ad brandedcard para cada edge de gol da lista during.
     */
    private fun setupGoalAds() {
        getAdvertisingData()?.let { adData ->
            val goalPlays = duringEdgesList.filterIsInstance<TrItem>().filter {
                it.playType.id == PlayTypeId.GOAL
            }
            goalPlays.forEach { goal ->
                val adDuplicate = adData.duplicate().apply {
                    adCustomData[KEY_TVG_POS] = VALUE_TVG_POS_BRANDEDCARD
                }
                // Replaces any earlier adItem on each call, so repeated runs do not stack ads.
                goal.adItem = AdvertisingEdgeItem(adDuplicate, goal.period)
            }
        }
    }

    /**
     * During initial data:
     * 1. Insere os ads de acordo com duringPacingConfigList
     * 2. Define o ad brandedcard de cada gol
     */
    private fun addDuringInitialAds() {
        val newList = insertAds(duringEdgesList, duringPacingConfigList)
        duringEdgesList.apply {
            clear()
            addAll(newList)
        }
        setupGoalAds()
    }

    /**
     * Positions count in the growing list, so pacing N leaves N items between two ads of one
     * config. With the configs below and 8 edges, the first ad goes at 0 and the second at 4
     * (edges 1 to 3 sit between them). The third config would start at 10 + 10 = 20, which is past
     * the end, so it is skipped.
     */
    private fun insertAds(listElements: List<EdgeItem>, pacingConfigList: List<AdsPacingConfig> = emptyList()): List<EdgeItem> {
        val newList = ArrayList(listElements)
        val advData = getAdvertisingData()
        if (advData != null && pacingConfigList.isNotEmpty()) {
            var position = 0
            for (pacingConfig in pacingConfigList) {
                // Uses break, so once a config starts past the end, none of the later configs
                // insert anything.
                if (position >= newList.size) break
                position += pacingConfig.start
                // The same adDat instance is shared by every ad this config inserts.
                val adDat = advData.duplicate().apply { adCustomData[KEY_TVG_POS] = pacingConfig.tvgPos }

                var currentInsertion = 0
                while (position < newList.size &&
                    (pacingConfig.occurrences == -1 || currentInsertion < pacingConfig.occurrences)
                ) {
                    // o ad usa o período do item anterior à posição de inserção
                    val period = newList[if (position == 0) 0 else position - 1].period
                    newList.add(position, AdvertisingEdgeItem(adDat, period))
                    currentInsertion++
                    position += pacingConfig.pacing + 1
                }
            }
        }
        return newList
    }

    /**
     * Mutates the given items by setting sdeMatch. Scouts cover the whole list, including postgame
     * edges.
     */
    fun processData(edgesList: List<TrItem>) {
        // set the transmission object from the plays
        transmission = ConvertApiRawTrResourceToDraftFormatter.transformApiRawTrTransmissao(
            edgesList,
            homeTeamId
        )

        // set the transmission sde match id to each item
        edgesList.forEach { drAppItem ->
            drAppItem.sdeMatch = transmission?.jogoSde
        }

        // process scouts
        athletesScouts.apply {
            clear()
            addAll(processAthletesScouts(edgesList))
        }

        // calculate scoreboard
        calculateScoreboard()
    }

    /**
     * Calcula o placar momento a momento.
     */
    private fun calculateScoreboard() {
        val scoreEdges = duringEdgesList.filterIsInstance<TrItem>()
            .filter { it.playType.id == PlayTypeId.GOAL || it.playType.id == PlayTypeId.OWN_GOAL }
        if (scoreEdges.isNotEmpty()) {
            calculateMomentScoreboard(
                edgesList = scoreEdges,
                currentEdge = scoreEdges.first()
            )
        }
    }

    /**
     * Each call recurses to the next index and uses that result as its base. The last goal starts
     * from 0-0, so the list is read as newest first. For [home goal, away goal], index 1 gets 0-1
     * and index 0 gets 1-1. Recursion depth equals the number of goals.
     */
    private fun calculateMomentScoreboard(edgesList: List<TrItem>, currentEdge: TrItem): TrScoreboard {
        val currentIndex = edgesList.indexOf(currentEdge)
        var homeScore: Int
        var awayScore: Int
        if (currentIndex < (edgesList.size - 1)) {
            // calculate previous scoreboard.
            val previousScoreboard = calculateMomentScoreboard(
                edgesList = edgesList,
                currentEdge = edgesList[currentIndex + 1]
            )
            homeScore = previousScoreboard.home
            awayScore = previousScoreboard.away
        } else {
            homeScore = 0
            awayScore = 0
        }

        // calculate current scoreboard.
        currentEdge.teamDetails?.id?.let { currentGlbId ->
            when {
                currentEdge.playType.id == PlayTypeId.GOAL -> {
                    if (currentGlbId == homeTeamId) homeScore += 1
                    else awayScore += 1
                }
                // For an own goal, the team id is the team that conceded, so the other side
                // scores.
                currentEdge.playType.id == PlayTypeId.OWN_GOAL -> {
                    if (currentGlbId != homeTeamId) homeScore += 1
                    else awayScore += 1
                }
                else -> {
                    // DO NOTHING FOR OTHER TYPE OF PLAYS
                }
            }
        }

        currentEdge.scoreboard = TrScoreboard(home = homeScore, away = awayScore)
        return currentEdge.scoreboard
    }

    private fun processAthletesScouts(edgesList: List<TrItem>): List<AthletesScouts> {
        val athletesScoutsList = arrayListOf<AthletesScouts>()

        for (edge in edgesList) {
            // apenas gols, gols contra e cartões amarelos ou vermelhos
            val shouldSubsist =
                edge.playType.id == PlayTypeId.GOAL || edge.playType.id == PlayTypeId.OWN_GOAL ||
                    edge.cardPlayDetails?.cardType?.name == "YELLOW" ||
                    edge.cardPlayDetails?.cardType?.name == "RED"
            if (!shouldSubsist) continue
            val athletesScout = AthletesScouts(
                edge.athleteDetails?.id ?: 0,
                edge.playType,
                edge.cardPlayDetails?.cardType,
                edge.goalPlayDetails?.goalType,
                edge.moment,
                edge.period
            )
            athletesScoutsList.add(athletesScout)
        }

        return athletesScoutsList
    }

    fun getAdvertisingData(): AdvertisingData? {
        // Returns a fresh duplicate() on every call, so callers edit their own instance.
        return advertisingData?.duplicate()
    }

    fun getAthletesScouts(): List<AthletesScouts> {
        return athletesScouts.toList()
    }

    fun hasPostGameEdges(): Boolean {
        return postGameEdgesList.isNotEmpty()
    }

    fun hasPostGameHighlightEdges(): Boolean {
        // Both lists are checked because highlight edges outside POS_JOGO are kept in the during
        // list.
        return postGameEdgesList.any { (it as? TrItem)?.playType?.id == PlayTypeId.POSTGAME_HIGHLIGHT } || duringEdgesList.any { (it as? TrItem)?.playType?.id == PlayTypeId.POSTGAME_HIGHLIGHT }
    }

    companion object {

        private const val VALUE_AD_UNIT_BRANDEDCARD_TEST = "Testes/Validacao/BrandedCard"
        private const val VALUE_TVG_POS_FEED_M = "FEED_M"
        private const val VALUE_TVG_POS_BRANDEDCARD = "VOTACAO"
        private const val KEY_TVG_POS = "tvg_pos"
        private const val PUSHSTREAM_AD_INSERTION_INTERVAL = 5

        @IgnoredOnParcel
        private val duringPacingConfigList = listOf(
            /*
            * 1. pFeedM3:
            *   - ad do tipo FEED_M
            *   - começa primeiro item da lista
            *   - quantidade de repetições: 1
            *   - pacing de 3 itens (1 ad a cada 3 itens)
            * */
            AdsPacingConfig(
                tvgPos = VALUE_TVG_POS_FEED_M,
                pacing = 3,
                occurrences = 1,
                start = 0
            ),
            /*
            * 2. pFeedM5:
            *   - ad do tipo FEED_M
            *   - começa logo após a configuração anterior
            *   - quantidade de repetições: 1
            *   - pacing de 5 entre cada ad
            * */
            AdsPacingConfig(
                tvgPos = VALUE_TVG_POS_FEED_M,
                pacing = 5,
                occurrences = 1,
                start = 0
            ),
            /* 3. pFeedM10:
            *   - ad do tipo FEED_M
            *   - começa 10 itens após a configuração anterior
            *   - quantidade de repetições: valor padrão de AdsPacingConfig
            *   - pacing de 10 entre cada ad
            * */
            AdsPacingConfig(
                tvgPos = VALUE_TVG_POS_FEED_M,
                pacing = 10,
                start = 10
            )
        )
    }
}
