/*
 * Hides the outer screen UI when its view is created, fills in the transmission logo and the two
 * top buttons, and on first creation puts a PlayerFragment for the item's id into
 * tr_player_container. The top-button clicks go to the optional listeners; when a listener is null
 * the click does nothing. The PlayerSidingListeners callbacks send back presses to the activity's
 * dispatcher and open login or the mini browser for help and plans. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.selvoro.confront.presentation.fragments.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.selvoro.confront.R
import com.selvoro.confront.databinding.FragmentTransmissionPlayerBinding
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.core.BaseActivity
import com.selvoro.core.BaseFragment
import com.selvoro.core.globoid.callback.GloboIdUserCallback
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.navigation.navigator.ExternalNavigator
import com.selvoro.player.PlayerFragment
import com.selvoro.player.model.PlayerSidingListeners

/**
 * Plays one transmission in the player fragment of the video module. The top buttons lead back to
 * the moves (the confront's bottom sheet) and, when the match has more than one transmission, to
 * the choice of another one. The player's own buttons (back, login, help, plans) are answered
 * here, as the player asks its parent fragment for them.
 */
internal class TransmissionPlayerFragment(
    private val item: TransmissionBroadcastingItemModel,
    private val countTransmission: Int,
    private val playerListener: TransmissionPlayerListener?,
    private val chooseTransmissionListener: ChooseTransmissionListener?,
    private val screenUiVisibilityListener: ChangePlayerScreenUiVisibilityListener?
) : BaseFragment(), PlayerSidingListeners {

    /**
     * Null outside the view's lifetime; the getter below throws a NullPointerException if it is
     * read then.
     */
    private var _binding: FragmentTransmissionPlayerBinding? = null

    private val binding: FragmentTransmissionPlayerBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTransmissionPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after a rebuild; the see-moves button is what
        // asks the listener to show the UI again.
        screenUiVisibilityListener?.onHidePlayerScreenUiListener()

        binding.trPlayerTransmissionLogo.setImageResource(item.logoResId)
        // The transmission's title is formatted into the string, so screen readers name which
        // transmission is shown.
        binding.trPlayerTransmissionLogo.contentDescription =
            getString(R.string.confront_accessibility_transmission_logo, item.title)

        binding.trPlayerTopButtons.trTopButtonsSeeMovesButton.setOnClickListener {
            screenUiVisibilityListener?.onShowPlayerScreenListener()
        }
        // With countTransmission 1, or 0, the button is GONE; with 2 or more it is VISIBLE.
        binding.trPlayerTopButtons.trTopButtonsChangeTransmissionButton.visibility =
            if (countTransmission > 1) View.VISIBLE else View.GONE
        // The listener is set even when the button is hidden; a GONE view receives no clicks.
        binding.trPlayerTopButtons.trTopButtonsChangeTransmissionButton.setOnClickListener {
            chooseTransmissionListener?.onChooseTransmissionClickListener()
        }

        // A restored fragment manager brings the player back by itself.
        if (savedInstanceState == null) {
            // replace swaps out anything already in the container. commit is asynchronous, so the
            // player attaches after this method returns. The video id goes in as a string.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.tr_player_container,
                    PlayerFragment.newInstance(
                        bundleOf(
                            PlayerFragment.VIDEO_ID to item.id.toString(),
                            PlayerFragment.ENVIRONMENT to true
                        )
                    )
                )
                .commit()
        }
    }

    override fun onBackClick() {
        // Going through the dispatcher lets registered back callbacks handle the press before the
        // activity's default.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onLoginClick() {
        GloboIdManager.login(requireContext(), object : GloboIdUserCallback {})
    }

    override fun onHelpClick() {
        // requireContext throws if the fragment is no longer attached when the player reports the
        // tap.
        ExternalNavigator.navigateToMiniBrowser(BaseActivity.HELP_URL, requireContext())
    }

    override fun onKnowPlansClick() {
        ExternalNavigator.navigateToMiniBrowser(BaseActivity.PLANS_URL, requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; the child player fragment is managed by childFragmentManager,
        // not by this field.
        _binding = null
    }

    companion object {
        fun newInstance(
            item: TransmissionBroadcastingItemModel,
            countTransmission: Int,
            playerListener: TransmissionPlayerListener? = null,
            chooseTransmissionListener: ChooseTransmissionListener? = null,
            screenUiVisibilityListener: ChangePlayerScreenUiVisibilityListener? = null
        ) = TransmissionPlayerFragment(
            item,
            countTransmission,
            playerListener,
            chooseTransmissionListener,
            screenUiVisibilityListener
        )
    }
}
