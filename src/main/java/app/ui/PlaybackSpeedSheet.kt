/*
 * Shows the speed choices in a bottom sheet. onCreate styles the header for the chosen theme and
 * hands the speed list to PlaybackSpeedAdapter, and onCreateView returns the same lazily inflated
 * root. Each view property is lazy and resolved from that root on first use, so the first one
 * touched in onCreate inflates the layout. Picking a speed is left to the adapter, which gets the
 * player view and the episode title.
 */
package app.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.audiopubplayer.model.AlroTorTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.layout.AlroTorPlayerView

import alrotor.player.AlroTorPlayerLayout
import alrotor.player.ColorResources
import alrotor.player.DeviceListView
import alrotor.player.PlayerDefaults

import com.selvoro.audiopubplayer.domain.PlaybackSpeed

import playbackspeed.PlaybackSpeedAdapter

/**
 * Bottom sheet listing the playback speeds, themed light or dark. Its views come from a layout
 * inflated with playerContext, not with the fragment's own inflater. The system recreates it with
 * no arguments: its host activity is then playerContext, with no player view, no title and the
 * light theme.
 */
class PlaybackSpeedSheet(
    playerContext: FragmentActivity? = null,
    private val playerData: AlroTorPlayerView? = null,
    private val episodeTitle: String? = null,
    private val theme: AlroTorTheme = AlroTorTheme.LIGHT
) : BottomSheetDialogFragment() {
    /**
     * Resolved on first use. Without a constructor activity, requireActivity needs the fragment
     * attached, which holds by onCreate.
     */
    private val playerContext: FragmentActivity by lazy { playerContext ?: requireActivity() }

    /**
     * Inflated with no parent, once per instance; onCreateView hands back this same view.
     */
    private val rootView: View by lazy { inflateRoot() }

    private val closeButton: ConstraintLayout by lazy { findCloseLayout() }
    private val speedLabel: TextView by lazy { findSpeedLabel() }
    private val speedList: RecyclerView by lazy { findSpeedList() }
    private val background: ConstraintLayout by lazy { findBackground() }
    private val speedIcon: ImageView by lazy { findSpeedIcon() }
    private val divider: View by lazy { findDivider() }
    /**
     * Five speeds in display order; the adapter receives this list as given.
     */
    private val speedOptions: ArrayList<PlaybackSpeed> = arrayListOf(
        PlaybackSpeed.HALF, PlaybackSpeed.NORMAL, PlaybackSpeed.ONE_POINT_TWO, PlaybackSpeed.ONE_POINT_FIVE, PlaybackSpeed.TWO
    )

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var playbackSpeedAdapter: PlaybackSpeedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loaded from the activity's assets on every creation; a missing asset throws.
        speedLabel.typeface = Typeface.createFromAsset(playerContext.assets, "alroTorPlayerFonts/OpenSans-Regular.ttf")
        // Any theme other than LIGHT takes the dark icon, and the three checks below then pick the
        // dark colors too.
        if (theme == AlroTorTheme.LIGHT) {
            speedIcon.setImageResource(PlayerDefaults.speedIconLight)
        } else {
            speedIcon.setImageResource(PlayerDefaults.speedIconDark)
        }
        if (theme == AlroTorTheme.LIGHT) {
            background.setBackgroundColor(ContextCompat.getColor(playerContext, ColorResources.sheetBackgroundLight))
        } else {
            background.setBackgroundColor(ContextCompat.getColor(playerContext, ColorResources.sheetBackgroundDark))
        }
        if (theme == AlroTorTheme.LIGHT) {
            divider.setBackgroundColor(ContextCompat.getColor(playerContext, ColorResources.dividerLight))
        } else {
            divider.setBackgroundColor(ContextCompat.getColor(playerContext, ColorResources.dividerDark))
        }
        if (theme == AlroTorTheme.LIGHT) {
            speedLabel.setTextColor(ContextCompat.getColor(playerContext, ColorResources.labelLight))
        } else {
            speedLabel.setTextColor(ContextCompat.getColor(playerContext, ColorResources.labelDark))
        }
        closeButton.setOnClickListener { dismiss() }
        // A null title is passed to the adapter as an empty string.
        playbackSpeedAdapter =
            PlaybackSpeedAdapter(speedOptions, episodeTitle ?: "", theme, playerContext, playerData)
        speedList.setHasFixedSize(true)
        // The list is laid out vertically, with the activity as its context.
        speedList.layoutManager = LinearLayoutManager(playerContext)
        speedList.adapter = playbackSpeedAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = rootView

    private fun inflateRoot(): View = LayoutInflater.from(playerContext).inflate(AlroTorPlayerLayout.playbackSpeedSheet, null)

    /**
     * Each finder searches rootView, so calling one inflates the layout. The layout must hold
     * every id, or the non-null lazy property fails on first use.
     */
    private fun PlaybackSpeedSheet.findSpeedIcon(): ImageView = rootView.findViewById(DeviceListView.speedIcon)

    private fun PlaybackSpeedSheet.findDivider(): View = rootView.findViewById(DeviceListView.divider)

    private fun PlaybackSpeedSheet.findBackground(): ConstraintLayout = rootView.findViewById(DeviceListView.background)

    private fun PlaybackSpeedSheet.findCloseLayout(): ConstraintLayout = rootView.findViewById(DeviceListView.closeLayout)

    private fun PlaybackSpeedSheet.findSpeedLabel(): TextView = rootView.findViewById(DeviceListView.speedLabel)

    private fun PlaybackSpeedSheet.findSpeedList(): RecyclerView = rootView.findViewById(DeviceListView.speedList)

}
