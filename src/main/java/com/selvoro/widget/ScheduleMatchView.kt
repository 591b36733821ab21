/*
 * A match card view that inflates its layout, binds every child view once, and gives the caller
 * setters and show/hide toggles for each part: sport, date and hour, period, teams, scores,
 * penalty scores, reminder and championship round. Taps on the card and on the reminder checkbox
 * go through one private handler, which passes them on to the two public callbacks. The team ids
 * stored by the id setters are read only by setWinnerOnMatch, so they must be set before it is
 * called. The score text views can be re-anchored between two guidelines by rebuilding the card's
 * constraints at runtime.
 */
package com.selvoro.widget

import com.selvoro.ge.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.renderPng
import com.selvoro.baseviews.extensions.renderSvg
import com.selvoro.baseviews.extensions.visible
import com.selvoro.domain.entity.PeriodId

class ScheduleMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Both ids start at 0, so calling setWinnerOnMatch(0) before any id is set matches the home
     * team.
     */
    private var homeTeamId: Int = 0
    private var awayTeamId: Int = 0

    companion object {
        /**
         * Joins the date to the hour, and joins the non-empty championship, stage and round parts.
         */
        private const val INFO_SEPARATOR = "  •  "
        /**
         * Compared against the lowercased URL, so a URL ending in ".SVG" or ".Png" also matches.
         */
        private const val IMAGE_EXT_SVG = ".svg"
        private const val IMAGE_EXT_PNG = ".png"
    }

    private lateinit var matchCtn: ConstraintLayout
    private lateinit var txtSportName: TextView
    private lateinit var badgeLiveStatus: TextView
    private lateinit var txtMatchStatus: TextView
    private lateinit var txtMatchCoverageTitle: TextView
    private lateinit var txtDate: TextView
    private lateinit var txtHour: TextView
    private lateinit var txtPeriod: TextView
    private lateinit var badgeTRStatus: TextView

    private lateinit var badgeHomeTeam: ImageView
    private lateinit var txtHomeTeamName: TextView
    private lateinit var txtHomeTeamScore: TextView
    private lateinit var txtHomeTeamPenaltyScore: TextView
    private lateinit var iconHomeWinner: ImageView

    private lateinit var badgeAwayTeam: ImageView
    private lateinit var txtAwayTeamName: TextView
    private lateinit var txtAwayTeamScore: TextView
    private lateinit var txtAwayTeamPenaltyScore: TextView
    private lateinit var iconAwayWinner: ImageView

    private lateinit var scoreRegularCtn: Group
    private lateinit var scorePenaltyCtn: Group

    private lateinit var cbMatchReminder: CheckBox
    private lateinit var iconMatchReminder: ImageView
    private lateinit var matchReminderNotificationCtn: Group

    private lateinit var championshipRoundTitle: TextView

    private lateinit var matchFooterCtn: ConstraintLayout
    private lateinit var guideScoreLeft: Guideline
    private lateinit var guideScoreRight: Guideline

    /**
     * Called only when the card container itself is clicked; if it is null, the click does
     * nothing.
     */
    var onActionClick: (() -> Unit)? = null
    /**
     * Fired only on a user tap on the checkbox, with its new state; setNotificationCheck changes
     * the box without calling this.
     */
    var onReminderCheckChanged: ((Boolean) -> Unit)? = null

    init {
        // Must run before the findViewById lookups below, because those views exist only after the
        // layout is inflated into this view.
        inflate(context, R.layout.schedule_match_view, this)

        matchCtn = findViewById(R.id.schedule_match_ctn)

        txtSportName = findViewById(R.id.schedule_match_txt_sport_name)
        badgeLiveStatus = findViewById(R.id.schedule_match_txt_live_badge)
        txtMatchStatus = findViewById(R.id.schedule_match_txt_status)
        txtMatchCoverageTitle = findViewById(R.id.schedule_match_txt_coverage_title)
        txtDate = findViewById(R.id.schedule_match_txt_date)
        txtHour = findViewById(R.id.schedule_match_txt_hour)
        txtPeriod = findViewById(R.id.schedule_match_txt_period)
        badgeTRStatus = findViewById(R.id.schedule_match_txt_tr_badge)

        badgeHomeTeam = findViewById(R.id.schedule_match_img_home_team)
        txtHomeTeamName = findViewById(R.id.schedule_match_txt_home_team_name)
        txtHomeTeamScore = findViewById(R.id.schedule_match_txt_home_team_score)
        txtHomeTeamPenaltyScore = findViewById(R.id.schedule_match_txt_home_team_penalty_score)
        iconHomeWinner = findViewById(R.id.schedule_match_img_home_winner)

        badgeAwayTeam = findViewById(R.id.schedule_match_img_away_team)
        txtAwayTeamName = findViewById(R.id.schedule_match_txt_away_team_name)
        txtAwayTeamScore = findViewById(R.id.schedule_match_txt_away_team_score)
        txtAwayTeamPenaltyScore = findViewById(R.id.schedule_match_txt_away_team_penalty_score)
        iconAwayWinner = findViewById(R.id.schedule_match_img_away_winner)

        scoreRegularCtn = findViewById(R.id.schedule_match_group_score_regular)
        scorePenaltyCtn = findViewById(R.id.schedule_match_group_score_penalty)

        cbMatchReminder = findViewById(R.id.schedule_match_cb_reminder)
        iconMatchReminder = findViewById(R.id.schedule_match_img_reminder)
        matchReminderNotificationCtn = findViewById(R.id.schedule_match_group_reminder)

        championshipRoundTitle = findViewById(R.id.schedule_match_txt_championship_round)

        matchFooterCtn = findViewById(R.id.schedule_match_layout_footer)

        guideScoreLeft = findViewById(R.id.schedule_match_guide_scoreboard_left)
        guideScoreRight = findViewById(R.id.schedule_match_guide_scoreboard_right)

        // Both attributes are optional; getString returns null when one is missing, and the
        // TextView then shows nothing.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScheduleMatchView)
        txtSportName.text = typedArray.getString(R.styleable.ScheduleMatchView_sportName)
        championshipRoundTitle.text = typedArray.getString(R.styleable.ScheduleMatchView_championshipRound)

        cbMatchReminder.isClickable = true
        // The click listener handles user taps and notifies the caller. The checked-change
        // listener on the next line updates only the bell icon, on every change. On a tap the icon
        // is therefore set twice, with the same value.
        cbMatchReminder.setOnClickListener(::onViewClick)
        cbMatchReminder.setOnCheckedChangeListener { _, isChecked -> updateNotificationCheck(isChecked) }
        matchCtn.isClickable = true
        matchCtn.setOnClickListener(::onViewClick)

        // Recycled only after both attribute reads, because the TypedArray must not be read after
        // recycle.
        typedArray.recycle()
    }

    fun setSportName(sportName: String) {
        txtSportName.text = sportName
    }

    fun showLiveBadge(showLiveBadge: Boolean) {
        if (showLiveBadge) badgeLiveStatus.visible()
        else badgeLiveStatus.gone()
    }

    fun showMatchDate(isShown: Boolean) {
        if (isShown) txtDate.visible()
        else txtDate.gone()
    }

    fun showMatchHour(isShown: Boolean) {
        if (isShown) txtHour.visible()
        else txtHour.gone()
    }

    /**
     * The separator is appended to the date only when both parts are present. For example, "12/05"
     * and "16:00" give a date text of "12/05  •  " and an hour text of "16:00". With only "12/05",
     * the date text has no separator.
     */
    fun setMatchDateHour(date: String = "", hour: String = "") {
        val separator = if (date.isNotEmpty() && hour.isNotEmpty()) INFO_SEPARATOR else null
        txtDate.text = "$date${separator.orEmpty()}"
        txtHour.text = hour
    }

    fun showMatchPeriod(showPeriod: Boolean) {
        if (showPeriod) txtPeriod.visible()
        else txtPeriod.gone()
    }

    /**
     * A PeriodId with no mapping here yields null, and the previous period text is then kept
     * rather than cleared.
     */
    fun setMatchPeriod(periodId: PeriodId) {
        val period = when (periodId) {
            PeriodId.PRE_JOGO -> R.string.schedule_match_period_pre_game
            PeriodId.FIM_DE_JOGO -> R.string.schedule_match_period_end_game
            PeriodId.POS_JOGO -> R.string.schedule_match_period_after_game
            PeriodId.PRIMEIRO_TEMPO -> R.string.schedule_match_period_first_period
            PeriodId.SEGUNDO_TEMPO -> R.string.schedule_match_period_second_period
            PeriodId.INTERVALO -> R.string.schedule_match_period_interval
            PeriodId.AGUARDANDO_PRORROGACAO -> R.string.schedule_match_period_awaiting_extra_time
            PeriodId.PRIMEIRO_TEMPO_PRORROGACAO -> R.string.schedule_match_period_first_extra_time
            PeriodId.SEGUNDO_TEMPO_PRORROGACAO -> R.string.schedule_match_period_second_extra_time
            PeriodId.INTERVALO_PRORROGACAO -> R.string.schedule_match_period_interval_extra_time
            PeriodId.AGUARDANDO_PENALIDADES -> R.string.schedule_match_period_awaiting_penalties
            PeriodId.PENALIDADES -> R.string.schedule_match_period_penalties
            else -> null
        }?.let { context.getString(it) }

        if (period != null) txtPeriod.text = period
    }

    fun showMatchStatusFullTime(showStatus: Boolean) {
        if (showStatus) txtMatchStatus.visible()
        else txtMatchStatus.gone()
    }

    fun showCoverageTitle(showCoverage: Boolean) {
        if (showCoverage) txtMatchCoverageTitle.visible()
        else txtMatchCoverageTitle.gone()
    }

    fun showTRBadge(showTRBadge: Boolean) {
        if (showTRBadge) badgeTRStatus.visible()
        else badgeTRStatus.gone()
    }

    /**
     * Only URLs ending in .svg or .png are rendered. Any other URL, including one with a query
     * string after the extension, leaves the current image in place.
     */
    fun setHomeBadge(badgeUrl: String) {
        when {
            badgeUrl.lowercase().endsWith(IMAGE_EXT_SVG) ->
                badgeHomeTeam.renderSvg(badgeUrl)
            badgeUrl.lowercase().endsWith(IMAGE_EXT_PNG) ->
                badgeHomeTeam.renderPng(badgeUrl)
        }
    }

    fun setHomeTeamName(homeTeamName: String) {
        txtHomeTeamName.text = homeTeamName
    }

    fun setHomeTeamScore(score: String) {
        txtHomeTeamScore.text = score
    }

    fun setHomeTeamPenaltyScore(penaltyScore: String) {
        // The resource string is used as a format pattern, with penaltyScore substituted into it
        // under the default locale.
        txtHomeTeamPenaltyScore.text = String.format(context.getString(R.string.schedule_match_penalty_format), penaltyScore)
    }

    fun setAwayBadge(badgeUrl: String) {
        when {
            badgeUrl.lowercase().endsWith(IMAGE_EXT_SVG) ->
                badgeAwayTeam.renderSvg(badgeUrl)
            badgeUrl.lowercase().endsWith(IMAGE_EXT_PNG) ->
                badgeAwayTeam.renderPng(badgeUrl)
        }
    }

    fun setAwayTeamName(awayTeamName: String) {
        txtAwayTeamName.text = awayTeamName
    }

    fun setAwayTeamScore(score: String) {
        txtAwayTeamScore.text = score
    }

    fun setAwayTeamPenaltyScore(penaltyScore: String) {
        txtAwayTeamPenaltyScore.text = String.format(context.getString(R.string.schedule_match_penalty_format), penaltyScore)
    }

    /**
     * Toggles the whole regular-score group. The penalty group has its own toggle and is not
     * affected by this one.
     */
    fun showScore(showScore: Boolean) {
        if (showScore) scoreRegularCtn.visible()
        else scoreRegularCtn.gone()
    }

    fun showPenaltyScore(showPenaltyScore: Boolean) {
        if (showPenaltyScore) scorePenaltyCtn.visible()
        else scorePenaltyCtn.gone()
    }

    fun setNotificationAvailable(isAvailable: Boolean) {
        if (isAvailable) matchReminderNotificationCtn.visible()
        else matchReminderNotificationCtn.gone()
    }

    /**
     * Setting isChecked fires the checked-change listener, so the bell icon stays in step with the
     * new state.
     */
    fun setNotificationCheck(isChecked: Boolean) {
        cbMatchReminder.isChecked = isChecked
    }

    private fun updateNotificationCheck(isCheck: Boolean) {
        if (isCheck) iconMatchReminder.setImageResource(R.drawable.ic_bell_checked)
        else iconMatchReminder.setImageResource(R.drawable.ic_bell_unchecked)
    }

    /**
     * The text is built by formatChampionshipRound. For example, ("Cup", "", "Round 3") gives "Cup
     * •  Round 3".
     */
    fun setChampionshipRound(
        championshipName: String = "", stage: String = "", round: String = ""
    ) {
        championshipRoundTitle.text =
            formatChampionshipRound(championshipName, stage, round)
    }

    fun showChampionshipRound(show: Boolean) {
        if (show) championshipRoundTitle.visible()
        else championshipRoundTitle.gone()
    }

    fun setFooterVisibility(isVisible: Boolean) {
        if (isVisible) matchFooterCtn.visible()
        else matchFooterCtn.gone()
    }

    fun setHomeTeamId(teamId: Int) {
        homeTeamId = teamId
    }

    fun setAwayTeamId(teamId: Int) {
        awayTeamId = teamId
    }

    fun resetWinnerOnMatch() {
        iconHomeWinner.gone()
        iconAwayWinner.gone()
    }

    /**
     * Only ever shows an icon and never hides the other one, so call resetWinnerOnMatch first when
     * the winner changes. If both ids are equal, only home is marked. A teamId that matches
     * neither id changes nothing.
     */
    fun setWinnerOnMatch(teamId: Int) {
        if (teamId == homeTeamId) {
            iconHomeWinner.visible()
        } else if (teamId == awayTeamId) {
            iconAwayWinner.visible()
        }
    }

    private fun formatChampionshipRound(
        championship: String, stage: String = "", round: String = ""
    ): String {
        // Empty parts are dropped before joining, so no separator doubles up. If all three parts
        // are empty, the result is an empty string.
        return listOf(championship, stage, round).filter { it.isNotEmpty() }
            .joinToString(INFO_SEPARATOR)
    }

    /**
     * Shared by both click listeners; it tells them apart by comparing the clicked view with the
     * two bound views. The checkbox state has already toggled by the time this runs, so isChecked
     * is the new value.
     */
    private fun onViewClick(view: View) {
        if (view == cbMatchReminder) {
            val isChecked = cbMatchReminder.isChecked
            updateNotificationCheck(isChecked)
            onReminderCheckChanged?.invoke(isChecked)
        } else if (view == matchCtn) {
            onActionClick?.invoke()
        }
    }

    /**
     * Clones the card's current constraints, then anchors both score views' left edges to the
     * right side of guideScoreLeft, clearing their right anchors. The result is written back with
     * applyTo. resetScoreBoardPosition does the mirror image, so the two calls can alternate.
     */
    fun changeScoreBoardPosition() {
        ConstraintSet().run {
            clone(matchCtn)
            clear(txtHomeTeamScore.id, ConstraintSet.RIGHT)
            connect(txtHomeTeamScore.id, ConstraintSet.LEFT, guideScoreLeft.id, ConstraintSet.RIGHT, 0)
            clear(txtAwayTeamScore.id, ConstraintSet.RIGHT)
            connect(txtAwayTeamScore.id, ConstraintSet.LEFT, guideScoreLeft.id, ConstraintSet.RIGHT, 0)
            applyTo(matchCtn)
        }
    }

    /**
     * Clears the left anchors set by changeScoreBoardPosition and pins both score views' right
     * edges to the left side of guideScoreRight. Cloning from the live layout keeps all other
     * constraints as they are.
     */
    fun resetScoreBoardPosition() {
        ConstraintSet().run {
            clone(matchCtn)
            clear(txtHomeTeamScore.id, ConstraintSet.LEFT)
            connect(txtHomeTeamScore.id, ConstraintSet.RIGHT, guideScoreRight.id, ConstraintSet.LEFT, 0)
            clear(txtAwayTeamScore.id, ConstraintSet.LEFT)
            connect(txtAwayTeamScore.id, ConstraintSet.RIGHT, guideScoreRight.id, ConstraintSet.LEFT, 0)
            applyTo(matchCtn)
        }
    }
}
