/*
 * Builds the view for one timeline entry from a TrItem while a match is shown live. Each getView
 * call inflates a fresh binding and fills its RecyclerView with the item's draft blocks through a
 * GenericAdapter. It then sets the period label and minute, picks a layout by play type (important
 * move, goal, own goal, substitution, cards, penalty) and shows a player or team row. Athletes and
 * teams are looked up in the maps under item.sdeMatch.referencias by the ids in the item's detail
 * objects. The holder keeps no per-item state beyond the constructor arguments, and
 * resetDefaultLayout has to run before the play-type helpers so that they start from a known look.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvoro.confront.databinding.ItemTrDefaultMoveDuringBinding
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.model.ApiRawTrJogoSde
import com.selvoro.confront.model.CardType
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.presentation.adapters.binders.TrBackstagePhotoBinder
import com.selvoro.confront.presentation.adapters.binders.TrBackstageVideoBinder
import com.selvoro.confront.presentation.adapters.binders.TrTwitterBinder
import com.selvoro.confront.utils.ColorUtils
import com.selvoro.core.R
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.extensions.renderPng
import com.dortavik.multicontent.extension.toPx
import com.selvoro.draftjssdk.datatypeslocal.block.BackstagePhoto
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.draftadapter.GenericAdapter
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import logging.Logger
import listener.RowScopeContent

/**
 * Holds only collaborators. parent supplies the Context and the inflation parent, the image loader
 * and click callbacks are passed to the draft-block binders, and getAthletesScouts is called again
 * on every yellow-card render, so it must reflect the current scout list.
 */
class TrDefaultDuringViewHolder(
    private val parent: ViewGroup,
    private val imageLoader: ImageLoaderInterface,
    private val svgStrToBitmap: (String) -> Bitmap,
    private val urlClickedListener: (String, Boolean) -> Unit,
    private val videoClickedListener: RowScopeContent,
    private val getAthletesScouts: () -> List<AthletesScouts>?
) : TrDuringViewHolder.TrDuringChild() {

    companion object {

        // Constants Card Layout
        const val CARD_DURING_ELEVATION = 0.0f
        /**
         * Both card margins go through toPx before they are applied as layout margins in getView.
         */
        const val CARD_DURING_HORIZONTAL_MARGIN = 0
        const val CARD_DURING_VERTICAL_MARGIN = 8

        // Color constants
        const val DEFAULT_COLOR_IMPORTANT_MOVE = "#cccccc"

        // Time label constants
        const val LABEL_FIRST_TIME = " 1T"
        /**
         * Each period label except the penalty and interval ones starts with a space, and the text
         * is assigned as is.
         */
        const val LABEL_SECOND_TIME = " 2T"
        const val LABEL_FIRST_TIME_EXTENSION = " 1T (P)"
        const val LABEL_SECOND_TIME_EXTENSION = " 2T (P)"
        const val LABEL_PENALTYS = "Pênaltis"
        const val LABEL_INTERVAL_EXTENSION = "Int (P)"
    }

    /**
     * This overload takes an already resolved color int and applies it to the same five text views
     * as the String overload below, and resetDefaultLayout uses it for the default title color.
     */
    private fun changeTextsColor(binding: ItemTrDefaultMoveDuringBinding, color: Int) {
        binding.itemTrPeriod.setTextColor(color)
        binding.itemTrMoment.setTextColor(color)
        binding.txtNamePlayerOrTeam.setTextColor(color)
        binding.txtPlayerPosition.setTextColor(color)
        binding.itemTrTitle.setTextColor(color)
    }

    /**
     * This overload parses the string with Color.parseColor once per view, so the value must be a
     * color string that parseColor accepts; showGoalMove uses it for the luminosity-based text
     * color.
     */
    private fun changeTextsColor(binding: ItemTrDefaultMoveDuringBinding, colorTextByLuminosityBg: String) {
        binding.itemTrPeriod.setTextColor(Color.parseColor(colorTextByLuminosityBg))
        binding.itemTrMoment.setTextColor(Color.parseColor(colorTextByLuminosityBg))
        binding.txtNamePlayerOrTeam.setTextColor(Color.parseColor(colorTextByLuminosityBg))
        binding.txtPlayerPosition.setTextColor(Color.parseColor(colorTextByLuminosityBg))
        binding.itemTrTitle.setTextColor(Color.parseColor(colorTextByLuminosityBg))
    }

    /**
     * A new binding is inflated on every call, so no earlier state carries over; every visibility
     * the layout depends on is set explicitly below or in resetDefaultLayout.
     */
    override fun getView(item: TrItem): View {
        val binding = ItemTrDefaultMoveDuringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This flag is computed once and reused: it empties the body blocks, hides the title,
        // suppresses the player/team row and gates the lookups in showSubstitutionMove and
        // updateJogador.
        val isSubstitution = item.playType.id == PlayTypeId.SUBSTITUTION

        // color the moment according to the team's colors
        val teamColorPrimary: String? = item.sdeMatch?.referencias?.equipes?.get(item.teamDetails?.id)?.cores?.primaria
        // When the team or its primary color is missing, an empty string is passed instead of
        // null, and the result is only used by showGoalMove for GOAL items.
        val textColorByLuminosity = ColorUtils.getTextColorByLuminosityBg(teamColorPrimary ?: "")

        // contain the data of the athlete who played the item
        val player: ApiRawTrJogoSde.JogoSdeAtleta? = item.sdeMatch?.referencias?.atletas?.get(item.athleteDetails?.id)

        // Default draft binders come first, then TR-specific binders for backstage photos,
        // backstage videos and tweets are registered against their block classes.
        val adapter = GenericAdapter.GenericAdapterBuilder()
            .addDefaultDraftBinders(imageLoader, svgStrToBitmap, urlClickedListener, videoClickedListener)
            .addGenericBinder(TrBackstagePhotoBinder(imageLoader), BackstagePhoto::class.java)
            .addGenericBinder(TrBackstageVideoBinder(imageLoader, videoClickedListener), BackstageVideo::class.java)
            .addGenericBinder(TrTwitterBinder(), TwitterPost::class.java)
            .build()

        // disables recyclerView-item blink when updating view
        binding.itemTrRecycler.adapter = adapter;
        (binding.itemTrRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // while is a substitution view does not show the body text
        val items = if (isSubstitution) listOf() else item.draftBlocks ?: listOf()

        // filling adapter
        adapter.updateItems(items)

        // get the name of the current and reference time of the point of the recorded time line
        when (item.period.id) {
            // Only the first and second halves get a spoken contentDescription; the other periods
            // keep whatever the layout defines, and any period not listed falls back to the item's
            // own periodLabel.
            PeriodId.PRIMEIRO_TEMPO -> {
                binding.itemTrPeriod.text = LABEL_FIRST_TIME
                binding.itemTrPeriod.contentDescription = "primeiro tempo"
            }
            PeriodId.SEGUNDO_TEMPO -> {
                binding.itemTrPeriod.text = LABEL_SECOND_TIME
                binding.itemTrPeriod.contentDescription = "segundo tempo"
            }
            PeriodId.PRIMEIRO_TEMPO_PRORROGACAO -> binding.itemTrPeriod.text = LABEL_FIRST_TIME_EXTENSION
            PeriodId.SEGUNDO_TEMPO_PRORROGACAO -> binding.itemTrPeriod.text = LABEL_SECOND_TIME_EXTENSION
            PeriodId.PENALIDADES -> binding.itemTrPeriod.text = LABEL_PENALTYS
            PeriodId.INTERVALO_PRORROGACAO -> binding.itemTrPeriod.text = LABEL_INTERVAL_EXTENSION
            else -> binding.itemTrPeriod.text = item.periodLabel
        }

        // show moment
        binding.itemTrMoment.visibility = if (gameIsNotRunning(item)) View.GONE else {
            // Only the text before the first colon is kept and an apostrophe is appended, so
            // "23:45" becomes "23'"; a moment without a colon is shown whole.
            val moment = item.moment.split(":")
            binding.itemTrMoment.text = "${moment[0]}'"
            View.VISIBLE
        }

        // show title
        binding.itemTrTitle.visibility = if (item.title.isNullOrBlank() || isSubstitution) View.GONE else View.VISIBLE
        // The small top spacer is shown only when no athlete was found for the item.
        binding.itemTrTopMarginSmall.visibility = if (player != null) View.GONE else View.VISIBLE
        binding.itemTrTitle.text = item.title
        // The reset has to happen after the title setup and before the play-type branch, because
        // showGoalMove overrides the background and text colors that the reset sets; reversing the
        // order would erase the goal styling.
        resetDefaultLayout(binding)

        // change layout according to the play type
        if (item.playType.id == PlayTypeId.IMPORTANT) {
            binding.itemTrTypeImageImportantMove.visibility = View.VISIBLE
            // For important moves the icon is tinted with the team's primary color, or with the
            // default grey when the team has none.
            val drawable = AppCompatResources.getDrawable(parent.context, com.selvoro.confront.R.drawable.ic_move_type_important)
            if (drawable != null) {
                val wrapped = DrawableCompat.wrap(drawable)
                try {
                    // Color.parseColor throws IllegalArgumentException for a malformed color
                    // string; the catch logs it and falls back to the untinted drawable.
                    DrawableCompat.setTint(
                        wrapped,
                        Color.parseColor(teamColorPrimary ?: DEFAULT_COLOR_IMPORTANT_MOVE)
                    )
                    binding.itemTrTypeImageImportantMove.setImageDrawable(wrapped)
                } catch (e: Exception) {
                    Logger.logException(e)
                    binding.itemTrTypeImageImportantMove.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_important)
                }
            } else {
                binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_important)
            }
        } else {
            when (item.playType.id) {
                // Only GOAL receives the team color and luminosity text color; OWN_GOAL passes
                // null and an empty string, which showGoalMove ignores in its own-goal branch.
                PlayTypeId.GOAL -> showGoalMove(binding, teamColorPrimary, item.playType.id, textColorByLuminosity)
                PlayTypeId.OWN_GOAL -> showGoalMove(binding, null, item.playType.id, "")
                PlayTypeId.SUBSTITUTION -> showSubstitutionMove(binding, item, isSubstitution, player)
                // Yellow cards pass the moment and period so earlier yellows can be compared,
                // while red cards pass nulls because showCardMove reads them only for yellows.
                PlayTypeId.YELLOW_CARD -> showCardMove(
                    binding,
                    item.playType.id,
                    player?.atletaId,
                    item.moment,
                    item.period.id
                )
                PlayTypeId.RED_CARD -> showCardMove(binding, item.playType.id, player?.atletaId, null, null)
                // Any play type not matched here hides the generic type icon entirely (GONE, not
                // the INVISIBLE set by the reset).
                PlayTypeId.PENALTY -> showPenalties(binding, item.penaltyHasScored)
                else -> binding.itemTrMoveTypeIcon.visibility = View.GONE
            }
        }

        // show team
        val team: ApiRawTrJogoSde.JogoSdeEquipe? = item.sdeMatch?.referencias?.equipes?.get(item.teamDetails?.id)

        // There are three outcomes: player and team give a photo, badge and position; a team with
        // no player gives the badge alone with the team name; anything else, including every
        // substitution, hides the row and clears all three descriptions.
        binding.llPlayerAndTeam.visibility = if (player != null && team != null && !isSubstitution) {
            showPlayerAndTeam(binding, false)
            binding.txtNamePlayerOrTeam.text = player.nomePopular
            binding.txtPlayerPosition.text = player.posicao?.descricao
            binding.itemTrTeamImage.renderPng(team.escudos?.svg)
            binding.itemTrTeamImage.contentDescription = binding.root.context
                .getString(com.selvoro.confront.R.string.confront_accessibility_team_badge, team.nomePopular)
            // Only the player image gets a placeholder; the team badge is rendered from the svg
            // value, which may be null.
            if (player.fotos?.g != null) {
                binding.itemTrPlayerImage.renderPng(player.fotos.g, placeHolderId = com.selvoro.confront.R.drawable.placeholder_player)
            } else {
                binding.itemTrPlayerImage.renderPng(placeHolderId = com.selvoro.confront.R.drawable.placeholder_player)
            }
            binding.itemTrPlayerImage.contentDescription = binding.root.context
                .getString(com.selvoro.confront.R.string.confront_accessibility_player_photo, player.nomePopular)
            // In the player case the badge-only image is GONE, but it still gets a description.
            binding.itemTrTeamWithoutPlayerImagem.contentDescription = binding.root.context
                .getString(com.selvoro.confront.R.string.confront_accessibility_without_player)
            View.VISIBLE
        } else if (player == null && team != null && !isSubstitution) {
            showPlayerAndTeam(binding, true)
            binding.itemTrTeamWithoutPlayerImagem.renderPng(team.escudos?.svg)
            binding.itemTrTeamWithoutPlayerImagem.contentDescription = binding.root.context
                .getString(com.selvoro.confront.R.string.confront_accessibility_team_badge, team.nomePopular)
            binding.txtNamePlayerOrTeam.text = team.nomePopular
            // remove accessibility
            binding.itemTrPlayerImage.contentDescription = null
            binding.itemTrTeamImage.contentDescription = null

            View.VISIBLE
        } else {
            binding.itemTrPlayerImage.contentDescription = null
            binding.itemTrTeamImage.contentDescription = null
            binding.itemTrTeamWithoutPlayerImagem.contentDescription = null

            View.GONE
        }

        // Zero elevation and the compact margins are applied for every period except FIM_DE_JOGO;
        // for that period the card keeps the layout params and elevation from the XML.
        if (!isPostGame(item)) {
            binding.cvItemTrMove.maxCardElevation = CARD_DURING_ELEVATION
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                CARD_DURING_HORIZONTAL_MARGIN.toPx(),
                CARD_DURING_VERTICAL_MARGIN.toPx(),
                CARD_DURING_HORIZONTAL_MARGIN.toPx(),
                CARD_DURING_VERTICAL_MARGIN.toPx()
            )
            binding.cvItemTrMove.layoutParams = params
        }

        return binding.root
    }

    /**
     * The minute is hidden for every period other than the two halves and the two extra-time
     * halves, for example intervals, penalties and post-game.
     */
    private fun gameIsNotRunning(item: TrItem) =
        item.period.id != PeriodId.PRIMEIRO_TEMPO
                && item.period.id != PeriodId.SEGUNDO_TEMPO
                && item.period.id != PeriodId.PRIMEIRO_TEMPO_PRORROGACAO
                && item.period.id != PeriodId.SEGUNDO_TEMPO_PRORROGACAO

    private fun isPostGame(item: TrItem) = item.period.id == PeriodId.FIM_DE_JOGO

    /**
     * The type icons are made INVISIBLE rather than GONE so they keep their space, while the
     * substitution block and the goal ball are removed from layout; the background and text colors
     * return to the theme defaults.
     */
    private fun resetDefaultLayout(binding: ItemTrDefaultMoveDuringBinding) {
        binding.itemTrMoveTypeIcon.isInvisible = true
        binding.itemTrMoveTypeSubstitutionIcon.isInvisible = true
        with(binding.itemViewSubstitution) {
            clSubstitutionMove.isGone = true
        }
        binding.itemTrTypeImageImportantMove.isInvisible = true
        binding.ballGoal.isGone = true
        binding.cvItemTrMove.setCardBackgroundColor(
            ContextCompat.getColor(parent.context, R.color.tr_card_move_background_color)
        )
        changeTextsColor(binding, ContextCompat.getColor(parent.context, R.color.tr_card_move_text_title_color))
    }

    /**
     * For GOAL it shows the ball and the goal icon, tints the card with the team color and
     * recolors the texts; a bad color string is only logged, so the card keeps its default
     * background.
     */
    private fun showGoalMove(
        binding: ItemTrDefaultMoveDuringBinding,
        color: String?,
        typeMove: PlayTypeId,
        textColorByLuminosity: String
    ) {
        // change layout to goal ou ownGoal
        if (typeMove == PlayTypeId.GOAL) {
            binding.ballGoal.visibility = View.VISIBLE
            binding.itemTrMoveTypeIcon.visibility = View.VISIBLE
            binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_goal)
            if (color != null) {
                try {
                    binding.cvItemTrMove.setCardBackgroundColor(Color.parseColor(color))
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
            changeTextsColor(binding, textColorByLuminosity)
        } else {
            binding.itemTrMoveTypeIcon.visibility = View.VISIBLE
            binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_own_goal)
        }
    }

    /**
     * Both players are resolved from the same referencias athlete map, the reserve by
     * athleteReserveDetails.id; when athleteReserveDetails is null the reserve slot receives null.
     */
    private fun showSubstitutionMove(
        binding: ItemTrDefaultMoveDuringBinding,
        item: TrItem,
        isSubstitution: Boolean,
        player: ApiRawTrJogoSde.JogoSdeAtleta?
    ) {
        // show substitution layout
        binding.itemTrMoveTypeSubstitutionIcon.visibility = View.VISIBLE
        binding.itemTrMoveTypeSubstitutionIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_substitution)

        // look up the reserve athlete
        val reservePlayer = item.athleteReserveDetails?.let { reserve ->
            item.sdeMatch?.referencias?.atletas?.get(if (isSubstitution) reserve.id else null)
        }

        // The two updateJogador calls fill the two halves of the included substitution layout with
        // the same logic and differ only in the views and the player passed.
        with(binding.itemViewSubstitution) {
            // show who entered
            updateJogador(
                item,
                player,
                itemTrPlayerEnterGroup,
                itemTrPlayerEnterImage,
                itemTrPlayerEnterName,
                itemTrPlayerEnterPosition,
                itemTrPlayerEnterTeamImage,
                isSubstitution
            )

            // show who exited
            updateJogador(
                item,
                reservePlayer,
                itemTrPlayerOutGroup,
                itemTrPlayerOutImage,
                itemTrPlayerOutName,
                itemTrPlayerOutPosition,
                itemTrPlayerOutTeamImage,
                isSubstitution
            )

            clSubstitutionMove.isVisible = true
        }
    }

    /**
     * A penalty shows the goal icon when it was scored and the missed-goal icon otherwise.
     */
    private fun showPenalties(binding: ItemTrDefaultMoveDuringBinding, hasScored: Boolean) {
        // change layout to ball or crossbar
        binding.itemTrMoveTypeIcon.visibility = View.VISIBLE
        if (hasScored) {
            binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_goal)
        } else {
            binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_missed_goal)
        }
    }

    /**
     * For a yellow card it searches the scouts for an earlier yellow on the same athlete; if one
     * is found, the combined yellow-then-red icon is set and the method returns at once, so the
     * plain yellow icon set below is never applied.
     */
    private fun showCardMove(
        binding: ItemTrDefaultMoveDuringBinding,
        typeMove: PlayTypeId,
        currentPlayerAthleteId: Int?,
        currentMomentCard: String?,
        currentPeriodCard: PeriodId?
    ) {
        // change layout to yellow or red card
        binding.itemTrMoveTypeIcon.visibility = View.VISIBLE
        if (typeMove == PlayTypeId.YELLOW_CARD) {
            if (currentPlayerAthleteId != null) {
                // The scout entry at the exact same moment is excluded by the moment/label check,
                // so a card is not matched against itself, and checkIfPlayerAlreadyHasYellowCard
                // requires the scout card to come first in time.
                getAthletesScouts()?.forEach { player ->
                    if (currentPlayerAthleteId == player.playerAthleteId
                        && player.cardType == CardType.YELLOW
                        && (currentMomentCard != player.moment || currentPeriodCard?.name != player.playType.label)
                        && checkIfPlayerAlreadyHasYellowCard(
                            currentMomentCard.orEmpty(), currentPeriodCard, player.moment, transformApiRawTrLancePeriod(player.period.id)
                        )
                    ) {
                        binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_yellow_card_followed_by_red)
                        return
                    }
                }
                // When no scout matches, or the list is null or empty, the plain yellow icon is
                // used, as it is when the athlete id is unknown.
                binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_yellow_card)
            }else{
                binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_yellow_card)
            }
        } else {
            binding.itemTrMoveTypeIcon.setImageResource(com.selvoro.confront.R.drawable.ic_move_type_red_card)
        }
    }

    /**
     * Periods are compared by order first, with null counting as 0, so any card in a later period
     * wins regardless of minute; an earlier period returns false.
     */
    private fun checkIfPlayerAlreadyHasYellowCard(
        currentMomentCard: String,
        currentPeriodCard: PeriodId?,
        firstMomentCard: String,
        firstPeriodCard: PeriodId?
    ): Boolean {
        // currentPeriodCard is posterior to firstPeriodCard
        return if ((currentPeriodCard?.order ?: 0) > (firstPeriodCard?.order ?: 0)){
            true
        }else if ((currentPeriodCard?.order ?: 0) == (firstPeriodCard?.order ?: 0)){
            // compare firstPeriodCard and currentPeriodCard moment
            try {
                // Within the same period the minute and second parts are joined as text and
                // compared as integers, for example "50:12" gives 5012 against "12:30" giving
                // 1230, so true; a moment with no colon throws IndexOutOfBoundsException and gives
                // false.
                val curMoment = currentMomentCard.split(":")[0] + currentMomentCard.split(":")[1]
                val firstMoment = firstMomentCard.split(":")[0] + firstMomentCard.split(":")[1]
                return if (curMoment.toInt() > firstMoment.toInt()) {
                    // currentMomentCard is later than firstMomentCard
                    true
                } else {
                    // currentMomentCard is not later than firstMomentCard
                    false
                }
            } catch (e: IndexOutOfBoundsException) {
                return false
            }
        }else {
            false
        }
    }

    /**
     * With noPlayer the badge-only image is shown and the photo, small badge and position are
     * hidden; otherwise the reverse.
     */
    private fun showPlayerAndTeam(binding: ItemTrDefaultMoveDuringBinding, noPlayer: Boolean) {
        if (noPlayer) {
            binding.itemTrTeamWithoutPlayerImagem.visibility = View.VISIBLE
            binding.itemTrPlayerImage.visibility = View.GONE
            binding.itemTrTeamImage.visibility = View.GONE
            binding.txtPlayerPosition.visibility = View.GONE
        } else {
            binding.itemTrTeamWithoutPlayerImagem.visibility = View.GONE
            binding.itemTrPlayerImage.visibility = View.VISIBLE
            binding.itemTrTeamImage.visibility = View.VISIBLE
            binding.txtPlayerPosition.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the PeriodId whose name matches period.toString() for the listed names; any other
     * value maps to PRE_JOGO, which then takes part in the order comparison.
     */
    private fun transformApiRawTrLancePeriod(period: PeriodId): PeriodId {
        return when (period.toString()) {
            "PRIMEIRO_TEMPO" -> PeriodId.PRIMEIRO_TEMPO
            "SEGUNDO_TEMPO" -> PeriodId.SEGUNDO_TEMPO
            "INTERVALO" -> PeriodId.INTERVALO
            "AGUARDANDO_PRORROGACAO" -> PeriodId.AGUARDANDO_PRORROGACAO
            "PRORROGACAO" -> PeriodId.PRORROGACAO
            "PRIMEIRO_TEMPO_PRORROGACAO" -> PeriodId.PRIMEIRO_TEMPO_PRORROGACAO
            "SEGUNDO_TEMPO_PRORROGACAO" -> PeriodId.SEGUNDO_TEMPO_PRORROGACAO
            "INTERVALO_PRORROGACAO" -> PeriodId.INTERVALO_PRORROGACAO
            "PENALIDADES" -> PeriodId.PENALIDADES
            "AGUARDANDO_PENALIDADES" -> PeriodId.AGUARDANDO_PENALIDADES
            "POS_JOGO_AO_VIVO" -> PeriodId.POS_JOGO_AO_VIVO
            "POS_JOGO" -> PeriodId.POS_JOGO
            "FIM_DE_JOGO" -> PeriodId.FIM_DE_JOGO
            else -> PeriodId.PRE_JOGO
        }
    }

    /**
     * The parameters are named for the outgoing player, but the method fills whichever half it is
     * given. When a player exists for a substitution it loads the photo or a placeholder, the
     * badge of item.teamDetails (shared by both halves) and shows the group.
     */
    private fun updateJogador(
        item: TrItem,
        enteredPlayer: ApiRawTrJogoSde.JogoSdeAtleta?,
        groupPlayerOut: Group,
        imagePlayerOut: ImageView,
        namePlayerOut: TextView,
        posPlayerOut: TextView,
        imageTeamOut: ImageView,
        isSubstitution: Boolean
    ) {
        if (enteredPlayer != null && isSubstitution) {
            // When fotos exists, its g value is passed even if it is null, with the placeholder as
            // fallback.
            if(enteredPlayer.fotos!=null){
                imagePlayerOut.renderPng(enteredPlayer.fotos.g, placeHolderId = com.selvoro.confront.R.drawable.placeholder_player)
            }else{
                imagePlayerOut.renderPng(placeHolderId = com.selvoro.confront.R.drawable.placeholder_player)
            }
            imagePlayerOut.contentDescription = imagePlayerOut.context
                .getString(com.selvoro.confront.R.string.confront_accessibility_player_photo,
                    enteredPlayer.nomePopular)
            val enteredPlayerTeam: ApiRawTrJogoSde.JogoSdeEquipe? =
                item.sdeMatch?.referencias?.equipes?.get(item.teamDetails?.id)
            if(enteredPlayerTeam != null) {
                imageTeamOut.renderPng(enteredPlayerTeam.escudos?.svg)
                imageTeamOut.contentDescription = imageTeamOut.context
                    .getString(
                        com.selvoro.confront.R.string.confront_accessibility_team_badge,
                        enteredPlayerTeam.nomePopular
                    )
            }else{
                imageTeamOut.setImageDrawable(null)
                imageTeamOut.contentDescription = null
            }
            groupPlayerOut.isVisible = true
        } else {
            // Without a player, or outside a substitution, the placeholder is shown and the
            // description uses the name if known, else a generic player string, and the group is
            // hidden.
            imagePlayerOut.renderPng(placeHolderId = com.selvoro.confront.R.drawable.placeholder_player)
            imagePlayerOut.contentDescription = imagePlayerOut.context
                .getString(
                    com.selvoro.confront.R.string.confront_accessibility_player_photo,
                    enteredPlayer?.nomePopular ?: imagePlayerOut.context
                        .getString(com.selvoro.confront.R.string.confront_accessibility_generic_player)
                )
            imageTeamOut.contentDescription = null
            groupPlayerOut.isGone = true
        }
        // The name and position are written in both branches and become null when no player was
        // found.
        namePlayerOut.text = enteredPlayer?.nomePopular
        posPlayerOut.text = enteredPlayer?.posicao?.descricao
    }
}
