package com.selvoro.confront.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.confront.R
import com.selvoro.confront.databinding.ItemListPenaltiesBinding
import com.selvoro.confront.domain.entity.Team
import com.selvoro.confront.model.PenaltyType
import com.selvoro.confront.model.TrItem

/**
 * One row per round of the shoot-out: the home kick beside the away kick. Kicks are taken from
 * the penalty plays in the order they were listed and split by team. The five regular rounds are
 * always shown; sudden-death rounds appear as they are taken. The next kick glows, and kicks that
 * can no longer change the result once the shoot-out is decided are shown as dismissed.
 */
class PenaltiesAdapter(
    private val homeTeam: Team,
    private val awayTeam: Team,
    private val penalties: List<TrItem>,
    private val firstPenaltyTeamId: Int?,
    private val homePenaltyGoals: Int,
    private val awayPenaltyGoals: Int
) : RecyclerView.Adapter<PenaltiesAdapter.ViewHolder>() {

    private val homeKicks = penalties.filter { it.teamDetails?.id == homeTeam.id }
    private val awayKicks = penalties.filter { it.teamDetails?.id == awayTeam.id }

    private val rounds = maxOf(REGULAR_ROUNDS, homeKicks.size, awayKicks.size)

    /**
     * The team that kicks first kicks again whenever both have taken the same number of kicks.
     */
    private val nextIsHome: Boolean
        get() {
            val homeFirst = (firstPenaltyTeamId ?: homeTeam.id) == homeTeam.id
            return if (homeKicks.size == awayKicks.size) homeFirst else homeKicks.size < awayKicks.size
        }

    /**
     * Within the regular rounds the result is decided when one side cannot catch up even by
     * scoring every kick it has left.
     */
    private val isDecided: Boolean
        get() {
            if (homeKicks.size > REGULAR_ROUNDS || awayKicks.size > REGULAR_ROUNDS) {
                return homeKicks.size == awayKicks.size && homePenaltyGoals != awayPenaltyGoals
            }
            val homeLeft = REGULAR_ROUNDS - homeKicks.size
            val awayLeft = REGULAR_ROUNDS - awayKicks.size
            return homePenaltyGoals + homeLeft < awayPenaltyGoals || awayPenaltyGoals + awayLeft < homePenaltyGoals
        }

    private fun typeOf(kicks: List<TrItem>, round: Int, isHome: Boolean): PenaltyType {
        kicks.getOrNull(round)?.let { return if (it.penaltyHasScored) PenaltyType.GOAL else PenaltyType.MISSED }
        return when {
            isDecided -> PenaltyType.DISMISSED
            round == kicks.size && nextIsHome == isHome -> PenaltyType.GLOWING
            else -> PenaltyType.DEFAULT
        }
    }

    override fun getItemCount(): Int = rounds

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemListPenaltiesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(typeOf(homeKicks, position, true), typeOf(awayKicks, position, false))
    }

    class ViewHolder(private val binding: ItemListPenaltiesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(homeType: PenaltyType, awayType: PenaltyType) {
            show(binding.imgPenaltyHomeTeam, homeType)
            show(binding.imgPenaltyAwayTeam, awayType)
        }

        private fun show(image: ImageView, type: PenaltyType) {
            image.setImageResource(
                when (type) {
                    PenaltyType.GOAL -> R.drawable.ic_goal
                    PenaltyType.MISSED -> R.drawable.ic_missed_goal
                    else -> R.drawable.ic_default_penalty
                }
            )
            image.alpha = if (type == PenaltyType.DISMISSED) DISMISSED_ALPHA else 1f
            image.isActivated = type == PenaltyType.GLOWING
            image.contentDescription = image.context.getString(
                when (type) {
                    PenaltyType.GOAL -> R.string.confront_accessibility_penalty_goal
                    PenaltyType.MISSED -> R.string.confront_accessibility_penalty_missed
                    PenaltyType.DISMISSED -> R.string.confront_accessibility_penalty_dismissed
                    else -> R.string.confront_accessibility_penalty_default
                }
            )
        }
    }

    companion object {
        private const val REGULAR_ROUNDS = 5
        private const val DISMISSED_ALPHA = 0.3f
    }
}
