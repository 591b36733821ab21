/*
 * Renders a championship classification tab from two LiveData sources passed in by the caller: one
 * carries the classification, the other the live event that supplies ad data. On view creation it
 * binds the layout, draws the current classification at once, then observes both sources for the
 * life of the view. Each redraw first hides the header, caption and full-table link, then the
 * phase type decides which adapter fills the table and which of those parts come back. Clicks on
 * knockout brackets and on the full-table link lead to URLs through ClassificationViewModel.
 */
package com.selvoro.confront.presentation.fragments.tab

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTabClassificationBinding
import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.presentation.adapters.AdapterCaption
import com.selvoro.confront.presentation.adapters.AdapterChampionshipClassification
import com.selvoro.confront.presentation.adapters.AdapterClassificationGroupPhase
import com.selvoro.confront.presentation.adapters.AdapterKnockoutPhase
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.core.globoid.manager.GloboIdManager
import com.dortavik.commercial.Commercial
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ClassificationFragment(private val classificationLiveData: LiveData<ConfrontClassification>,
                                      private val confrontLiveEvent: LiveData<ConfrontLiveEvent>) : Fragment(R.layout.fragment_tab_classification) {

    /**
     * Set in onViewCreated; every setup method reads it, so none may run before that.
     */
    private lateinit var binding: FragmentTabClassificationBinding

    private val classificationViewModel: ClassificationViewModel by viewModel()

    companion object {
        private const val KEY_TVG_POS = "tvg_pos"
        // Written into the ad custom data under KEY_TVG_POS before each banner setup.
        private const val VALUE_TVG_POS = "EXTRA_M"

        fun newInstance(classificationLiveData: LiveData<ConfrontClassification>,
                        confrontLiveEvent: LiveData<ConfrontLiveEvent>): ClassificationFragment {
            return ClassificationFragment(classificationLiveData, confrontLiveEvent)
        }
    }

    private fun setupObservable() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with a new view.
        classificationLiveData.observe(viewLifecycleOwner) { result ->
            setupView(result)
        }

        confrontLiveEvent.observe(viewLifecycleOwner) {
            setupAdvertising(it.getAdvertisingData())
        }
    }

    /**
     * Starts by hiding the header, the caption and the full-table link, so parts left visible by
     * an earlier phase type do not carry over to the new data.
     */
    private fun setupView(confrontClassification: ConfrontClassification?) {
        setupClassificationHeader(false)
        setupCaption(false)
        binding.seeCompleteTable.visibility = View.GONE

        if (confrontClassification != null) {
            binding.contentTitle.text = confrontClassification.name
            binding.contentTitle.visible()
            setupPhases(confrontClassification)
            setupSeeCompleteTable(confrontClassification)
            // With data present, the empty-state view is hidden; the else branch does the reverse
            // and also hides the title and the table header.
            binding.includeViewNoClassification.root.gone()
        } else {
            binding.includeViewNoClassification.root.visible()
            binding.includeHeaderChampionshipTable.root.gone()
            binding.contentTitle.gone()
            binding.includeHeaderChampionshipTable.root.gone()
        }

        // Reloads the banner with the current live event, if there is one, each time the
        // classification changes.
        confrontLiveEvent.value?.let { setupAdvertising(it.getAdvertisingData()) }
    }

    private fun setupPhases(confrontClassification: ConfrontClassification) {
        // Round robin shows the caption plus the header; group phase shows the caption with no
        // header; knockout shows neither, but its bracket clicks navigate.
        when (val phases = confrontClassification.currentPhase.standings) {
            is ConfrontClassification.RoundRobinPhase -> {
                val classification = AdapterChampionshipClassification(phases.teamStandings)
                binding.tableClassificationRecyclerview.adapter = classification
                setupCaption(true, phases.classificationRangeList)
                setupClassificationHeader(true)
            }

            is ConfrontClassification.RoundRobinGroupPhase -> {
                binding.tableClassificationRecyclerview.adapter = AdapterClassificationGroupPhase(phases.groups)
                setupCaption(true, phases.classificationRangeList)
            }

            is ConfrontClassification.KnockoutPhase -> {
                binding.tableClassificationRecyclerview.adapter = AdapterKnockoutPhase(phases.brackets) {
                    navigateToConfront(it)
                }
                binding.seeCompleteTable.visibility = View.VISIBLE
            }
            // With no standings the table keeps whatever adapter it had before.
            null -> { /* nothing */ }
        }
    }

    private fun setupSeeCompleteTable(confrontClassification: ConfrontClassification) {
        binding.seeCompleteTable.visibility = View.VISIBLE
        // The same formatted string, built from the classification name, serves as both hint and
        // accessibility description.
        binding.seeCompleteTable.hint = getString(R.string.touch_see_complete_table, confrontClassification.name)
        binding.seeCompleteTable.contentDescription = getString(R.string.touch_see_complete_table, confrontClassification.name)
        binding.seeCompleteTable.setOnClickListener {
            // When the championship has no URL, the click does nothing.
            confrontClassification.championship.url?.let {
                classificationViewModel.navigateTo(it)
            }
        }
    }

    private fun setupAdvertising(advertisingData: AdvertisingData) {
        // Skipped when the fragment is not attached to a context; when no user is returned, an
        // empty ID is passed to the ad factory.
        context?.let { ctx ->
            val globoId = GloboIdManager.getGloboIdUser(ctx)?.globoID ?: ""
            // Writes into the advertisingData map itself, so the extra key stays in that object
            // for later calls.
            advertisingData.adCustomData[KEY_TVG_POS] = VALUE_TVG_POS
            binding.adBanner.setupAdvertising(
                adAccountID = advertisingData.adAccountID,
                adUnit = advertisingData.adUnit,
                adCustomData = advertisingData.adCustomData,
                loadBanner = Commercial.createStandardAdFactory(ctx, globoId)
            )
        }
    }

    private fun setupClassificationHeader(visible: Boolean) {
        binding.includeHeaderChampionshipTable.headerTabClassification.visibility =
            if (visible) View.VISIBLE else View.GONE

        binding.headerChampionshipDivider.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun setupCaption(
        visible: Boolean,
        classificationRangeList: List<ConfrontClassification.ClassificationRange>? = null
    ) {
        binding.includeViewTabClassificationCaption.captionClassification.visibility =
            if (visible) View.VISIBLE else View.GONE

        // The adapter is replaced only when the caption is shown with a list; hiding it keeps the
        // old adapter.
        if (visible && classificationRangeList != null) {
            binding.includeViewTabClassificationCaption.captionRecyclerview.adapter =
                AdapterCaption(classificationRangeList)
        }
    }

    internal fun navigateToConfront(url: String) {
        classificationViewModel.navigateTo(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTabClassificationBinding.bind(view)
        // Draws the current value at once, before the observers are attached; the observer then
        // delivers the same value again, which is harmless because setupView resets the view
        // first.
        setupView(classificationLiveData.value)
        setupObservable()
    }
}
