/*
 * Watches the confront LiveData handed in, passes each update's post-game plays to
 * TrPostGameViewModel, and redraws the list whenever the view model's lances change. Each redraw
 * rebuilds the header from the latest confront value and gives the adapter the plays, header,
 * advertising data and period in one call. The adapter's binders send link taps to the view
 * model's navigation and video taps to onChronicleClick. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.selvoro.confront.presentation.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.selvoro.confront.databinding.FragmentTrPostgameBinding
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.model.TrPostGameHeaderItem
import com.selvoro.confront.presentation.adapters.TrPostGameAdapter
import com.selvoro.confront.presentation.adapters.binders.AdvertisingBinder
import com.selvoro.confront.presentation.adapters.binders.TrPostGameHeaderBinder
import com.selvoro.confront.presentation.adapters.binders.TrPostGameItemBinder
import com.selvoro.core.BaseFragment
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.dortavik.multicontent.core.util.SvgConverter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The plays of a finished match, newest first as the compiled data keeps them, under a header
 * with the final score. A video in a play goes to onChronicleClick; the header's "best moments"
 * button shows only when onHighlightsClick is given.
 */
class TrPostGameFragment(
    private val confrontLiveEvent: LiveData<ConfrontLiveEvent>,
    private val onChronicleClick: (Int) -> Unit,
    private val onHighlightsClick: (() -> Unit)? = null
) : BaseFragment() {

    /**
     * Null outside the view's lifetime; the getter below throws a NullPointerException if it is
     * used then.
     */
    private var _binding: FragmentTrPostgameBinding? = null
    private val binding get() = _binding!!

    /**
     * The Koin delegate scopes the view model to this fragment, so it and its lances survive a
     * view rebuild.
     */
    private val viewModel: TrPostGameViewModel by viewModel()

    private val svgConverter = SvgConverter()

    /**
     * Glide.with(fragment) ties each load to this fragment's lifecycle, so requests pause and
     * clear with it. The width and height from the binder fix the decoded size.
     */
    private val blockImageLoader = object : ImageLoaderInterface {
        override fun loadImage(
            url: String,
            imageView: ImageView,
            width: Int,
            height: Int,
            @DrawableRes placeholderId: Int
        ) {
            Glide.with(this@TrPostGameFragment)
                .load(url)
                .override(width, height)
                .placeholder(placeholderId)
                .into(imageView)
        }
    }

    /**
     * Lazy and held by the fragment, not by the view, so a rebuilt view reuses the same adapter. A
     * null SVG conversion falls back to a 1x1 bitmap, so the binder always gets a Bitmap.
     */
    private val adapter by lazy {
        TrPostGameAdapter(
            listOf(
                TrPostGameHeaderBinder(onHighlightsClick),
                TrPostGameItemBinder(
                    imageLoader = blockImageLoader,
                    svgStrToBitmap = { svg ->
                        svgConverter.convert(svg) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    },
                    urlClickedListener = { url, _ -> viewModel.navigateTo(url) },
                    videoClickedListener = { videoId, _, _ -> onChronicleClick(videoId.toInt()) }
                ),
                AdvertisingBinder(isPostGame = true)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrPostgameBinding.inflate(inflater, container, false)
        // The root comes from the binding field, which stays valid until onDestroyView clears it.
        return binding.fragmentTrPostGameRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers, so the first emission already has a list
        // to fill.
        binding.recyclerPostGameTR.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // it is registered again on the next view without duplicates.
        confrontLiveEvent.observe(viewLifecycleOwner) { confront ->
            viewModel.processPlays(confront.compiledData.getPostGameEdgesList())
        }
        // Fires after processPlays sets lances, and also at once on a rebuilt view with the last
        // plays kept. Nothing is drawn while the confront has no value.
        viewModel.lances.observe(viewLifecycleOwner) { plays ->
            confrontLiveEvent.value?.let { confront ->
                adapter.updatePostGameItems(
                    items = plays,
                    headerItem = TrPostGameHeaderItem(
                        title = confront.title,
                        subtitle = confront.subtitle,
                        scoreboard = confront.match.scoreboard,
                        homeTeam = confront.match.home,
                        awayTeam = confront.match.away,
                        period = confront.period
                    ),
                    advertisingData = confront.getAdvertisingData(),
                    period = confront.period
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold it once the view is gone.
        _binding = null
    }

    companion object {
        /**
         * Passes the arguments straight to the constructor; nothing is put into the fragment's
         * arguments Bundle.
         */
        fun newInstance(
            confrontLiveEvent: LiveData<ConfrontLiveEvent>,
            onChronicleClick: (Int) -> Unit,
            onHighlightsClick: (() -> Unit)? = null
        ) = TrPostGameFragment(confrontLiveEvent, onChronicleClick, onHighlightsClick)
    }
}
