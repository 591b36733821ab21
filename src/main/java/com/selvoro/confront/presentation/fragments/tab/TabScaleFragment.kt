/*
 * Shows the line-ups, benches, coaches, referees, stadium and an ad banner for a match held in a
 * shared LiveData. onViewCreated binds the view, attaches the five recycler adapters, draws the
 * current value at once and then observes for later updates. Both paths go through setupViews.
 * setupViews shows the scale container only when squads exist and otherwise shows the no-scale
 * placeholder. updateRecyclers pushes the player and assistant lists into the adapters. The ad
 * banner is set up on every render, whether or not squads are present.
 */
package com.selvoro.confront.presentation.fragments.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTabScaleBinding
import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.presentation.adapters.AdapterScaleAssistants
import com.selvoro.confront.presentation.adapters.AdapterScaleBench
import com.selvoro.confront.presentation.adapters.AdapterScaleLineUp
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.renderPng
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.manager.GloboIdManager
import com.dortavik.commercial.Commercial

/**
 * Tab that shows the line-ups, referees and stadium of a match
 * @param confrontLiveData an [LiveData] with the match data
 */
internal class TabScaleFragment(private val confrontLiveData: LiveData<ConfrontLiveEvent>) : Fragment(R.layout.fragment_tab_scale) {
    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException, so every method that uses it must run after binding.
     */
    private lateinit var binding: FragmentTabScaleBinding

    /**
     * Adapters are created with the fragment, not with its view. Home and away use separate
     * instances of the same adapter class, so each side keeps its own list.
     */
    private val adapterAssistants = AdapterScaleAssistants()
    private val adapterLineUpHomePlayers = AdapterScaleLineUp()
    private val adapterLineUpAwayPlayers = AdapterScaleLineUp()
    private val adapterBenchHomePlayers = AdapterScaleBench()
    private val adapterBenchAwayPlayers = AdapterScaleBench()

    /*
        FUNCTIONS
     */

    /**
     * To initialize recyclers and adapters
     */
    private fun initRecyclers() {
        // Assistants
        binding.recyclerViewTabScaleAssistants.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two recyclers. Adapters are attached once here, and later data arrives
        // through updateList on the same instances.
        binding.recyclerViewTabScaleAssistants.adapter = adapterAssistants

        // Home players line up
        binding.recyclerViewTabScaleHome.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerViewTabScaleHome.adapter = adapterLineUpHomePlayers

        // Away players line up
        binding.recyclerViewTabScaleAway.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerViewTabScaleAway.adapter = adapterLineUpAwayPlayers

        // Home players reserves
        binding.recyclerViewTabScaleReservesHome.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerViewTabScaleReservesHome.adapter = adapterBenchHomePlayers

        // Away players reserves
        binding.recyclerViewTabScaleReservesAway.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerViewTabScaleReservesAway.adapter = adapterBenchAwayPlayers
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A new
        // observer also receives the latest value when it becomes active, so setupViews can run
        // again with the value already drawn in onViewCreated.
        confrontLiveData.observe(viewLifecycleOwner, Observer {
            setupViews(it)
        })
    }

    private fun setupAdvertising(advertisingData: AdvertisingData) {
        // Without an attached context the banner is not set up at all.
        context?.let {
            val globoIdUser = GloboIdManager.getGloboIdUser(it)
            // When no user is logged in, an empty user id is passed to the ad factory.
            val userId = globoIdUser?.globoID ?: ""

            // The position entry is written into the custom data map before the map goes to the
            // banner; repeated renders overwrite the same key rather than adding new ones.
            advertisingData.adCustomData[KEY_TVG_POS] = VALUE_TVG_POS

            binding.adBanner.setupAdvertising(
                advertisingData.adAccountID,
                advertisingData.adUnit,
                advertisingData.adCustomData,
                Commercial.createStandardAdFactory(it, userId)
            )
        }
    }

    /**
     * function to set the initial data
     * @param confrontLiveEvent all data of Confront, Classification and VideoTab
     */
    private fun setupViews(confrontLiveEvent: ConfrontLiveEvent) {
        val match = confrontLiveEvent.match

        // A null squads value decides the whole tab: the header, the referees and the lists are
        // skipped, and the placeholder is shown instead.
        if (match.squads != null) {
            with(match) {
                // Badges
                if (home.badgePng.isNotEmpty() && home.badgePng.endsWith(".png")) {
                    binding.imgBadgeHome.renderPng(home.badgePng)
                }

                // The accessibility description is set even when no badge image was drawn.
                binding.imgBadgeHome.contentDescription = getString(
                        R.string.confront_accessibility_home_badge,
                        home.popularName
                )

                if (away.badgePng.isNotEmpty() && away.badgePng.endsWith(".png")) {
                    binding.imgBadgeAway.renderPng(away.badgePng)
                }

                binding.imgBadgeAway.contentDescription = getString(
                        R.string.confront_accessibility_away_badge,
                        away.popularName
                )

                // Teams initials
                binding.txtTeamNameHome.text = match.home.abbreviation
                binding.txtTeamNameAway.text = match.away.abbreviation

                // Inside this block, homeTeam and awayTeam resolve against the squads object; a
                // missing coach shows as empty text.
                with(match.squads!!) {
                    // Coach
                    binding.txtNameCoachHome.text = homeTeam.coach?.popularName.orEmpty()
                    binding.txtNameCoachAway.text = awayTeam.coach?.popularName.orEmpty()

                    // Match scheme
                    binding.txtTacticalSchemeHome.text = match.squads?.homeTeam?.formation
                    binding.txtTacticalSchemeAway.text = match.squads?.awayTeam?.formation

                    // The referee row appears only when a main referee exists. The fourth referee
                    // needs both referees, so a fourth referee without a main referee is not
                    // shown.
                    if (match.referees.referee != null) {
                        binding.lblReferee.visibility = View.VISIBLE
                        binding.txtReferee.visibility = View.VISIBLE

                        // Referee
                        binding.txtReferee.text = match.referees.referee?.popularName

                        // Fourth referee
                        if (match.referees.fourthReferee != null) {
                            binding.lblFourthReferee.visibility = View.VISIBLE
                            binding.txtFourthReferee.visibility = View.VISIBLE
                            binding.txtFourthReferee.text = match.referees.fourthReferee?.popularName
                        }
                    }
                }

                // Stadium
                binding.txtStadium.text = match.location.popularName
            }

            // Lists are refreshed after the header, and only in the branch where squads exist.
            updateRecyclers(confrontLiveEvent)

            binding.containerTabScale.visible()
            binding.includeViewNoScale.root.gone()
        } else {
            binding.containerTabScale.gone()

            binding.includeViewNoScale.root.visible()
        }
        // Runs outside the squads check, so the banner appears on the placeholder view too.
        setupAdvertising(confrontLiveEvent.getAdvertisingData())
    }

    /**
     * function to update the recyclers
     * @param confrontLiveEvent all data of Confront, Classification and VideoTab
     */
    private fun updateRecyclers(confrontLiveEvent: ConfrontLiveEvent) {
        // Checks squads again on its own, so a call with no squads leaves every list unchanged.
        confrontLiveEvent.match.squads?.let { squads ->
            val assistants = confrontLiveEvent.match.referees.assistants
            // Only a null assistants value hides the recycler; an empty list keeps it visible with
            // no rows.
            if (assistants != null) {
                binding.recyclerViewTabScaleAssistants.visibility = View.VISIBLE
                adapterAssistants.updateList(assistants)
            } else {
                binding.recyclerViewTabScaleAssistants.visibility = View.GONE
            }

            // One scouts lookup is shared by all four player adapters, line-ups and benches alike.
            val athletesScouts = confrontLiveEvent.compiledData.getAthletesScouts()

            // Players
            adapterLineUpHomePlayers.updateList(squads.homeTeam.lineUp, athletesScouts)
            adapterLineUpAwayPlayers.updateList(squads.awayTeam.lineUp, athletesScouts)

            // Bench
            adapterBenchHomePlayers.updateList(squads.homeTeam.bench, athletesScouts)
            adapterBenchAwayPlayers.updateList(squads.awayTeam.bench, athletesScouts)
        }
    }

    /*
        OVERRIDE
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Fragment constructor's layout id has already inflated the view, so binding only
        // attaches to it.
        binding = FragmentTabScaleBinding.bind(view)

        initRecyclers()

        // Draws whatever value already exists at once, instead of waiting for the observer; a null
        // value draws nothing until an update arrives.
        confrontLiveData.value?.let {
            setupViews(it)
        }

        // Registered after binding and recycler setup, because the first delivery calls
        // setupViews, which needs both.
        setObservers()
    }

    companion object {
        /**
         * The LiveData goes straight to the constructor, and nothing is placed in the arguments
         * Bundle.
         */
        fun newInstance(confrontLiveData: LiveData<ConfrontLiveEvent>): TabScaleFragment {
            return TabScaleFragment(confrontLiveData)
        }

        /**
         * Key and value written into the ad custom data by setupAdvertising on each render.
         */
        private const val KEY_TVG_POS = "tvg_pos"
        private const val VALUE_TVG_POS = "HOME2_M"
    }
}
