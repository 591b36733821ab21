/*
 * Renders knockout brackets, one row per bracket, with the bracket name and up to two matches.
 * onCreateViewHolder inflates a bracket row, and onBindViewHolder passes the bracket at that
 * position to ViewHolder.bind. bind hides both match slots, then fills the first one or two
 * through bindMatch. bindMatch sets the team names, date, hour, score, shields, broadcast badge
 * and accessibility text for one match slot. It also wires the go-to-game button so that a tap
 * calls navigateToConfront with the transmission URL.
 */
package com.selvoro.confront.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.confront.R
import com.selvoro.confront.databinding.ItemListKnockoutPhaseBracketBinding
import com.selvoro.confront.databinding.ItemListKnockoutPhaseMatchBinding
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.convertDateTimeFormat
import com.selvoro.core.extensions.dayOfWeek

/**
 * A broadcast status id that counts the same as a missing status when deciding whether to show the
 * finished-match label.
 */
private const val CLOSED = "ENCERRADA"
private const val DATE_FORMAT_INPUT = "yyyy-MM-dd"
private const val DATE_FORMAT_OUTPUT = "dd/MM/yyyy"
private const val HOUR_FORMAT_INPUT = "HH:mm:ss"
private const val HOUR_FORMAT_OUTPUT = "HH:mm"
private const val LIVE = "LIVE"
private const val REAL_TIME = "REAL TIME"

class AdapterKnockoutPhase(
    private val classificationListBrackets: List<ConfrontClassification.Bracket>,
    private val navigateToConfront: (String) -> Unit
) : RecyclerView.Adapter<AdapterKnockoutPhase.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemListKnockoutPhaseBracketBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(brackets: ConfrontClassification.Bracket) {
            binding.itemTitleKnockoutPhase.text = brackets.name
            // Both slots are hidden first because rows are recycled. Without this, a bracket with
            // one match could still show the second match of a previous bracket.
            binding.firstMatch.containerMatch.isVisible = false
            binding.secondMatch.containerMatch.isVisible = false

            if (!brackets.matches.isNullOrEmpty()) {
                brackets.matches[0].let { match ->
                    bindMatch(match, binding.firstMatch)
                }

                // Only the first two matches are shown; any further matches in the list are
                // ignored.
                if (brackets.matches.size > 1) {
                    brackets.matches[1].let { match ->
                        bindMatch(match, binding.secondMatch)
                    }
                }
            }

        }

        private fun bindMatch(
            match: ConfrontClassification.Match,
            binding: ItemListKnockoutPhaseMatchBinding
        ) {
            binding.containerMatch.isVisible = true
            binding.textHomeTeamNameKnockout.text = match.homeTeam?.popularName
            binding.textAwayTeamNameKnockout.text = match.awayTeam?.popularName

            // Each badge is reset before the when below, so a recycled view does not keep a badge
            // from an earlier match. The date and day show only when startDate exists, and the
            // hour only when startHour exists.
            binding.matchesStatus.isVisible = false
            binding.textLive.isVisible = false
            binding.textRealTime.isVisible = false
            binding.textDayOfWeek.isVisible = match.startDate != null
            binding.dateKnockout.isVisible = match.startDate != null
            binding.hourKnockout.isVisible = match.startHour != null

            val context = binding.root.context

            // LIVE and REAL TIME each show their own badge and keep the date and hour. Any other
            // id, including null, hides the weekday and hour but leaves the date visible.
            when (match.transmission?.broadcastStatus?.id) {
                LIVE -> {
                    binding.textLive.isVisible = true
                    // The spoken description is built from the text the badge already displays.
                    binding.textLive.contentDescription =
                        context.getString(
                            R.string.confront_accessibility_live_badge,
                            binding.textLive.text
                        )
                }

                REAL_TIME -> {
                    binding.textRealTime.isVisible = true
                    binding.textRealTime.contentDescription =
                        context.getString(
                            R.string.confront_accessibility_live_badge,
                            binding.textRealTime.text
                        )
                }

                else -> {
                    binding.textDayOfWeek.isVisible = false
                    binding.hourKnockout.isVisible = false

                    // The status label appears only when moment is PAST and the broadcast status
                    // is either absent or ENCERRADA.
                    if (match.moment?.name == "PAST" &&
                        (match.transmission?.broadcastStatus?.id == null || match.transmission?.broadcastStatus?.id == CLOSED)
                    ) {
                        binding.matchesStatus.isVisible = true
                    }
                }
            }

            // Rewrites the year-month-day string in day/month/year order. The short weekday name
            // loses any trailing period.
            match.startDate?.let {
                binding.dateKnockout.text = it.convertDateTimeFormat(
                    DATE_FORMAT_INPUT,
                    DATE_FORMAT_OUTPUT
                )
                binding.textDayOfWeek.text =
                    it.dayOfWeek(true).removeSuffix(".")
            }

            // The input pattern uses 24-hour "HH", as does the output. For example,
            // "08:30:00" becomes "08:30".
            match.startHour?.let {
                binding.hourKnockout.text = it.convertDateTimeFormat(
                    HOUR_FORMAT_INPUT,
                    HOUR_FORMAT_OUTPUT
                )
            }

            // Scores show only when the scoreboard reports itself non-empty. Otherwise both texts
            // are cleared, so the scoreboard description below receives empty goal strings.
            if (match.scoreboard?.isNotEmpty() == true) {
                binding.homeTeamGoalsKnockout.text = match.scoreboard?.home.toString()
                binding.awayTeamGoalsKnockout.text = match.scoreboard?.away.toString()
                binding.homeTeamGoalsKnockout.isVisible = true
                binding.awayTeamGoalsKnockout.isVisible = true
            } else {
                binding.homeTeamGoalsKnockout.text = ""
                binding.awayTeamGoalsKnockout.text = ""
                binding.homeTeamGoalsKnockout.isVisible = false
                binding.awayTeamGoalsKnockout.isVisible = false
            }

            // Each shield is loaded from its team's badgePng, with the shield placeholder passed
            // in. Its description uses the team name, or an empty string when the team is null.
            binding.imgAwayTeamShieldKnockout.renderPng(
                match.awayTeam?.badgePng,
                placeHolderId = com.selvoro.core.R.drawable.ic_shield_placeholder
            )
            binding.imgAwayTeamShieldKnockout.contentDescription =
                context.getString(
                    R.string.confront_accessibility_away_badge,
                    match.awayTeam?.popularName.orEmpty()
                )

            binding.imgHomeTeamShieldKnockout.renderPng(
                match.homeTeam?.badgePng,
                placeHolderId = com.selvoro.core.R.drawable.ic_shield_placeholder
            )
            binding.imgHomeTeamShieldKnockout.contentDescription =
                context.getString(
                    R.string.confront_accessibility_home_badge,
                    match.homeTeam?.popularName.orEmpty()
                )


            // The click listener is set only when a URL exists. Without a URL the button is
            // hidden, but a listener attached by an earlier bind of this view stays in place.
            match.transmission?.url?.let { url ->
                binding.goToTheGame.setOnClickListener {
                    navigateToConfront(url)
                }
                binding.goToTheGame.isVisible = true
            } ?: run { binding.goToTheGame.isVisible = false }

            // This reads the goal counts back from the views, so it must run after the scoreboard
            // step above.
            binding.containerMatch.contentDescription = context.getString(
                R.string.confront_accessibility_scoreboard,
                match.homeTeam?.popularName.orEmpty(),
                binding.homeTeamGoalsKnockout.text.toString(),
                match.awayTeam?.popularName.orEmpty(),
                binding.awayTeamGoalsKnockout.text.toString()
            )
        }
    }

    override fun getItemCount() = classificationListBrackets.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rebinds the whole bracket, including both match slots, for this position.
        holder.bind(classificationListBrackets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemListKnockoutPhaseBracketBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
