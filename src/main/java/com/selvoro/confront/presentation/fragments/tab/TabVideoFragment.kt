/*
 * Shows a match's video clips as a list with three filter buttons, fed by a shared LiveData of
 * match events passed in by the parent. The edges of each event go to
 * TabVideoViewModel.moveWithVideos, and its full-list LiveData fills the adapter and shows the
 * filter row. Tapping a filter restyles the buttons and asks the view model for a subset, which
 * comes back on a separate filtered LiveData. Tapping a clip passes its VideoTabConfront to the
 * startVideoTab callback through AdapterVideo.
 */
package com.selvoro.confront.presentation.fragments.tab

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTabVideoBinding
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.VideoTabConfront
import com.selvoro.confront.presentation.adapters.AdapterVideo
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabVideoFragment(
    private val confrontLiveData: LiveData<ConfrontLiveEvent>,
    private val startVideoTab: (VideoTabConfront) -> Unit
) : Fragment(R.layout.fragment_tab_video) {

    /**
     * Bound in onViewCreated before any other setup step, and every method here that touches views
     * depends on that.
     */
    private lateinit var binding: FragmentTabVideoBinding
    private lateinit var adapterVideo: AdapterVideo
    /**
     * Koin's viewModel delegate creates this lazily on first access, which here happens in
     * setListeners.
     */
    private val viewModel by viewModel<TabVideoViewModel>()

    private fun initAdapter() {
        adapterVideo = AdapterVideo(startVideoTab)
    }

    private fun initRecyclers() {
        with(binding) {
            recyclerViewTabVideo.layoutManager = LinearLayoutManager(requireContext())
            recyclerViewTabVideo.setHasFixedSize(true)
            recyclerViewTabVideo.adapter = adapterVideo
        }
    }

    /**
     * The chosen button gets the selected drawable and black text, and the other two are reset to
     * the unselected drawable and white text, so exactly one button looks selected. The view model
     * then posts the matching subset to showListVideosFilteredLiveData, which the observer in
     * setListeners renders.
     */
    private fun setFilterVideos(filtersVideos: FiltersVideos) {
        with(binding) {
            when (filtersVideos) {
                FiltersVideos.ALL -> {
                    btnFilterAllVideos.setBackgroundResource(R.drawable.button_video_filter_selected)
                    btnFilterAllVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.black))

                    btnFilterGoalVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterGoalVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))

                    btnFilterImportantMoveVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterImportantMoveVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))
                }

                FiltersVideos.GOAL -> {
                    btnFilterGoalVideos.setBackgroundResource(R.drawable.button_video_filter_selected)
                    btnFilterGoalVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.black))

                    btnFilterAllVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterAllVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))

                    btnFilterImportantMoveVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterImportantMoveVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))
                }

                FiltersVideos.IMPORTANT_MOVE -> {
                    btnFilterImportantMoveVideos.setBackgroundResource(R.drawable.button_video_filter_selected)
                    btnFilterImportantMoveVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.black))

                    btnFilterAllVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterAllVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))

                    btnFilterGoalVideos.setBackgroundResource(R.drawable.button_video_filter_unselected)
                    btnFilterGoalVideos.setTextColor(ContextCompat.getColor(requireContext(), com.selvoro.core.R.color.white))
                }
            }
        }

        viewModel.filterVideos(filtersVideos)
    }


    private fun setListeners() {
        // An empty full list hides both the list and the filter row and leaves the no-content
        // texts as the layout defines them. A non-empty list shows the row and the clips.
        viewModel.showListVideosLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                binding.llFiltersVideos.visibility = View.VISIBLE
                showVideos(it)
            } else {
                shouldShowVideos(false)
                binding.llFiltersVideos.visibility = View.GONE
            }
        }

        // An empty subset leaves the filter row visible and replaces the no-content texts with
        // strings specific to filtering.
        viewModel.showListVideosFilteredLiveData.observe(viewLifecycleOwner) {
            if (it.size > 0) {
                showVideos(it)
            } else {
                shouldShowVideos(false)
                binding.titleNoVideoContent.text =
                    getString(R.string.no_video_content_filter_title)
                binding.subtitleNoVideoContent.text =
                    getString(R.string.no_video_content_filter_subtitle)
            }
        }

        with(binding)
        {
            btnFilterAllVideos.setOnClickListener {
                setFilterVideos(FiltersVideos.ALL)
            }

            btnFilterGoalVideos.setOnClickListener {
                setFilterVideos(FiltersVideos.GOAL)
            }

            btnFilterImportantMoveVideos.setOnClickListener {
                setFilterVideos(FiltersVideos.IMPORTANT_MOVE)
            }
        }
    }

    /**
     * INVISIBLE keeps the list and texts holding their space in the layout, unlike the GONE used
     * for the filter row.
     */
    private fun shouldShowVideos(containsVideoInMatch: Boolean) {
        if (containsVideoInMatch) {
            binding.clVideos.visibility = View.VISIBLE
            binding.titleNoVideoContent.visibility = View.INVISIBLE
            binding.subtitleNoVideoContent.visibility = View.INVISIBLE
        } else {
            binding.titleNoVideoContent.visibility = View.VISIBLE
            binding.subtitleNoVideoContent.visibility = View.VISIBLE
            binding.clVideos.visibility = View.INVISIBLE
        }
    }

    /**
     * For the ALL filter the list handed to updateList is the view model's allVideos object
     * itself.
     */
    private fun showVideos(videos: ArrayList<VideoTabConfront>) {
        shouldShowVideos(true)
        adapterVideo.updateList(videos)
    }

    private fun startObservers() {
        // Each new match event rebuilds the clip list from its edges.
        confrontLiveData.observe(viewLifecycleOwner) {
            viewModel.moveWithVideos(it.getEdgesList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTabVideoBinding.bind(view)

        // Observers are registered before the adapter exists. This works because LiveData
        // dispatches only once the view lifecycle reaches STARTED, which comes after onViewCreated
        // returns, and initAdapter has run by then.
        setListeners()
        initAdapter()
        initRecyclers()
        startObservers()

        // Pushes any event the shared LiveData already holds straight into the view model without
        // waiting for observer dispatch. Nothing happens if it has no value yet.
        confrontLiveData.value?.let {
            viewModel.moveWithVideos(it.getEdgesList())
        }
    }

    companion object {
        fun newInstance(
            confrontLiveData: LiveData<ConfrontLiveEvent>,
            startVideoTab: (VideoTabConfront) -> Unit
        ) =
            TabVideoFragment(confrontLiveData, startVideoTab)
    }
}
