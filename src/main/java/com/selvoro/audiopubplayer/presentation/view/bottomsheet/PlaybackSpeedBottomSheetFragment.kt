/*
 * Bottom sheet listing five playback speeds, passing choices to the listener it was built with.
 * Every child view comes lazily from one layout inflated on first access. onCreate styles the
 * views, binds the close button and fills the list before the framework asks for a view.
 * onCreateView then just returns that already prepared view.
 */
package com.selvoro.audiopubplayer.presentation.view.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.audiopubplayer.R
import com.selvoro.audiopubplayer.domain.PlaybackSpeed
import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.selvoro.audiopubplayer.presentation.PlaybackSpeedChangeListener
import com.selvoro.audiopubplayer.presentation.adapter.PlaybackSpeedAdapter
import com.selvoro.audiopubplayer.util.getBottomSheetTextColorByTheme
import com.selvoro.audiopubplayer.util.getCloseBottomSheetButtonDrawableByTheme
import com.selvoro.audiopubplayer.util.getPlaybackSpeedBackgroundColorByTheme
import com.selvoro.audiopubplayer.util.getPlaybackSpeedSeparatorLineByTheme
import com.selvoro.audiopubplayer.util.openSansRegular
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The system recreates it with no arguments: its host activity is then playerContext, with no
 * speed listener, no product colour and the light theme.
 */
class PlaybackSpeedBottomSheetFragment(
    hostContext: Context? = null,
    private val playbackSpeedChangeListener: PlaybackSpeedChangeListener? = null,
    private val productColor: String? = null,
    private val alroTorTheme: AlroTorTheme = AlroTorTheme.LIGHT,
) : BottomSheetDialogFragment() {
    /**
     * Lazy, so requireActivity only runs on first use, which happens in onCreate after the
     * fragment is attached.
     */
    internal val playerContext: Context by lazy { hostContext ?: requireActivity() }

    /**
     * Assigned in setupRecyclerList during onCreate; reading it before then throws.
     */
    lateinit var playbackSpeedAdapter: PlaybackSpeedAdapter

    /**
     * Inflated once per fragment object and without a parent; whichever lazy view is touched first
     * triggers it.
     */
    internal val view: View by lazy {
        LayoutInflater.from(playerContext)
            .inflate(
                R.layout.playback_speed_bottom_sheet_layout, null
            )
    }

    internal val btnCloseBottomSheet: ConstraintLayout by lazy {
        // The !! fails fast if the layout lacks this id, instead of a null surfacing later.
        view.findViewById(R.id.btn_close_bottom_sheet_playback_speed)!!
    }

    internal val textCloseBottomSheet: TextView by lazy {
        view.findViewById(R.id.txt_close_bottom_sheet_playback_speed)!!
    }

    private val recyclerListPlaybackSpeeds: RecyclerView by lazy {
        view.findViewById(R.id.recycler_view_playback_speeds)!!
    }

    internal val playbackSpeedLayout: ConstraintLayout by lazy {
        view.findViewById(R.id.playback_speed_layout)!!
    }

    internal val imageBtnClose: ImageView by lazy {
        view.findViewById(R.id.image_close_bottom_sheet_playback_speed)!!
    }

    internal val separatorLine: View by lazy {
        view.findViewById(R.id.view_separator_line)!!
    }

    /**
     * List order is display order, slowest first.
     */
    private val speeds: ArrayList<PlaybackSpeed> = ArrayList(listOf(
        PlaybackSpeed.HALF,
        PlaybackSpeed.NORMAL,
        PlaybackSpeed.ONE_POINT_TWO,
        PlaybackSpeed.ONE_POINT_FIVE,
        PlaybackSpeed.TWO))

    /**
     * These steps touch the lazy views, so the layout is inflated and fully set up here, before
     * onCreateView returns it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFontStyle()
        setComponentsLayoutByTheme()
        bindBtnCloseBottomSheetClickEvent()
        setupRecyclerList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return view
    }

    private fun configureFontStyle() {
        textCloseBottomSheet.typeface = playerContext.openSansRegular()
    }

    private fun bindBtnCloseBottomSheetClickEvent() {
        // Dismissing is the close button's only effect; no speed is reported.
        btnCloseBottomSheet.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerList() {
        playbackSpeedAdapter = PlaybackSpeedAdapter(
            speeds,
            productColor ?: "",
            alroTorTheme,
            playerContext,
            playbackSpeedChangeListener
        )

        recyclerListPlaybackSpeeds.apply {
            // Tells RecyclerView its own size doesn't change with adapter contents, so item
            // updates can skip a full relayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(playerContext)
            adapter = playbackSpeedAdapter
        }
    }

    /**
     * Background, separator, close icon and close text colour all follow alroTorTheme.
     */
    internal fun setComponentsLayoutByTheme() {
        playbackSpeedLayout.setBackgroundColor(playerContext.getPlaybackSpeedBackgroundColorByTheme(alroTorTheme))
        separatorLine.setBackgroundColor(playerContext.getPlaybackSpeedSeparatorLineByTheme(alroTorTheme))
        imageBtnClose.setImageResource(alroTorTheme.getCloseBottomSheetButtonDrawableByTheme())
        textCloseBottomSheet.setTextColor(playerContext.getBottomSheetTextColorByTheme(alroTorTheme))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
