/*
 * Renders a sectioned schedule in a RecyclerView: championship headers, match rows and optional
 * per-section show-more/show-less buttons. A subclass turns its data T into a flat ScheduleItem
 * list through transformListData. setListData passes that list through the collapse step, which
 * hides matches beyond collapseMaxItems and inserts a button after the last match of each long
 * section. The adapter keeps the full list but exposes only visible entries, so counts, view types
 * and binding all go through the visibleScheduleItems filter. A button click flips its state,
 * changes match visibility, sends insert/remove/change notifications and then calls
 * collapseButtonListener.
 */
package com.selvoro.schedule.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible
import com.selvoro.domain.entity.BroadcastStatus
import com.selvoro.domain.entity.Championship
import com.selvoro.domain.entity.Period
import com.selvoro.domain.entity.Scoreboard
import com.selvoro.domain.entity.Sport
import com.selvoro.domain.entity.schedule.Match
import com.selvoro.schedule.R
import com.selvoro.schedule.extensions.convertDateLabel
import com.selvoro.schedule.extensions.convertTimeFormat
import com.selvoro.widget.ScheduleHeaderView
import com.selvoro.widget.ScheduleMatchView

/**
 * collapseMaxItems is the number of matches a section shows while collapsed; the default
 * COLLAPSE_NONE turns collapsing off entirely.
 */
abstract class BaseScheduleListAdapter<T>(collapseMaxItems: Int = COLLAPSE_NONE) : RecyclerView.Adapter<BaseScheduleListAdapter<T>.ScheduleItemViewHolder>() {

    companion object {
        private const val COLLAPSE_NONE = 0
        private const val VIEW_TYPE_MATCH = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_COLLAPSE_BUTTON = 2
        /**
         * A payload passed with notifyItemChanged so that RecyclerView's default animator can
         * rebind the existing holder instead of cross-fading to a new one.
         */
        private const val PAYLOAD_NO_FLASH = "no_flash"
    }

    var matchItemListener: MatchItemListener? = null
    var collapseButtonListener: CollapseButtonListener? = null
    /**
     * Negative values are clamped to COLLAPSE_NONE, so any value of zero or less disables
     * collapsing.
     */
    private val collapseMaxItems = Math.max(collapseMaxItems, COLLAPSE_NONE)

    /**
     * Holds every item, hidden ones included. It is replaced on each setListData and changed in
     * place by the collapse button handlers.
     */
    private var scheduleItems: MutableList<ScheduleItem> = mutableListOf()

    /**
     * Recomputed by filtering on every access, so each count, view type lookup and bind costs a
     * pass over the whole list.
     */
    private val visibleScheduleItems: List<ScheduleItem>
        get() = scheduleItems.filter { it.isVisible }

    override fun getItemCount() = visibleScheduleItems.size

    override fun getItemViewType(position: Int): Int = when (visibleScheduleItems[position]) {
        is ScheduleItem.MatchItem -> VIEW_TYPE_MATCH
        is ScheduleItem.ChampionshipHeaderItem -> VIEW_TYPE_HEADER
        is ScheduleItem.CollapseButtonItem -> VIEW_TYPE_COLLAPSE_BUTTON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleItemViewHolder = when (viewType) {
        VIEW_TYPE_MATCH -> LayoutInflater.from(parent.context)
                .inflate(R.layout.schedule_match_item, parent, false)
                .let { MatchViewHolder(it) }
        VIEW_TYPE_HEADER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.schedule_championship_header_item, parent, false)
                .let { ChampionshipHeaderViewHolder(it) }
        VIEW_TYPE_COLLAPSE_BUTTON -> LayoutInflater.from(parent.context)
                .inflate(R.layout.collapse_button_item, parent, false)
            .let { CollapseButtonViewHolder(it) }
        else -> EmptyViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ScheduleItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_NO_FLASH)) {
            onBindViewHolder(holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ScheduleItemViewHolder, position: Int) {
        val nextPosition = position + 1
        // A row is last in its section when nothing follows it or the next visible row is a
        // header. For example, in [header, match, match, button], the button at 3 is last in its
        // section, and the match at 2 is not.
        val isLastInSection = nextPosition > visibleScheduleItems.lastIndex || isHeaderPosition(position = nextPosition)
        // A row is last content when the collapse button or the end of the list follows it. In the
        // same example, the match at 2 is last content, so its divider is hidden even though the
        // button still follows.
        val isLastContent = nextPosition > visibleScheduleItems.lastIndex || isCollapseButtonPosition(position = nextPosition)

        holder.bind(visibleScheduleItems[position], isLastInSection, isLastContent)
    }

    /**
     * Takes a position in the visible list, not in scheduleItems.
     */
    fun isHeaderPosition(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_HEADER
    }

    private fun isCollapseButtonPosition(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_COLLAPSE_BUTTON
    }

    fun setListData(listData: T) {
        // Saved before the list is replaced so that each section's expanded or collapsed state
        // survives a data refresh.
        val oldCollapseItems = scheduleItems.filterIsInstance<ScheduleItem.CollapseButtonItem>()

        // The notification is a full reset, not a diff, because the visible positions may all
        // shift.
        scheduleItems = applyInitialCollapseState(items = transformListData(listData), oldCollapseItems = oldCollapseItems)
        notifyDataSetChanged()
    }

    private fun applyInitialCollapseState(
            items: List<ScheduleItem>,
            oldCollapseItems: List<ScheduleItem.CollapseButtonItem> = emptyList()
    ): MutableList<ScheduleItem> {
        // With collapsing off, the transformed list is used as is, including any buttons the
        // subclass put in it.
        if (collapseMaxItems == COLLAPSE_NONE) return items.toMutableList()

        val collapsedScheduleItems = items.toMutableList()
        // Buttons from the subclass are dropped; they are rebuilt below only for sections that
        // need one.
        collapsedScheduleItems.removeAll { it is ScheduleItem.CollapseButtonItem }

        val championshipItems = collapsedScheduleItems.filterIsInstance<ScheduleItem.ChampionshipHeaderItem>()
        championshipItems.forEach { championshipItem ->
            val filteredMatchItems = collapsedScheduleItems.filter { it is ScheduleItem.MatchItem && it.parentChampionshipItem == championshipItem }
            if (filteredMatchItems.count() > collapseMaxItems) {
                // The old state is found by the same equality. A section whose header data changed
                // gets no match and falls back to SHOW_MORE.
                val oldCollapseButtonItem = oldCollapseItems.firstOrNull { it.parentChampionshipItem == championshipItem }
                // Example: collapseMaxItems 2 with 5 matches in SHOW_MORE leaves indices 0 and 1
                // visible and hides 2 to 4. In SHOW_LESS, all 5 stay visible.
                val state = oldCollapseButtonItem?.state ?: ScheduleItem.CollapseButtonItem.State.SHOW_MORE
                filteredMatchItems.forEachIndexed { index, scheduleItem ->
                    scheduleItem.isVisible = (state == ScheduleItem.CollapseButtonItem.State.SHOW_LESS || index < collapseMaxItems)
                }

                // last never throws here, because this branch runs only when the section has more
                // than collapseMaxItems matches.
                val lastMatchItem = collapsedScheduleItems.last { it is ScheduleItem.MatchItem && it.parentChampionshipItem == championshipItem }
                val lastIndex = collapsedScheduleItems.lastIndexOf(lastMatchItem)
                // The button goes right after the section's last match, whether that match is
                // visible or not, so it comes before the next header.
                collapsedScheduleItems.add(lastIndex + 1, ScheduleItem.CollapseButtonItem(state, championshipItem))
            }
        }

        return collapsedScheduleItems
    }

    /**
     * Must return headers and matches in display order, with each match pointing to its header
     * item, for the collapse logic and the last-in-section checks to work.
     */
    abstract fun transformListData(listData: T): List<ScheduleItem>

    private fun onShowMoreClicked(collapseButtonItem: ScheduleItem.CollapseButtonItem) {
        // copy() builds a fresh item, and the base-class isVisible is not a data-class property,
        // so the copy starts visible.
        val updatedCollapseItem = collapseButtonItem.copy(state = ScheduleItem.CollapseButtonItem.State.SHOW_LESS)
        // indexOf relies on data-class equality, so the clicked item only needs to equal the
        // stored one.
        val collapseButtonItemIndex = scheduleItems.indexOf(collapseButtonItem)
        scheduleItems[collapseButtonItemIndex] = updatedCollapseItem

        val championshipItem = collapseButtonItem.parentChampionshipItem
        // Taken before unhiding: this is the match that was last content above the button. It must
        // be rebound so its divider reappears.
        val lastMatchItemInListIndex = visibleScheduleItems.indexOfLast {
            (it as? ScheduleItem.MatchItem)?.parentChampionshipItem == championshipItem
        }
        var firstSectionItemHidden: ScheduleItem.MatchItem? = null
        var itemsAdded = 0
        // Hidden matches are always those past the first collapseMaxItems, so they form one
        // contiguous run whose first member marks where the insertion begins.
        scheduleItems.filter { (it as? ScheduleItem.MatchItem)?.parentChampionshipItem == championshipItem }
            .forEach {
                val matchItem = it as? ScheduleItem.MatchItem ?: return@forEach
                if (!matchItem.isVisible) {
                    if (firstSectionItemHidden == null) {
                        firstSectionItemHidden = matchItem
                    }
                    itemsAdded++
                }

                matchItem.isVisible = true
            }

        // Example with max 2 and 5 matches: visible [H, M1, M2, B] becomes [H, M1..M5, B]. M3 sits
        // at 3, so the range (3, 3) is inserted, M2 at 2 is rebound, and the button is rebound at
        // 6.
        notifyItemRangeInserted(visibleScheduleItems.indexOf<ScheduleItem?>(firstSectionItemHidden), itemsAdded)
        notifyItemChanged(lastMatchItemInListIndex, PAYLOAD_NO_FLASH)
        // Rebinding the button refreshes its text and arrow and gives its click listener the
        // updated SHOW_LESS item.
        notifyItemChanged(visibleScheduleItems.indexOf(updatedCollapseItem), PAYLOAD_NO_FLASH)

        collapseButtonListener?.onShowMoreClicked(championshipItem.championship)
    }

    private fun onShowLessClicked(collapseButtonItem: ScheduleItem.CollapseButtonItem) {
        val updatedButtonItem = collapseButtonItem.copy(state = ScheduleItem.CollapseButtonItem.State.SHOW_MORE)
        val collapseButtonItemIndex = scheduleItems.indexOf(collapseButtonItem)
        scheduleItems[collapseButtonItemIndex] = updatedButtonItem

        val championshipItem = collapseButtonItem.parentChampionshipItem
        // Holds the visible position of the first match about to be hidden. The lookup happens
        // before that match's visibility changes in the same pass.
        var firstSectionItemHiddenIndex = 0
        var itemsToRemove = 0
        scheduleItems.filter { (it as? ScheduleItem.MatchItem)?.parentChampionshipItem == championshipItem }
            .forEachIndexed { index, scheduleItem ->
                val matchItem = scheduleItem as? ScheduleItem.MatchItem ?: return@forEachIndexed
                // Only matches past the collapsed limit that are visible now count as removed, so
                // an already-collapsed section removes nothing.
                if (index >= collapseMaxItems) {
                    if (matchItem.isVisible) {
                        if (firstSectionItemHiddenIndex == 0) {
                            firstSectionItemHiddenIndex = visibleScheduleItems.indexOf(matchItem)
                        }
                        itemsToRemove++
                    }
                }
                // Visibility is set for every match in the section, which restores exactly the
                // collapsed layout that applyInitialCollapseState produces.
                matchItem.isVisible = index < collapseMaxItems
            }

        // Taken after hiding, so this is the new last visible match. It is rebound to drop its
        // divider, since the button now follows it.
        val lastMatchItemInListIndex = visibleScheduleItems.indexOfLast {
            (it as? ScheduleItem.MatchItem)?.parentChampionshipItem == championshipItem
        }

        // Example with max 2 and 5 matches: visible [H, M1..M5, B] removes 3 rows starting at 3,
        // leaving [H, M1, M2, B] with M2 at 2 rebound.
        notifyItemRangeRemoved(firstSectionItemHiddenIndex, itemsToRemove)
        notifyItemChanged(lastMatchItemInListIndex, PAYLOAD_NO_FLASH)
        notifyItemChanged(visibleScheduleItems.indexOf(updatedButtonItem), PAYLOAD_NO_FLASH)

        collapseButtonListener?.onShowLessClicked(championshipItem.championship)
    }

    inner class MatchViewHolder(view: View) : ScheduleItemViewHolder(view) {

        /**
         * Looked up lazily once per holder and reused on every rebind.
         */
        private val scheduleMatchView: ScheduleMatchView by lazy { itemView.findViewById<ScheduleMatchView>(R.id.schedule_match_view) }
        private val scheduleMatchDivider: View by lazy { itemView.findViewById<View>(R.id.schedule_match_divider) }

        override fun bind(item: ScheduleItem, isLastItemInSection: Boolean, isLastContentInSection: Boolean) {
            super.bind(item, isLastItemInSection, isLastContentInSection)

            // The divider separates a match only from another match. It is hidden before a header,
            // before the button and at the end of the list.
            if (!isLastItemInSection && !isLastContentInSection) {
                scheduleMatchDivider.visible()
            } else {
                scheduleMatchDivider.gone()
            }

            if (item is ScheduleItem.MatchItem) {
                val match = item.match

                // Holders are recycled, so every badge, score, listener and flag from the previous
                // match is reset before the new values are applied.
                clearView()
                scheduleMatchView.setSportName(match.sport.getPresentationName())
                scheduleMatchView.apply {
                    // The championship name appears only for DEFAULT types. Otherwise it is an
                    // empty string, and the round line is hidden when both parts are empty.
                    val championshipName = match.championship?.name?.takeIf { item.type.isDefault() } ?: ""
                    val roundString = match.round?.let { scheduleMatchView.context?.getString(R.string.schedule_date_round, it.toString()) } ?: ""

                    setChampionshipRound(championshipName, round = roundString)
                    showChampionshipRound(championshipName.isNotEmpty() || roundString.isNotEmpty())
                }
                // A missing start date or hour gives an empty label instead of null.
                scheduleMatchView.setMatchDateHour(
                    match.startDate?.convertDateLabel(scheduleMatchView.context, true, true)?.orEmpty().orEmpty(),
                    match.startHour?.convertTimeFormat().orEmpty()
                )
                scheduleMatchView.apply {
                    setHomeTeamName(match.homeTeam.popularName)
                    setHomeTeamId(match.homeTeam.id)
                    setHomeBadge(match.homeTeam.badge)
                    setAwayTeamName(match.awayTeam.popularName)
                    setAwayTeamId(match.awayTeam.id)
                    setAwayBadge(match.awayTeam.badge)
                }
                // Listeners capture this item, so the callbacks report the match now shown even
                // after the view is reused.
                setListeners(item, matchItemListener)

                when (match.matchStatus) {
                    Match.MatchStatus.PAST -> fillPastDetails(item)
                    Match.MatchStatus.NOW -> fillOngoingDetails(item)
                    // NONE is shown like FUTURE: date and hour, with no score.
                    Match.MatchStatus.FUTURE, Match.MatchStatus.NONE -> fillFutureDetails(item)
                }
            }
        }

        private fun setListeners(item: ScheduleItem.MatchItem, matchItemListener: MatchItemListener?) {
            scheduleMatchView.apply {
                onActionClick = { matchItemListener?.onItemClick(item) }
                onReminderCheckChanged = { isChecked ->
                    matchItemListener?.onItemReminderCheckChanged(item, isChecked)
                }
            }
        }

        /**
         * Finished match: shows the score when present, highlights the winner by id, and shows a
         * full-time status unless a broadcast status exists, in which case it shows the coverage
         * title.
         */
        private fun fillPastDetails(matchItem: ScheduleItem.MatchItem) = with(matchItem.match) {
            scoreBoard?.takeIf { it.isNotEmpty() }?.apply {
                fillScoreBoard(this)
            }
            winner?.apply {
                scheduleMatchView.setWinnerOnMatch(id)
            }

            // A null transmission and a null status both lead to the full-time label.
            if (transmission?.broadcastStatus == null) scheduleMatchView.showMatchStatusFullTime(true)
            else scheduleMatchView.showCoverageTitle(true)

            if (matchItem.type.isDateTime()) scheduleMatchView.showMatchDate(true)
            scheduleMatchView.showMatchPeriod(false)
        }

        /**
         * Live match: a REAL_TIME or LIVE broadcast gets its badge and period text. Any other
         * status falls back to the date and hour, as for a future match.
         */
        private fun fillOngoingDetails(matchItem: ScheduleItem.MatchItem) = with(matchItem.match) {
            when (transmission?.broadcastStatus) {
                BroadcastStatus.REAL_TIME -> {
                    scheduleMatchView.showTRBadge(true)
                    fillPeriodText(period = transmission?.period)
                }
                BroadcastStatus.LIVE -> {
                    scheduleMatchView.showLiveBadge(true)
                    fillPeriodText(period = transmission?.period)
                }
                else -> {
                    if (matchItem.type.isDateTime()) scheduleMatchView.showMatchDate(true)
                    scheduleMatchView.showMatchHour(true)
                }
            }

            scoreBoard?.takeIf { it.isNotEmpty() }?.apply {
                fillScoreBoard(this)
            }
        }

        /**
         * Upcoming match: date (for date-time types) and hour are shown, with no period or score.
         */
        private fun fillFutureDetails(matchItem: ScheduleItem.MatchItem) = with(matchItem.match) {
            if (matchItem.type.isDateTime()) scheduleMatchView.showMatchDate(true)
            scheduleMatchView.showMatchHour(true)
            scheduleMatchView.showMatchPeriod(false)
            scheduleMatchView.showScore(false)
            // The reminder toggle is offered only when a start hour is known, and it is preset
            // from the match's scheduledNotification value.
            startHour?.apply {
                scheduleMatchView.setNotificationAvailable(isAvailable = true)
                scheduleMatchView.setNotificationCheck(isChecked = scheduledNotification)
            }
        }

        /**
         * Null home or away scores show as empty text, not as 0.
         */
        private fun fillScoreBoard(scoreBoard: Scoreboard) {
            scheduleMatchView.apply {
                setHomeTeamScore(scoreBoard.home?.toString().orEmpty())
                setAwayTeamScore(scoreBoard.away?.toString().orEmpty())
                showScore(true)

                scoreBoard.penalty?.apply {
                    val homePenaltyScore = this.home ?: 0
                    val awayPenaltyScore = this.away ?: 0

                    // Penalties appear only when at least one goal was scored in them. Nulls count
                    // as 0, so home 4 and away 3 sums to 7 and is shown, while 0 and 0 or null and
                    // null keep them hidden.
                    if (homePenaltyScore + awayPenaltyScore > 0) {
                        setHomeTeamPenaltyScore(penaltyScore = homePenaltyScore.toString())
                        setAwayTeamPenaltyScore(penaltyScore = awayPenaltyScore.toString())
                        // The scoreboard is moved here to make room for the penalty scores;
                        // clearView undoes this with resetScoreBoardPosition.
                        changeScoreBoardPosition()
                        showPenaltyScore(true)
                    }
                }
            }
        }

        private fun fillPeriodText(period: Period?) {
            // A null period or a null period id hides the period label.
            period?.id?.apply {
                scheduleMatchView.setMatchPeriod(periodId = this)
                scheduleMatchView.showMatchPeriod(true)
            } ?: run {
                scheduleMatchView.showMatchPeriod(false)
            }
        }

        /**
         * Also clears both click callbacks, so a recycled view never reports the match it showed
         * before.
         */
        private fun clearView() {
            scheduleMatchView.apply {
                onActionClick = null
                onReminderCheckChanged = null

                resetWinnerOnMatch()
                showLiveBadge(false)
                showTRBadge(false)
                showMatchDate(false)
                showMatchHour(false)
                showMatchPeriod(false)
                showCoverageTitle(false)
                showMatchStatusFullTime(false)
                showScore(false)
                showPenaltyScore(false)
                showChampionshipRound(false)
                setNotificationAvailable(isAvailable = false)
                resetScoreBoardPosition()
            }
        }

        /**
         * The when has one branch because Sport has only SOCCER. A new enum constant would make
         * this fail to compile until a name is added.
         */
        private fun Sport.getPresentationName() = when (this) {
            Sport.SOCCER -> itemView.context.getString(R.string.schedule_sport_name_soccer)
        }

    }

    inner class ChampionshipHeaderViewHolder(view: View) : ScheduleItemViewHolder(view) {
        private val championshipHeader: ScheduleHeaderView by lazy { itemView.findViewById<ScheduleHeaderView>(R.id.schedule_championship_header) }

        /**
         * Headers set only the title and subtitle. The section-spacing margin still comes from the
         * base bind.
         */
        override fun bind(item: ScheduleItem, isLastItemInSection: Boolean, isLastContentInSection: Boolean) {
            super.bind(item, isLastItemInSection, isLastContentInSection)
            (item as? ScheduleItem.ChampionshipHeaderItem)?.apply {
                championshipHeader.setTitle(championship.name)
                // A non-null subtitle is shown even when it is empty; only null hides it.
                subtitle?.run {
                    championshipHeader.setSubtitle(this)
                    championshipHeader.showSubtitle()
                } ?: run {
                    championshipHeader.hideSubtitle()
                }
            }
        }
    }

    /**
     * Used for unknown view types. It is a bare View, so binding only adjusts its margins.
     */
    inner class EmptyViewHolder(context: Context) : ScheduleItemViewHolder(View(context))

    inner class CollapseButtonViewHolder(view: View) : ScheduleItemViewHolder(view) {
        private val actionTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.schedule_collapse_action_txt) }
        private val arrowImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.schedule_collapse_arrow_img) }

        override fun bind(item: ScheduleItem, isLastItemInSection: Boolean, isLastContentInSection: Boolean) {
            super.bind(item, isLastItemInSection, isLastContentInSection)
            (item as? ScheduleItem.CollapseButtonItem)?.apply {
                // SHOW_LESS means the section is expanded. The arrow turns 180 degrees, and a
                // click collapses it.
                when (state) {
                    ScheduleItem.CollapseButtonItem.State.SHOW_LESS -> {
                        actionTextView.text = itemView.context.getString(R.string.schedule_collapse_button_show_less)
                        arrowImageView.rotation = 180f
                        // The listener captures the bound item, which the handlers then find in
                        // scheduleItems by equality. Each toggle rebinds the button, so the
                        // captured item stays current.
                        itemView.setOnClickListener { onShowLessClicked(this) }
                    }
                    ScheduleItem.CollapseButtonItem.State.SHOW_MORE -> {
                        actionTextView.text = itemView.context.getString(R.string.schedule_collapse_button_show_more)
                        arrowImageView.rotation = 0f
                        itemView.setOnClickListener { onShowMoreClicked(this) }
                    }
                }
            }
        }
    }

    abstract inner class ScheduleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Sets the bottom margin to the section spacing for the last row of a section and to 0
         * otherwise. Because rows are recycled, the margin must be set on every bind.
         */
        open fun bind(item: ScheduleItem, isLastItemInSection: Boolean, isLastContentInSection: Boolean) {
            val marginBottom = if (isLastItemInSection) itemView.context.resources.getDimensionPixelSize(
                R.dimen.schedule_championship_section_spacing) else 0
            itemView.apply {
                // The left, top and right margins are copied from the current params, so only the
                // bottom margin changes. A view without margin params starts at 0.
                val params = ViewGroup.MarginLayoutParams(layoutParams)
                params.setMargins(
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    marginBottom
                )
                layoutParams = params
            }
        }
    }

    /**
     * Gets the match item itself, so a receiver can read its match and type.
     */
    interface MatchItemListener {
        fun onItemClick(item: ScheduleItem.MatchItem)
        fun onItemReminderCheckChanged(item: ScheduleItem.MatchItem, isChecked: Boolean)
    }

    /**
     * Called after the adapter has already updated its own list and notifications.
     */
    interface CollapseButtonListener {
        fun onShowMoreClicked(championship: Championship)
        fun onShowLessClicked(championship: Championship)
    }

    /**
     * isVisible is a base-class constructor property, not part of any data class, so equals,
     * hashCode and copy ignore it. Items stay equal across visibility changes, and copies start
     * visible again.
     */
    sealed class ScheduleItem(internal var isVisible: Boolean = true) {
        /**
         * parentChampionshipItem links a match to its section. Matches without one are never
         * collapsed.
         */
        data class MatchItem(val match: Match, val type: Type, val parentChampionshipItem: ChampionshipHeaderItem? = null) : ScheduleItem() {
            enum class Type {
                CHAMPIONSHIP_GROUP_DATE_TIME, CHAMPIONSHIP_GROUP_TIME_ONLY, DEFAULT_DATE_TIME, DEFAULT_TIME_ONLY;

                /**
                 * The DATE_TIME types also show the date label on past, ongoing and future rows.
                 * The TIME_ONLY types show just the hour.
                 */
                fun isDateTime() = this in arrayOf(
                        CHAMPIONSHIP_GROUP_DATE_TIME,
                        DEFAULT_DATE_TIME
                )

                fun isTimeOnly() = this in arrayOf(
                        CHAMPIONSHIP_GROUP_TIME_ONLY,
                        DEFAULT_TIME_ONLY
                )

                /**
                 * DEFAULT types print the championship name on each match row. CHAMPIONSHIP_GROUP
                 * types leave it to the section header.
                 */
                fun isDefault() = this in arrayOf(
                        DEFAULT_TIME_ONLY,
                        DEFAULT_DATE_TIME
                )

                fun isChampionshipGroup() = this in arrayOf(
                        CHAMPIONSHIP_GROUP_DATE_TIME,
                        CHAMPIONSHIP_GROUP_TIME_ONLY
                )
            }
        }
        data class ChampionshipHeaderItem(val championship: Championship, val subtitle: String? = null) : ScheduleItem()
        /**
         * parentChampionshipItem is required here, because the button is matched to its section
         * through it both when toggling and when state is kept across setListData.
         */
        data class CollapseButtonItem(val state: State, val parentChampionshipItem: ChampionshipHeaderItem) : ScheduleItem() {
            enum class State {
                SHOW_LESS, SHOW_MORE
            }
        }
    }
}
