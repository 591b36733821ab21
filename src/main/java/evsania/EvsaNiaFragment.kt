/*
 * Shows cast playback controls as a removable fragment. The layout is inflated in onCreateView.
 * onViewCreated then builds a FragmentCastPresenter with a Glide request manager, gets a
 * controller for it from EvsaNiaFactory, and wires the play/pause and close buttons. The presenter
 * reaches widgets through the overridden view properties, which resolve lazily through a per-view
 * cache. Each onResume asks the controller to load data, and each onStop removes the fragment.
 * onDestroy detaches the presenter and resets the controller.
 */
package evsania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide

import resources.EvsaNiaIds
import resources.CastLayouts

import logging.Logger

import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaController
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaFactory
import tv.com.selvoro.globocastsdk.view.evsaNia.EvsaNiaPresenter.EvsaNiaView
import tv.com.selvoro.globocastsdk.view.router.CastViewRouters

internal class EvsaNiaFragment : Fragment(), EvsaNiaView {
    private var presenter: FragmentCastPresenter? = null
    private var controller: EvsaNiaController? = null
    private var resumed = false
    /**
     * Holds views already found in the current layout. The cache must be emptied when the view
     * hierarchy is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * These getters return null until the layout exists, and again after onDestroyView, unless the
     * view is still cached.
     */
    override val posterImage: ImageView? get() = getViewById(EvsaNiaIds.IMAGE)

    override val titleText: TextView? get() = getViewById(EvsaNiaIds.TEXT_TITLE)

    /**
     * This layout has no subtitle or device-name views, so both always report null to the
     * presenter.
     */
    override val subtitleText: TextView? get() = null
    override val deviceNameText: TextView? get() = null
    override val timeText: TextView? get() = getViewById(EvsaNiaIds.TEXT_TIME)
    override val timeContainer: View? get() = getViewById<TextView>(EvsaNiaIds.TIME_CONTAINER)
    override val seekBar: SeekBar? get() = getViewById(EvsaNiaIds.SEEK_BAR)
    override val progressBar: ProgressBar? get() = getViewById(EvsaNiaIds.PROGRESS_BAR)
    override val playPauseButton: ImageButton? get() = getViewById(EvsaNiaIds.BUTTON_PLAY_PAUSE)

    /**
     * Looks the view up in the cache first, otherwise finds it in the layout.
     * A view found in the layout is added to the cache so later lookups
     * are served from it.
     */
    private fun <T> getViewById(id: Int): T? {
        // A cached view wins. A failed findViewById result is not stored, so a missing id is
        // searched again on every call.
        val viewById = viewCache[id] ?: view?.findViewById<View>(id)
        viewById?.let {
            viewCache[id] = viewById
        }

        @Suppress("UNCHECKED_CAST")
        return viewById as? T
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroy() {
        presenter?.clearView()
        controller?.reset()

        Logger.instance.log(EvsaNiaFragment::class.java.simpleName, "onDestroyed")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would be served stale widgets from the destroyed
        // hierarchy.
        clearViewCache()
    }

    override fun finish() {
        // Returns early when the fragment has no activity, since there is no fragment manager to
        // remove it from.
        val activity: FragmentActivity? = activity ?: return

        if (isAdded) {
            activity?.supportFragmentManager?.apply {
                beginTransaction()
                    .remove(this@EvsaNiaFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(CastLayouts.FRAGMENT_CAST_CONTROLS, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val glide = Glide.with(this)
        presenter = FragmentCastPresenter(this, glide)
        // The presenter was assigned on the line above, so the non-null assertion holds.
        controller = EvsaNiaFactory.createController(presenter!!)

        playPauseButton?.setOnClickListener(::onPlayButtonClick)

        getViewById<View>(EvsaNiaIds.BUTTON_CLOSE)
            ?.setOnClickListener(::onCloseButtonClick)
    }

    override fun onResume() {
        super.onResume()

        // The controller reloads its display data on every resume, not only on the first.
        resumeController()
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        // Each stop removes the fragment, so it does not remain once the screen goes to the
        // background.
        finish()
    }

    private fun resumeController() {
        controller?.loadDataToDisplay()
    }

    private fun closeSession() {
        // Only the first close tap after a resume opens expanded controls. Later taps do nothing
        // until onResume sets the flag again.
        if (resumed) {
            resumed = false
            CastViewRouters.getInstance().openExpandedControls()
        }
    }

    private fun togglePlayback() {
        controller?.togglePlayingState()
    }

    private fun onPlayButtonClick(view: View) {
        togglePlayback()
    }

    private fun onCloseButtonClick(view: View) {
        closeSession()
    }
}
